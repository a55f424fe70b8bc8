/*
 * Draws each frame of the game in a camera space 136 units wide with y growing downward. The
 * constructor caches the world's bird, scroller and clouds, the asset regions, and the button
 * objects held by the InputHandler, so that handler must already be the input processor and the
 * world must already hold its objects. render paints the sky, grass and dirt bands with the
 * ShapeRenderer, then opens one SpriteBatch pass for the scenery, clouds, coin counter and the
 * layer for the current world state, with the grass drawn last. After the batch closes,
 * drawTransition lays a colour overlay whose alpha is tweened from 1 to 0 by the tween that
 * prepareTransition starts.
 */
package com.dravenor.gameworld;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.dravenor.gameobjects.Bird;
import com.dravenor.gameobjects.Cloud;
import com.dravenor.gameobjects.Grass;
import com.dravenor.gameobjects.ScrollHandler;
import com.dravenor.tbhelper.AssetLoader;
import com.dravenor.tbhelper.InputHandler;
import com.dravenor.tweenaccessors.Value;
import com.dravenor.tweenaccessors.ValueAccessor;
import com.dravenor.ui.SimpleButton;

import java.util.List;

public class GameRenderer {

	/**
	 * Source of every state flag, score and coin count read while drawing; it is only read here,
	 * except that drawSaveMe calls closedsaveme.
	 */
	private GameWorld myWorld;

	private OrthographicCamera cam;
	private ShapeRenderer shapeRenderer;
	private SpriteBatch batcher;

	/**
	 * Vertical anchor from the caller; almost every UI element is placed as an offset from it, so
	 * changing it moves the whole layout.
	 */
	private int midPointY;

	// Game Objects
	private Bird bird;
	private ScrollHandler scroller;
	private Grass frontGrass, backGrass;

	private Cloud cloud1, cloud2, cloud3;

	// Texture
	private TextureRegion bg, grass, coin, saveMeBoard;
	private Animation<TextureRegion> birdAnimation;
	private TextureRegion birdMid, inactiveBird;
	private TextureRegion cloudUp, cloudDown, sun, tap;
	private TextureRegion tbLogo;
	private TextureRegion gameOver, highScore, scoreboard, retry;
	private TextureRegion ready;
	private TextureRegion star, noStar;

	/**
	 * Opacity of the transition overlay, driven from 1 down to 0 by the tween; once it reaches 0,
	 * drawTransition stops drawing and stops updating the manager.
	 */
	private Value alpha = new Value();
	private Color transitionColor;
	/**
	 * Replaced on every prepareTransition call, so a tween still running in the previous manager
	 * is no longer updated.
	 */
	private TweenManager manager;

	private List<SimpleButton> menuButtons;
	private SimpleButton saveMeButton, saveMeButton2;
	private SimpleButton leaderBoard, achivement, restartButton, playRewardVideo, closeButton,
			closeButton2;
	private SimpleButton buyCoin1, buyCoin2, buyCoin3, invisibleButton, openBuyCoins;

