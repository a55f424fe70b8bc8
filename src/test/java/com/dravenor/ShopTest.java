/*
 * Exercises the coin shop, opened from the coin counter or from save-me, with purchases routed
 * through services. Purchases stay unpaid until setPurchasesGoThrough(true), and the shop freezes
 * play until its close tap returns to the state it was opened from.
 */
package com.dravenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import org.junit.jupiter.api.Test;

class ShopTest extends GameTest {

    @Test
    void counterOpensAFrozenShopThatAddsCoinsOnlyWhenPaid() {
        launch(0);
        space();
        tap(67, MID);
        tap(10, 12);
        assertTrue(world.isBuyCoins());
        float birdY = bird.getY();
        frames(30);
        assertEquals(birdY, bird.getY());

        // An unpaid request for product 10 must leave the coins untouched.
        tap(87, MID - 30);
        verify(services).requestIabPurchase(eq(10), any());
        assertEquals(0, world.getCoins());

        services.setPurchasesGoThrough(true);
        tap(87, MID - 5);
        assertEquals(5000, world.getCoins());
        // The second product adds 50000 on top of the first's 5000, giving 55000.
        tap(87, MID + 20);
        assertEquals(55000, world.getCoins());

        tap(103, MID - 54);
        assertTrue(world.isRunning());
    }

    @Test
    void buyOnSaveMeWithNoVideoNorCoinsReturnsToSaveMe() {
        System.setProperty("novideo", "true");
        launch(0);
        space();
        tap(67, MID);
        fallUntilStopped();

        tap(67, MID + 8);
        assertTrue(world.isBuyCoins());
        services.setPurchasesGoThrough(true);
        tap(87, MID - 30);
        tap(103, MID - 54);
        assertTrue(world.isSaveMe());

        tap(67, MID + 2);
        assertTrue(world.isSavedOnce());
        // The 450 coins are the 500 from the bought product less the 50 taken by the coin save.
        assertEquals(450, world.getCoins());
    }

    @Test
    void coinsAndHighScoreAreKeptForTheNextStart() {
        launch(0);
        services.setPurchasesGoThrough(true);
        tap(10, 12);
        tap(87, MID - 30);
        tap(103, MID - 54);
        space();
        tap(67, MID);
        playUntilScore(1);
        fallUntilStopped();
        tap(113, MID - 30);
        frames(120);

        // A separate Preferences opened on the same name and folder checks what was written out:
        // 501 is the 500 bought before the run plus the coin collected during it.
        Preferences saved = new HeadlessPreferences("Dravenor", ".prefs/");
        assertEquals(501, saved.getInteger("coins"));
        assertEquals(1, saved.getInteger("highScore"));
    }

}
