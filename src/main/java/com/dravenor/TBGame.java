package com.dravenor;

import com.badlogic.gdx.Game;
import com.dravenor.screens.GameScreen;
import com.dravenor.tbhelper.AssetLoader;
import com.dravenor.tbinterfaces.AdsAndPurchaseController;

/**
 * The game: loads the assets and shows the game screen. The platform runs it with its own services.
 */
public class TBGame extends Game {

    private AdsAndPurchaseController controller;

    public TBGame(AdsAndPurchaseController controller) {
        this.controller = controller;
    }

    @Override
    public void create() {
        AssetLoader.load();
        setScreen(new GameScreen(controller));
    }

    @Override
    public void dispose() {
        super.dispose();
        AssetLoader.dispose();
    }

}