	public GameRenderer(GameWorld world, int gameHeight, int midPointY) {
		myWorld = world;

		this.midPointY = midPointY;

		// Each getter casts the current input processor; if anything other than an InputHandler is
		// installed this throws ClassCastException. Sharing these objects means the buttons drawn
		// here are the same ones the handler hit-tests.
		menuButtons = ((InputHandler) Gdx.input.getInputProcessor()).getMenuButtons();
		saveMeButton = ((InputHandler) Gdx.input.getInputProcessor()).getSaveMeButton();
		saveMeButton2 = ((InputHandler) Gdx.input.getInputProcessor()).getSaveMeButton2();
		leaderBoard = ((InputHandler) Gdx.input.getInputProcessor()).getLeaderBoard();
		achivement = ((InputHandler) Gdx.input.getInputProcessor()).getAchivement();
		restartButton = ((InputHandler) Gdx.input.getInputProcessor()).getRestartGame();
		playRewardVideo = ((InputHandler) Gdx.input.getInputProcessor()).getPlayRewardVideo();
		closeButton = ((InputHandler) Gdx.input.getInputProcessor()).getCloseButton();
		closeButton2 = ((InputHandler) Gdx.input.getInputProcessor()).getCloseButton2();
		buyCoin1 = ((InputHandler) Gdx.input.getInputProcessor()).getBuyCoin1();
		buyCoin2 = ((InputHandler) Gdx.input.getInputProcessor()).getBuyCoin2();
		buyCoin3 = ((InputHandler) Gdx.input.getInputProcessor()).getBuyCoin3();
		invisibleButton = ((InputHandler) Gdx.input.getInputProcessor()).getInvisibleButton();
		openBuyCoins = ((InputHandler) Gdx.input.getInputProcessor()).getOpenBuyCoins();

		cam = new OrthographicCamera();
		// Passing true flips the y axis so 0 is the top edge; the width is fixed at 136 and only
		// the height comes from the caller.
		cam.setToOrtho(true, 136, gameHeight);

		batcher = new SpriteBatch();
		// Both projection matrices are copied once here, so a later change to cam would not reach
		// either renderer unless they are set again.
		batcher.setProjectionMatrix(cam.combined);

		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(cam.combined);

		// These references are cached once; if the world later replaced its bird or scroller, this
		// renderer would keep drawing the old objects.
		initGameObjects();
		initAssets();

		transitionColor = new Color();
		// transitionColor must exist before this call, which sets it. The game opens with a
		// half-second fade from white.
		prepareTransition(255, 255, 255, .5f);
	}

	private void initGameObjects() {
		bird = myWorld.getBird();
		scroller = myWorld.getScroller();
		frontGrass = scroller.getFrontGrass();
		backGrass = scroller.getBackGrass();

		cloud1 = scroller.getCloud1();
		cloud2 = scroller.getCloud2();
		cloud3 = scroller.getCloud3();
	}

	private void initAssets() {
		bg = AssetLoader.bg;
		grass = AssetLoader.grass;
		birdAnimation = AssetLoader.birdAnimation;
		birdMid = AssetLoader.bird;
		cloudUp = AssetLoader.cloudUp;
		cloudDown = AssetLoader.cloudDown;
		sun = AssetLoader.sun;
		coin = AssetLoader.coinPic;
		ready = AssetLoader.ready;
		tbLogo = AssetLoader.tbLogo;
		gameOver = AssetLoader.gameOver;
		highScore = AssetLoader.highScore;
		scoreboard = AssetLoader.scoreboard;
		retry = AssetLoader.retry;
		star = AssetLoader.star;
		noStar = AssetLoader.noStar;
		inactiveBird = AssetLoader.inactiveBird;
		tap = AssetLoader.tap;
		saveMeBoard = AssetLoader.saveMeBoard;

	}

	/**
	 * Called last inside the batch, so both grass strips cover any cloud or bird sprite that
	 * reaches down into them.
	 */
	private void drawGrass() {
		// Draw the grass
		batcher.draw(grass, frontGrass.getX(), frontGrass.getY(), frontGrass.getWidth(),
				frontGrass.getHeight());
		batcher.draw(grass, backGrass.getX(), backGrass.getY(), backGrass.getWidth(),
				backGrass.getHeight());

	}

	private void drawClouds() {
		// The 14-tall upper cap is drawn from height-12, so it overhangs the bottom of the upper
		// column by 2 units. The lower cap starts 2 units above the lower column's top. Both are
		// shifted 1 unit left and drawn 24 wide.
		batcher.draw(cloudUp, cloud1.getX() - 1, cloud1.getY() + cloud1.getHeight() - 12, 24, 14);
		batcher.draw(cloudDown, cloud1.getX() - 1, cloud1.getY() + cloud1.getVerticalGapPlusHight()
				- 2, 24, 14);
		// The coin is drawn only until the cloud is scored. Its y is the midpoint of the gap minus
		// 5, which centres the 10-unit coin vertically in the gap.
		if (!cloud1.isScored()) {
			batcher.draw(coin, cloud1.getX() - 1, cloud1.getY() + cloud1.getHeight()
					+ cloud1.getVerticalGap() / 2 - 5, 10, 10);
		}

		batcher.draw(cloudUp, cloud2.getX() - 1, cloud2.getY() + cloud2.getHeight() - 12, 24, 14);
		batcher.draw(cloudDown, cloud2.getX() - 1, cloud2.getY() + cloud2.getVerticalGapPlusHight()
				- 2, 24, 14);
		if (!cloud2.isScored()) {
			batcher.draw(coin, cloud2.getX() - 1, cloud2.getY() + cloud2.getHeight()
					+ cloud2.getVerticalGap() / 2 - 5, 10, 10);
		}

		batcher.draw(cloudUp, cloud3.getX() - 1, cloud3.getY() + cloud3.getHeight() - 12, 24, 14);
		batcher.draw(cloudDown, cloud3.getX() - 1, cloud3.getY() + cloud3.getVerticalGapPlusHight()
				- 2, 24, 14);
		if (!cloud3.isScored()) {
			batcher.draw(coin, cloud3.getX() - 1, cloud3.getY() + cloud3.getHeight()
					+ cloud3.getVerticalGap() / 2 - 5, 10, 10);
		}

	}

