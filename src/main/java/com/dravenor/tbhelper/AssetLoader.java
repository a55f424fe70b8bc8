package com.dravenor.tbhelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The game's textures, fonts and saved progress. The art is one blank placeholder image; the
 * regions only carry the sizes the code lays things out by. The fonts are libGDX's built-in one,
 * flipped for the y-down camera and scaled to the 136-unit world.
 */
public class AssetLoader {

    private static Texture texture;

    public static TextureRegion bg, grass, bird, inactiveBird, cloudUp, cloudDown, sun, coinPic,
            ready, tbLogo, gameOver, highScore, scoreboard, retry, star, noStar, tap, saveMeBoard,
            playButtonUp, noImageButton, saveMeButton, highScoreButton, achivementButton,
            closeButton;

    public static Animation<TextureRegion> birdAnimation;

    public static BitmapFont font, shadow, whiteFont, yellowFont, yellowFontBig;

    private static Preferences prefs;

    public static void load() {
        texture = new Texture(Gdx.files.internal("data/texture.png"));

        TextureRegion blank = region(32, 32);
        bg = grass = bird = inactiveBird = cloudUp = cloudDown = sun = coinPic = ready = gameOver
                = highScore = scoreboard = retry = star = noStar = tap = saveMeBoard = noImageButton
                = saveMeButton = highScoreButton = achivementButton = closeButton = blank;
        // Drawn at a quarter of its size: 29 wide, centred on the 136-unit width.
        playButtonUp = region(116, 64);
        // Drawn at 1 / 4.8 of its width: 112 wide from x 12, centred.
        tbLogo = region(538, 116);

        birdAnimation = new Animation<TextureRegion>(0.06f, bird);

        font = font(Color.WHITE, .75f);
        shadow = font(Color.BLACK, .75f);
        whiteFont = font(Color.WHITE, .55f);
        yellowFont = font(Color.YELLOW, .55f);
        yellowFontBig = font(Color.YELLOW, .85f);

        prefs = Gdx.app.getPreferences("Dravenor");
    }

    private static TextureRegion region(int width, int height) {
        TextureRegion region = new TextureRegion(texture, 0, 0, width, height);
        region.flip(false, true);
        return region;
    }

    private static BitmapFont font(Color color, float scale) {
        BitmapFont bitmapFont = new BitmapFont(true);
        bitmapFont.getData().setScale(scale);
        bitmapFont.setColor(color);
        bitmapFont.setUseIntegerPositions(false);
        bitmapFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        return bitmapFont;
    }

    public static int getHighScore() {
        return prefs.getInteger("highScore");
    }

    public static void setHighScore(int val) {
        prefs.putInteger("highScore", val);
        prefs.flush();
    }

    public static int getCoins() {
        return prefs.getInteger("coins");
    }

    public static void setCoins(int val) {
        prefs.putInteger("coins", val);
        prefs.flush();
    }

    public static void dispose() {
        texture.dispose();
        font.dispose();
        shadow.dispose();
        whiteFont.dispose();
        yellowFont.dispose();
        yellowFontBig.dispose();
    }

}
