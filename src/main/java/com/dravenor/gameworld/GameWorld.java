/*
 * A state machine for the game. update advances only the states that move. In RUNNING, a hit sends
 * the game to SAVEME. From there, closedsaveme lets the bird fall to GAMEOVER or HIGHSCORE, or a
 * rewarded video calls savedForOneTime. Each coin taken adds one point and one saved coin through
 * AssetLoader. The controller gets this world as its video listener when the world is built.
 */
package com.dravenor.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.dravenor.gameobjects.Bird;
import com.dravenor.gameobjects.ScrollHandler;
import com.dravenor.tbhelper.AssetLoader;
import com.dravenor.tbinterfaces.AdsAndPurchaseController;
import com.dravenor.tbinterfaces.PurchaseCallback;
import com.dravenor.tbinterfaces.VideoEventListener;

/**
 * The game's state machine. It moves the bird and the clouds, counts score, coins and the lives of
 * Save Me, and reaches the platform services through the controller it is handed.
 */
public class GameWorld implements VideoEventListener {

    /**
     * Leaderboard id passed to the controller both when a score is submitted and when the board is
     * shown.
     */
    public static final String LEADERBOARD = "classic_score";
    public static final int EXTRA_LIVES = 3;

    private enum GameState {
        MENU, READY, RUNNING, SAVEME, BUYCOINS, IGNOREDSAVEME, SAVEDONCE, GAMEOVER, HIGHSCORE
    }

    /**
     * Outside code reads this only through the is queries below.
     */
    private GameState currentState;
    // The screen the coin shop was opened from, which comes back when it closes.
    private GameState stateBeforeShop;

    private Bird bird;
    private ScrollHandler scroller;
    private Rectangle ground;
    private int midPointY;
    private int score = 0;
    private int saveMeLifeCount = EXTRA_LIVES;
    /**
     * Grows in every state and is never reset, and it drives the hover phase.
     */
    private float runTime = 0;

    private AdsAndPurchaseController controller;

    public GameWorld(int midPointY, AdsAndPurchaseController controller) {
        currentState = GameState.MENU;
        this.midPointY = midPointY;
        this.controller = controller;
        // Starts the bird 5 units above the middle, at the y that onRestart returns it to.
        bird = new Bird(33, midPointY - 5, 17, 12);
        // The grass and the ground both sit 66 below the middle: at midPointY 113 that is y 179.
        scroller = new ScrollHandler(this, midPointY + 66);
        ground = new Rectangle(0, midPointY + 66, 137, 11);

        // The listener is registered before the load starts, so the loaded event can reach this
        // world.
        controller.setRewardVideoEventListener(this);
        controller.loadRewardedVideoAd();
    }

    // Only the menu, ready, running and ignored Save Me screens move; the others stay frozen.
    public void update(float delta) {
        runTime += delta;

        switch (currentState) {
            case MENU:
            case READY:
                bird.updateReady(runTime);
                scroller.updateReady(delta);
                break;
            case RUNNING:
                bird.update(delta);
                scroller.update(delta);
                // Because of the left-to-right ||, scroller.collides runs every frame and collects
                // coins. hitsGround is checked only when no cloud is hit.
                if (scroller.collides(bird) || hitsGround()) {
                    bird.die();
                    // SAVEME is not advanced by update, so the bird and clouds stay frozen where
                    // they hit.
                    currentState = GameState.SAVEME;
                }
                break;
            case IGNOREDSAVEME:
                // Only the bird moves here; the clouds keep their places while it falls.
                bird.update(delta);
                if (hitsGround()) {
                    // endGame leaves IGNOREDSAVEME, so it runs once per fall.
                    endGame();
                }
                break;
            default:
                break;
        }
    }

    private boolean hitsGround() {
        return Intersector.overlaps(bird.getBoundingCircle(), ground);
    }

    private void endGame() {
        // The comparison is strict, so tying the saved best ends in GAMEOVER with nothing
        // submitted. With no saved value, preferences return 0, so a score of 0 is never a high
        // score.
        if (score > AssetLoader.getHighScore()) {
            AssetLoader.setHighScore(score);
            controller.submitScore(LEADERBOARD, score);
            currentState = GameState.HIGHSCORE;
        } else {
            currentState = GameState.GAMEOVER;
        }
    }

    public void addScore(int increment) {
        // Each point also adds the same number of saved coins.
        score += increment;
        addCoins(increment);
    }