	// Draws the bounding shapes, to check that they are placed correctly.
	private void shapeRender() {

		// Opens its own ShapeRenderer pass, so it must run while the SpriteBatch is not between
		// begin and end.
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(Color.RED);

		shapeRenderer.circle(bird.getBoundingCircle().x, bird.getBoundingCircle().y, bird
				.getBoundingCircle().radius);

		shapeRenderer.rect(cloud1.getCloudUp().x, cloud1.getCloudUp().y, cloud1.getCloudUp().width,
				cloud1.getCloudUp().height);
		shapeRenderer.rect(cloud2.getCloudUp().x, cloud2.getCloudUp().y, cloud2.getCloudUp().width,
				cloud2.getCloudUp().height);
		shapeRenderer.rect(cloud3.getCloudUp().x, cloud3.getCloudUp().y, cloud3.getCloudUp().width,
				cloud3.getCloudUp().height);
		shapeRenderer.rect(cloud1.getCloudDown().x, cloud1.getCloudDown().y, cloud1
				.getCloudDown().width, cloud1.getCloudDown().height);
		shapeRenderer.rect(cloud2.getCloudDown().x, cloud2.getCloudDown().y, cloud2
				.getCloudDown().width, cloud2.getCloudDown().height);
		shapeRenderer.rect(cloud3.getCloudDown().x, cloud3.getCloudDown().y, cloud3
				.getCloudDown().width, cloud3.getCloudDown().height);

		// The coin hit circles are drawn with a fixed 6.5 radius rather than one read from the
		// cloud.
		shapeRenderer.circle(cloud1.getCoin().x, cloud1.getCoin().y, 6.5f);
		shapeRenderer.circle(cloud2.getCoin().x, cloud2.getCoin().y, 6.5f);
		shapeRenderer.circle(cloud3.getCoin().x, cloud3.getCoin().y, 6.5f);

		shapeRenderer.end();
	}

	private void drawBirdCentered(float runTime) {
		// Uses a fixed x of 59 and lifts the bird 15 units. The origin at half width and half
		// height makes the rotation pivot on the sprite's centre. shouldntFlap is not consulted
		// here, so the animation always plays.
		batcher.draw(birdAnimation.getKeyFrame(runTime), 59, bird.getY() - 15, bird.getWidth() / 2.0f,
				bird.getHeight() / 2.0f, bird.getWidth(), bird.getHeight(), 1, 1, bird.getRotation());

	}

	private void drawBird(float runTime) {
		// When flapping is suppressed, the single static frame is shown; otherwise runTime selects
		// the current animation frame.
		if (bird.shouldntFlap()) {
			batcher.draw(birdMid, bird.getX(), bird.getY(), bird.getWidth() / 2.0f, bird
					.getHeight() / 2.0f, bird.getWidth(), bird.getHeight(), 1, 1,
					bird.getRotation());
		} else {
			batcher.draw(birdAnimation.getKeyFrame(runTime), bird.getX(), bird.getY(), bird
					.getWidth() / 2.0f, bird.getHeight() / 2.0f, bird.getWidth(), bird.getHeight(),
					1, 1, bird.getRotation());
		}
	}

