/*
 * Checks the menu: the bird hovers and the grass scrolls. A press counts only when it starts on a
 * button, and both a tap away from the play button and the space key lead to the ready state.
 */
package com.dravenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MenuTest extends GameTest {

    @Test
    void startShowsHoveringMenuAndPlayButtonLeadsToReady() {
        launch(0);
        assertTrue(world.isMenu());
        float grassX = world.getScroller().getFrontGrass().getX();
        float birdY = bird.getY();
        frames(10);
        // Ten frames at 1/60 s move the grass about 59 / 6 ≈ 9.8 units.
        assertNotEquals(grassX, world.getScroller().getFrontGrass().getX());
        assertNotEquals(birdY, bird.getY());
        assertEquals(MID - 5, bird.getY(), 2.01f);

        // A press that starts off the buttons does not count when it ends on one.
        processor().touchDown(10 * 3, 60 * 3, 0, 0);
        processor().touchUp(67 * 3, (MID + 58) * 3, 0, 0);
        assertTrue(world.isMenu());

        tap(67, MID + 58);
        assertTrue(world.isReady());
        frames(2);
    }

    @Test
    void wideAreaAndSpaceLeadToReady() {
        launch(0);
        // (30, MID + 40) lies away from the play button at (67, MID + 58), yet still leads to
        // ready.
        tap(30, MID + 40);
        assertTrue(world.isReady());

        // Relaunching clears the preferences and builds a new world in the menu state.
        launch(0);
        space();
        assertTrue(world.isReady());
    }

}
