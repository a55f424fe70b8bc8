/*
 * Plays short sessions through the GameTest helpers and reads the results back from world, bird
 * and the scroller. Starting a run, flapping and scoring, cloud recycling, and the ground crash
 * that leads to save-me are each checked by the state left after a set number of frames.
 */
package com.dravenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravenor.gameobjects.Cloud;
import com.dravenor.gameobjects.ScrollHandler;
import org.junit.jupiter.api.Test;

class PlayTest extends GameTest {

    @Test
    void clicksFlapAndCoinsScoreWhileCloudsComeBack() {
        launch(0);
        space();
        tap(67, MID);
        assertTrue(world.isRunning());
        float startY = bird.getY();
        // A smaller y and a negative rotation ten frames later show that the starting tap also
        // acted as a flap.
        frames(10);
        assertTrue(bird.getY() < startY);
        assertTrue(bird.getRotation() < 0);

        Cloud first = world.getScroller().getCloud1();
        playUntilScore(1);
        assertEquals(1, world.getScore());
        assertEquals(1, world.getCoins());
        assertTrue(first.isScored());
    }

    @Test
    void cloudsComeBackBehindTheLastWithTheirCoin() {
        launch(0);
        ScrollHandler scroller = world.getScroller();
        Cloud first = scroller.getCloud1();
        first.setScored(true);
        // Four seconds of 1/60 s steps recycle the first cloud behind the third, and recycling
        // clears its scored flag.
        for (int i = 0; i < 240; i++) {
            scroller.update(1 / 60f);
        }
        assertTrue(first.getX() > scroller.getCloud3().getX());
        assertEquals(ScrollHandler.CLOUD_GAP, first.getX() - scroller.getCloud3().getTailX(), 1);
        assertFalse(first.isScored());
    }

    @Test
    void hittingTheGroundStopsEverythingOnSaveMe() {
        launch(0);
        space();
        tap(67, MID);
        fallUntilStopped();
        assertTrue(world.isSaveMe());
        assertTrue(bird.shouldntFlap());
        assertEquals(3, world.getSaveMeLifeCount());

        float birdY = bird.getY();
        float cloudX = world.getScroller().getCloud1().getX();
        // Exact float equality after a tap and 30 frames shows that save-me halts both the bird
        // and the clouds entirely.
        tap(67, 60);
        frames(30);
        assertTrue(world.isSaveMe());
        assertEquals(birdY, bird.getY());
        assertEquals(cloudX, world.getScroller().getCloud1().getX());
    }

}
