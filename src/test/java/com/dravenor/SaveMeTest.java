/*
 * Covers the save-me screen that follows a crash: paying with coins, watching a rewarded video,
 * running out of lives, and giving up into a stored and submitted high score. Coin and video saves
 * both lower the life count and leave the world in savedOnce until the next tap resumes the same
 * run.
 */
package com.dravenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.dravenor.gameworld.GameWorld;
import com.dravenor.tbhelper.AssetLoader;
import org.junit.jupiter.api.Test;

class SaveMeTest extends GameTest {

    @Test
    void coinsSaveTheBirdOnceAndTheSameRunGoesOn() {
        System.setProperty("novideo", "true");
        launch(60);
        space();
        tap(67, MID);
        playUntilScore(1);
        fallUntilStopped();
        assertTrue(world.isSaveMe());

        tap(67, MID + 2);
        assertTrue(world.isSavedOnce());
        // The 11 coins are the 60 from launch plus the one collected, less 50 for the save.
        assertEquals(11, world.getCoins());
        assertEquals(2, world.getSaveMeLifeCount());
        assertFalse(bird.shouldntFlap());
        // The save also puts the first cloud back at x 210.
        assertEquals(210, world.getScroller().getCloud1().getX());

        frames(5);
        assertTrue(world.isSavedOnce());
        tap(67, MID);
        assertTrue(world.isRunning());
        assertEquals(1, world.getScore());
    }

    @Test
    void videoSavesWithoutTakingCoinsAndTheNextIsLoaded() {
        launch(60);
        space();
        tap(67, MID);
        fallUntilStopped();

        tap(67, MID - 1);
        assertTrue(world.isSavedOnce());
        assertEquals(60, world.getCoins());
        assertEquals(2, world.getSaveMeLifeCount());
        // Two loads are expected: one that made the video available before the tap, and one after
        // it was played, so isRewardAdLoaded is true again.
        verify(services, times(2)).loadRewardedVideoAd();
        assertTrue(world.isRewardAdLoaded());
    }

    @Test
    void withNoLivesLeftSaveMeClosesItselfIntoGameOver() {
        launch(0);
        space();
        tap(67, MID);
        for (int life = 3; life > 0; life--) {
            fallUntilStopped();
            tap(67, MID - 1);
            tap(67, MID);
        }
        // The fourth crash finds no lives left, so save-me is skipped and game over follows within
        // 120 frames.
        fallUntilStopped();
        assertEquals(0, world.getSaveMeLifeCount());
        assertFalse(world.isSaveMe());
        frames(120);
        assertTrue(world.isGameOver());
    }

    @Test
    void givingUpFallsToAHighScoreThatIsStoredAndSubmitted() {
        launch(0);
        space();
        tap(67, MID);
        playUntilScore(1);
        fallUntilStopped();

        tap(113, MID - 30);
        assertTrue(world.isIgnoredSaveMe());
        frames(120);
        assertTrue(world.isHighScore());
        assertEquals(1, AssetLoader.getHighScore());
        verify(services).submitScore(GameWorld.LEADERBOARD, 1);
    }

}
