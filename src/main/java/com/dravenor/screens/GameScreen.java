package com.dravenor.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.dravenor.gameworld.GameRenderer;
import com.dravenor.gameworld.GameWorld;
import com.dravenor.tbhelper.InputHandler;
import com.dravenor.tbinterfaces.AdsAndPurchaseController;

/**
 * Joins the world, the input handler and the renderer in a world 136 units wide, and runs them
 * each frame.
 */
public class GameScreen extends ScreenAdapter {

    private GameWorld world;
    private GameRenderer renderer;
    private float runTime = 0;

    public GameScreen(AdsAndPurchaseController controller) {
        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();
        float gameWidth = 136;
        float gameHeight = screenHeight / (screenWidth / gameWidth);
        int midPointY = (int) (gameHeight / 2);

        world = new GameWorld(midPointY, controller);
        // GameRenderer reads its buttons from the input processor, so this comes first.
        Gdx.input.setInputProcessor(new InputHandler(world, screenWidth / gameWidth,
                screenHeight / gameHeight));
        renderer = new GameRenderer(world, (int) gameHeight, midPointY);
    }

    @Override
    public void render(float delta) {
        runTime += delta;
        world.update(delta);
        renderer.render(delta, runTime);
    }

}