    private void addCoins(int amount) {
        // Reads and rewrites the saved total, which setCoins flushes at once.
        AssetLoader.setCoins(AssetLoader.getCoins() + amount);
    }

    public void consumeCoins(int amount) {
        // Spends coins by adding the negated amount.
        addCoins(-amount);
    }

    public void ready() {
        currentState = GameState.READY;
    }

    public void start() {
        currentState = GameState.RUNNING;
    }

    // A fresh run on the ready screen.
    public void restart() {
        score = 0;
        // Score and lives reset here; the saved coins and runTime stay.
        saveMeLifeCount = EXTRA_LIVES;
        bird.onRestart();
        scroller.onRestart();
        currentState = GameState.READY;
    }

    // Gives up: the bird falls to the ground, then the game ends.
    public void closedsaveme() {
        // Lives are not touched, so giving up costs nothing from saveMeLifeCount.
        currentState = GameState.IGNOREDSAVEME;
    }

    // Uses one life: the same run goes on, with the bird back at its start and the clouds ahead.
    public void savedForOneTime() {
        // The score is kept; only lives, the bird and the clouds change.
        saveMeLifeCount--;
        bird.onRestart();
        scroller.onRestart();
        // update does not advance SAVEDONCE, so nothing moves until start sets RUNNING.
        currentState = GameState.SAVEDONCE;
    }

    public void showRewardVideo() {
        controller.showRewardedVideoAd();
    }

    @Override
    public void onRewardedEvent(String rewardType, int rewardAmount) {
        // Any reward type or amount counts as exactly one save.
        savedForOneTime();
    }

    @Override
    public void onRewardedVideoAdLoadedEvent() {
        Gdx.app.log("GameWorld", "rewarded video loaded");
    }

    @Override
    public void onRewardedVideoAdClosedEvent() {
        // Loads the next video after each close, so a later Save Me can offer one again.
        controller.loadRewardedVideoAd();
    }

    public void openBuyCoins() {
        // closeBuyCoin restores this state.
        stateBeforeShop = currentState;
        currentState = GameState.BUYCOINS;
    }

    public void closeBuyCoin() {
        currentState = stateBeforeShop;
    }

    // Products 10, 20 and 30 buy 500, 5,000 and 50,000 coins. The result names the product bought
    // when the purchase went through.
    public void buyCoins(final int productId) {
        controller.requestIabPurchase(productId, new PurchaseCallback() {
            @Override
            public void setPurchaseResult(int result) {
                // Only a result equal to the requested product grants coins; any other value adds
                // nothing.
                if (result == productId) {
                    // Any product other than 10 or 20 falls to the last branch: for example, 30
                    // and 40 both give 50,000.
                    addCoins(productId == 10 ? 500 : productId == 20 ? 5000 : 50000);
                }
            }
        });
    }

    public void showLeaderBoard() {
        controller.showScore(LEADERBOARD);
    }

    public void showAchivment() {
        controller.showAchievement();
    }

    public boolean isRewardAdLoaded() {
        return controller.hasRewardVideoLoaded();
    }

    public Bird getBird() {
        return bird;
    }

    public ScrollHandler getScroller() {
        return scroller;
    }

    public int getMidPointY() {
        return midPointY;
    }

    public int getScore() {
        return score;
    }

    /**
     * Saved coins outlast a run, unlike score, which restart clears.
     */
    public int getCoins() {
        return AssetLoader.getCoins();
    }

    public int getSaveMeLifeCount() {
        return saveMeLifeCount;
    }

    public boolean isMenu() {
        return currentState == GameState.MENU;
    }

    public boolean isReady() {
        return currentState == GameState.READY;
    }

    public boolean isRunning() {
        return currentState == GameState.RUNNING;
    }

    public boolean isSaveMe() {
        return currentState == GameState.SAVEME;
    }

    public boolean isBuyCoins() {
        return currentState == GameState.BUYCOINS;
    }

    public boolean isIgnoredSaveMe() {
        return currentState == GameState.IGNOREDSAVEME;
    }

    public boolean isSavedOnce() {
        return currentState == GameState.SAVEDONCE;
    }

    public boolean isGameOver() {
        return currentState == GameState.GAMEOVER;
    }

    public boolean isHighScore() {
        return currentState == GameState.HIGHSCORE;
    }

}