	private void drawMenuUI() {

		// The logo is shrunk from its region size by about 4.8 on both axes, with slightly
		// different divisors for width and height.
		batcher.draw(tbLogo, 12, midPointY - 50, tbLogo.getRegionWidth() / 4.8f,
				tbLogo.getRegionHeight() / 4.84f);

		AssetLoader.whiteFont.draw(batcher, "Tap here to Start", 34, midPointY + 40);

		for (SimpleButton btn : menuButtons) {
			btn.draw(batcher);
		}

	}

	private void drawSaveMe() {

		// The panel is shown only while extra lives remain. At zero, closedsaveme changes the
		// world's state from inside the draw call, so the next frame takes a different branch of
		// render.
		int extraLives = myWorld.getSaveMeLifeCount();

		if (extraLives > 0) {
			batcher.draw(saveMeBoard, 20, midPointY - 30, 95, 57);

			closeButton.draw(batcher);

			AssetLoader.yellowFontBig.draw(batcher, "Save Me!", 40, midPointY - 40);

			String textToDisplay = "";
			// Picks the singular only for exactly one: 1 gives "1 more Life", 3 gives "3 more
			// Lives".
			if (extraLives > 1) {
				textToDisplay = extraLives + " more Lives";
			} else {
				textToDisplay = extraLives + " more Life";
			}

			AssetLoader.whiteFont.draw(batcher, textToDisplay, 43, midPointY - 28);

			// Four layouts, depending on whether a reward ad is loaded and whether there are at
			// least 50 coins. With both, the coin option moves down and uses saveMeButton2. With
			// coins only, it takes the upper slot with saveMeButton. With neither, a buy prompt is
			// shown. For example, 49 coins and no ad gives the buy prompt.
			if (myWorld.isRewardAdLoaded() && myWorld.getCoins() >= 50) {

				AssetLoader.whiteFont.draw(batcher, "Watch a Video", 41.5f, midPointY - 15);
				playRewardVideo.draw(batcher);

				AssetLoader.whiteFont.draw(batcher, "Use my coins", 44f, midPointY + 6);
				saveMeButton2.draw(batcher);

				AssetLoader.whiteFont.draw(batcher, "50", 58, midPointY + 18);
				batcher.draw(coin, 70, midPointY + 16, 10, 10);

			} else if (myWorld.isRewardAdLoaded()) {

				AssetLoader.whiteFont.draw(batcher, "Watch a Video", 41.5f, midPointY - 15);
				playRewardVideo.draw(batcher);

			} else if (myWorld.getCoins() >= 50) {

				AssetLoader.whiteFont.draw(batcher, "Use my coins", 41.5f, midPointY - 15);
				saveMeButton.draw(batcher);

				AssetLoader.whiteFont.draw(batcher, "50", 58, midPointY - 1);
				batcher.draw(coin, 70, midPointY - 3, 10, 10);

			} else {

				AssetLoader.whiteFont.draw(batcher, "You don't have enough", 26.5f, midPointY - 15);
				AssetLoader.whiteFont.draw(batcher, "coins, Please buy!", 35.5f, midPointY - 8);
				openBuyCoins.draw(batcher);
				AssetLoader.yellowFont.draw(batcher, "Buy", 60, midPointY + 5);
			}

		} else {
			myWorld.closedsaveme();
		}
	}

	private void drawBuyCoins() {

		// The three coin rows sit 25 units apart, at midPointY -35, -10 and +15, and each label is
		// drawn 2 units below its coin's top. The price strings are fixed literals placed on the
		// same rows.
		batcher.draw(saveMeBoard, 30, midPointY - 55, 75, 100);
		AssetLoader.yellowFontBig.draw(batcher, "Buy Coins!", 35, midPointY - 50);

		batcher.draw(coin, 38, midPointY - 35, 10, 10);
		AssetLoader.whiteFont.draw(batcher, "500", 52, midPointY - 33);

		batcher.draw(coin, 38, midPointY - 10, 10, 10);
		AssetLoader.whiteFont.draw(batcher, "5,000", 52, midPointY - 8);

		batcher.draw(coin, 38, midPointY + 15, 10, 10);
		AssetLoader.whiteFont.draw(batcher, "50,000", 52, midPointY + 17);

		AssetLoader.yellowFont.draw(batcher, "Ads Free!", 50, midPointY + 36);

		closeButton2.draw(batcher);

		buyCoin1.draw(batcher);
		buyCoin2.draw(batcher);
		buyCoin3.draw(batcher);

		AssetLoader.yellowFont.draw(batcher, "$0.99", 80, midPointY - 31);
		AssetLoader.yellowFont.draw(batcher, "$6.99", 80, midPointY - 6);
		AssetLoader.yellowFont.draw(batcher, "$9.99", 80, midPointY + 19);

	}

