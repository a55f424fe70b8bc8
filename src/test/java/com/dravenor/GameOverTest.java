/*
 * Drives one full run to the game-over screen and checks what its buttons and the space key do
 * from there.
 */
package com.dravenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.dravenor.gameworld.GameWorld;
import org.junit.jupiter.api.Test;

class GameOverTest extends GameTest {

    // Dies once, is saved by the video, dies again and gives up without beating the high score.
    private void reachGameOver() {
        launch(0);
        space();
        // Starts the run; with no taps while falling, the bird hits a cloud or the ground and
        // stops in SAVEME.
        tap(67, MID);
        fallUntilStopped();
        // Per the helper's description, these taps take the video's save and start the saved run
        // again.
        tap(67, MID - 1);
        tap(67, MID);
        fallUntilStopped();
        // Gives up at the second Save Me. The 120 frames, two seconds, let the bird fall to the
        // ground, and a score of 0 cannot beat the saved 0.
        tap(113, MID - 30);
        frames(120);
        assertTrue(world.isGameOver());
        verify(services, never()).submitScore(any(), anyInt());
    }

    @Test
    void buttonsReachTheServicesAndRestartGivesAFreshRun() {
        reachGameOver();
        tap(94, MID + 15);
        verify(services).showScore(GameWorld.LEADERBOARD);
        tap(40, MID + 15);
        verify(services).showAchievement();

        tap(67, MID + 42);
        assertTrue(world.isReady());
        assertEquals(0, world.getScore());
        assertEquals(3, world.getSaveMeLifeCount());
        assertFalse(bird.shouldntFlap());
        // The hover keeps y within 2 of its start.
        assertEquals(MID - 5, bird.getY(), 2.01f);
        // onRestart puts the first cloud back at 210.
        assertEquals(210, world.getScroller().getCloud1().getX());
    }

    @Test
    void spaceRestarts() {
        reachGameOver();
        space();
        assertTrue(world.isReady());
        assertEquals(3, world.getSaveMeLifeCount());
    }

}