	// Render the Scoreboard and corresponding text
	private void drawScoreboard() {
		batcher.draw(scoreboard, 22, midPointY - 35, 97, 37);

		AssetLoader.whiteFont.draw(batcher, "Rating", 45, midPointY - 30);

		// show the stars

		// initialize stars
		batcher.draw(noStar, 25, midPointY - 20, 10, 10);
		// All five slots are drawn empty first, and filled stars overdraw them from the right as
		// the score passes each strict threshold. A score of 55 passes 10, 30 and 50, which fills
		// x 73, 61 and 49. A score of exactly 10 fills none.
		batcher.draw(noStar, 37, midPointY - 20, 10, 10);
		batcher.draw(noStar, 49, midPointY - 20, 10, 10);
		batcher.draw(noStar, 61, midPointY - 20, 10, 10);
		batcher.draw(noStar, 73, midPointY - 20, 10, 10);
		// Rating bases

		if (myWorld.getScore() > 10) {
			batcher.draw(star, 73, midPointY - 20, 10, 10);
		}

		if (myWorld.getScore() > 30) {
			batcher.draw(star, 61, midPointY - 20, 10, 10);
		}

		if (myWorld.getScore() > 50) {
			batcher.draw(star, 49, midPointY - 20, 10, 10);
		}

		if (myWorld.getScore() > 80) {
			batcher.draw(star, 37, midPointY - 20, 10, 10);
		}

		if (myWorld.getScore() > 120) {
			batcher.draw(star, 25, midPointY - 20, 10, 10);
		}

		// show the score
		int length = ("" + myWorld.getScore()).length();
		// Moves the text left 2 units per digit to roughly right-align it. A score of 123 has
		// length 3, giving x 98.
		AssetLoader.whiteFont.draw(batcher, "" + myWorld.getScore(), 104 - (2 * length),
				midPointY - 24);

		// show high score
		length = ("" + AssetLoader.getHighScore()).length();
		// The high score uses 2.5 units per digit, so 4 digits give x 94.
		AssetLoader.whiteFont.draw(batcher, "" + AssetLoader.getHighScore(),
				104f - (2.5f * length), midPointY - 8);

		leaderBoard.draw(batcher);
		achivement.draw(batcher);
		restartButton.draw(batcher);

	}

	private void drawRetry() {
		AssetLoader.yellowFontBig.draw(batcher, "Retry?", 46, midPointY + 25);
	}

	private void drawReady() {
		AssetLoader.yellowFontBig.draw(batcher, "Ready?", 46, midPointY - 50);

		// The idle bird is drawn at a fixed x of 55 and stretched to 1.5 times the bird's height,
		// rotated with the bird's current rotation.
		batcher.draw(inactiveBird, 55, midPointY - 20, bird.getWidth() / 2.0f,
				bird.getHeight() / 2.0f, bird.getWidth(), bird.getHeight() * 1.5f, 1, 1,
				bird.getRotation());

		batcher.draw(tap, 55, midPointY + 10, 30, 20);
	}

	private void drawGameOver() {
		AssetLoader.yellowFontBig.draw(batcher, "Game Over!", 38, midPointY - 50);
	}

	private void drawScore() {
		int length = ("" + myWorld.getScore()).length();
		// The shadow is drawn one unit lower first, and the main font on top of it. The x starts
		// at 68, half of 136, and moves 3 units left per digit, so a score of 42 lands at 62.
		AssetLoader.shadow.draw(batcher, "" + myWorld.getScore(), 68 - (3 * length), midPointY - 82);
		AssetLoader.font.draw(batcher, "" + myWorld.getScore(), 68 - (3 * length), midPointY - 83);

	}

	private void drawHighScore() {
		AssetLoader.yellowFontBig.draw(batcher, "Highscore!", 38, midPointY - 50);
	}

	public void render(float delta, float runTime) {
		// Clears to black before any band is painted.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// 1. Sky
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(2f / 255f, 157f / 255f, 198f / 255f, 1);
		// The bands stack from the top: with midPointY 100, the sky spans 0 to 166, the grass 166
		// to 175 and the dirt 175 to 227.
		shapeRenderer.rect(0, 0, 136, midPointY + 66);
		// 2. Grass
		shapeRenderer.setColor(111f / 255f, 186f / 255f, 45f / 255f, 1);
		shapeRenderer.rect(0, midPointY + 66, 136, 9);
		// 3. Dirt
		shapeRenderer.setColor(147f / 255f, 80f / 255f, 27f / 255f, 1);
		shapeRenderer.rect(0, midPointY + 75, 136, 52);
		// The ShapeRenderer pass must end before batcher.begin, because the two renderers cannot
		// be open at once.
		shapeRenderer.end();

		batcher.begin();
		// 4. Background and sun, drawn without blending
		batcher.disableBlending();
		batcher.draw(bg, 0, midPointY + 23, 136, 43);
		batcher.draw(sun, 90, midPointY - 65, 25, 25);
		// Blending is switched back on before the clouds, coins and text, which rely on alpha.
		batcher.enableBlending();

		drawClouds();

		// The coin counter is drawn in the top-left corner in every state.
		batcher.draw(coin, 2f, 10, 7, 7);
		AssetLoader.whiteFont.draw(batcher, "" + myWorld.getCoins(), 12f, 10);

		// Only the first matching state draws its layer. In the game-over and highscore states,
		// the scoreboard is drawn before the bird, so the bird appears on top of the board.
		if (myWorld.isRunning()) {
			drawBird(runTime);
			drawScore();
		} else if (myWorld.isReady()) {
			drawBird(runTime);
			drawReady();
		} else if (myWorld.isMenu()) {
			drawBirdCentered(runTime);
			drawMenuUI();
		} else if (myWorld.isSaveMe()) {
			drawBird(runTime);
			drawSaveMe();
		} else if (myWorld.isBuyCoins()) {
			drawBird(runTime);
			drawBuyCoins();
		} else if (myWorld.isIgnoredSaveMe()) {
			drawBird(runTime);
		} else if (myWorld.isSavedOnce()) {
			drawBird(runTime);
			drawReady();
			drawScore();
		} else if (myWorld.isGameOver()) {
			drawScoreboard();
			drawBird(runTime);
			drawGameOver();
			drawRetry();
		} else if (myWorld.isHighScore()) {
			drawScoreboard();
			drawBird(runTime);
			drawHighScore();
			drawRetry();
		}

		drawGrass();

		batcher.end();
		// Runs after the batch has ended because it uses the ShapeRenderer and sets GL blending
		// directly.
		drawTransition(delta);

	}

	public void prepareTransition(int r, int g, int b, float duration) {
		// Channels arrive as 0 to 255 and are scaled to 0 to 1, so 255 becomes 1.0. The overlay
		// starts fully opaque.
		transitionColor.set(r / 255f, g / 255f, b / 255f, 1);
		alpha.setValue(1);
		// The accessor is registered again on each call. The new manager drops any fade still in
		// progress, and easeOutQuad makes the fade fastest at its start.
		Tween.registerAccessor(Value.class, new ValueAccessor());
		manager = new TweenManager();
		Tween.to(alpha, -1, duration).target(0).ease(TweenEquations.easeOutQuad).start(manager);
	}

	private void drawTransition(float delta) {
		if (alpha.getValue() > 0) {
			// The manager advances only while alpha is above 0, so the tween stops being updated
			// once it finishes.
			manager.update(delta);
			// Blending is enabled by hand because the ShapeRenderer's filled rectangle would
			// otherwise ignore alpha. It is disabled again afterwards so later passes start
			// unblended.
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(transitionColor.r, transitionColor.g, transitionColor.b, alpha
					.getValue());
			// Covers the full 136-unit width and 300 units of height, which fills the screen only
			// while the game height is at most 300.
			shapeRenderer.rect(0, 0, 136, 300);
			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
		}
	}

}
