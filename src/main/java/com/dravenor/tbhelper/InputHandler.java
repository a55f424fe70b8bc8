/*
 * Turns keyboard and touch input into actions on the shared GameWorld, choosing the response from
 * the state the world reports (menu, ready, save-me, buy-coins, game over and so on). The
 * constructor builds every SimpleButton once, laid out in game units relative to the world's
 * mid-point Y. Each touch is scaled from screen pixels to game units, and touchDown hands the
 * point to the buttons visible in the current state. The matching touchUp then checks the same
 * buttons in a fixed order and runs the world action of the first one that reports a release.
 * Getters expose the button instances to other code.
 */
package com.dravenor.tbhelper;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.dravenor.gameobjects.Bird;
import com.dravenor.gameworld.GameWorld;
import com.dravenor.ui.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class InputHandler implements InputProcessor {

    private GameWorld myWorld;
    private Bird myBird;
    /**
     * Divisors that turn screen pixels into game units in scaleX and scaleY.
     */
    private float scaleFactorX;
    private float scaleFactorY;

    /**
     * Holds only the play button and the invisible play button, and is returned as-is by
     * getMenuButtons.
     */
    private List<SimpleButton> menuButtons;
    private SimpleButton playButton;
    private SimpleButton invPlayButton;
    private SimpleButton saveMeButton;
    private SimpleButton saveMeButton2;
    private SimpleButton playRewardVideo;
    private SimpleButton showLeaderBoard;
    private SimpleButton showAchivements;
    private SimpleButton restartGame;
    private SimpleButton closeButton;
    private SimpleButton closeButton2;
    private SimpleButton buyCoin1;
    private SimpleButton buyCoin2;
    private SimpleButton buyCoin3;
    private SimpleButton invisibleButton;

    private SimpleButton openBuyCoins;

    public InputHandler(GameWorld myWorld, float scaleFactorX,
                        float scaleFactorY) {
        this.myWorld = myWorld;
        myBird = myWorld.getBird();
        // Every button's y is offset from midPointY except invisibleButton. Most x values come
        // from a 136-unit width: if playButtonUp were 116 wide, 116/4 = 29 and (136 - 29)/2 = 53
        // in integer division, which centres a 29-wide button; the /4 and *3/4 forms put buttons
        // at the quarter points.
        int midPointY = myWorld.getMidPointY();

        this.scaleFactorX = scaleFactorX;
        this.scaleFactorY = scaleFactorY;

        menuButtons = new ArrayList<SimpleButton>();
                /* Play button */
        playButton = new SimpleButton(
                (136 - (AssetLoader.playButtonUp.getRegionWidth() / 4)) / 2,
                midPointY + 50, 29, 16, AssetLoader.playButtonUp,
                AssetLoader.playButtonUp);
        // A wider 90-unit area drawn with noImageButton. Releasing it in the menu calls ready()
        // just as the play button does.
        invPlayButton = new SimpleButton((136 - (AssetLoader.playButtonUp.getRegionWidth() / 4)) / 4,
                midPointY + 35, 90, 16, AssetLoader.noImageButton,AssetLoader.noImageButton);

        //add all buttons

        menuButtons.add(playButton);
        menuButtons.add(invPlayButton);

                /* game save me button */

        saveMeButton = new SimpleButton(
                (136 - (AssetLoader.playButtonUp.getRegionWidth() / 4)) / 2,
                midPointY - 6, 29, 16, AssetLoader.saveMeButton,
                AssetLoader.saveMeButton);

        // Sits 18 units below saveMeButton and is pressed instead of it when a reward ad is also
        // on offer, so the ad button and the coin button do not overlap.
        saveMeButton2 = new SimpleButton(
                (136 - (AssetLoader.playButtonUp.getRegionWidth() / 4)) / 2,
                midPointY + 12, 29, 16, AssetLoader.saveMeButton,
                AssetLoader.saveMeButton);

        playRewardVideo = new SimpleButton(
                (136 - (AssetLoader.playButtonUp.getRegionWidth() / 4)) / 2,
                midPointY - 9, 29, 16, AssetLoader.playButtonUp,
                AssetLoader.playButtonUp);



                /*Game over buttons*/
        showLeaderBoard = new SimpleButton(
                (136 - (AssetLoader.playButtonUp.getRegionWidth() / 4)) * 3 / 4,
                midPointY + 7, 29, 16, AssetLoader.highScoreButton,
                AssetLoader.highScoreButton);

        // The achievements button sits at the left quarter point and the leaderboard button at the
        // right quarter point, on the same row.
        showAchivements = new SimpleButton(
                (136 - (AssetLoader.playButtonUp.getRegionWidth() / 4)) / 4,
                midPointY + 7, 29, 16, AssetLoader.achivementButton,
                AssetLoader.achivementButton);

        restartGame = new SimpleButton(
                (136 - (AssetLoader.playButtonUp.getRegionWidth() / 4)) / 2,
                midPointY + 34, 29, 16, AssetLoader.playButtonUp,
                AssetLoader.playButtonUp);

/* shop buttons*/

        closeButton= new SimpleButton(
                108,
                midPointY-35, 10, 10, AssetLoader.closeButton,
                AssetLoader.closeButton);

        // closeButton2 closes the coin shop, while closeButton above closes the save-me panel.
        closeButton2= new SimpleButton(
                98,
                midPointY-59, 10, 10, AssetLoader.closeButton,
                AssetLoader.closeButton);


        // The three purchase buttons are stacked 25 units apart, and touchUp grants 10, 20 and 30
        // coins for them.
        buyCoin1= new SimpleButton(
                75,
                midPointY-37, 25, 15, AssetLoader.saveMeButton,
                AssetLoader.saveMeButton);

        buyCoin2= new SimpleButton(
                75,
                midPointY-12, 25, 15, AssetLoader.saveMeButton,
                AssetLoader.saveMeButton);

        buyCoin3 = new SimpleButton(
                75,
                midPointY+13, 25, 15, AssetLoader.saveMeButton,
                AssetLoader.saveMeButton);

        // Fixed at (0, 5), so its position does not depend on midPointY; releasing it opens the
        // coin shop.
        invisibleButton = new SimpleButton(
                0,
                5, 50, 15, AssetLoader.saveMeButton,
                AssetLoader.saveMeButton);

        openBuyCoins = new SimpleButton(
                (136 - (AssetLoader.playButtonUp.getRegionWidth() / 4)) / 2,
                midPointY, 29, 16, AssetLoader.saveMeButton,
                AssetLoader.saveMeButton);


    }

    @Override
    public boolean keyDown(int keycode) {
        // Space moves the menu to ready, and the ready or saved-once state to running.
        if (keycode == Input.Keys.SPACE) {
            if (myWorld.isMenu()) {
                myWorld.ready();
            } else if (myWorld.isReady()) {
                myWorld.start();
            } else if (myWorld.isSavedOnce()) {
                myWorld.start();
            }

            // This test and the next run after any transition above, so they read the updated
            // state.
            if(!myWorld.isBuyCoins()){
                myBird.onClick();
            }

            if (myWorld.isGameOver() || myWorld.isHighScore()) {
                myWorld.restart();
            }

        }

        // Returning false leaves the key event unconsumed for any other processor.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Both coordinates are converted before any button hit test.
        screenX = scaleX(screenX);
        screenY = scaleY(screenY);
        if (myWorld.isMenu()) {
            playButton.isTouchDown(screenX, screenY);
            invPlayButton.isTouchDown(screenX, screenY);

        } else if(myWorld.isSaveMe()){

            // The buttons pressed depend on ad availability and the 50-coin cost, which must match
            // consumeCoins(50) in touchUp. For example, with 30 coins and no ad loaded, only
            // openBuyCoins is pressed.
            if(myWorld.isRewardAdLoaded()&&myWorld.getCoins()>=50){
                playRewardVideo.isTouchDown(screenX,screenY);
                saveMeButton2.isTouchDown(screenX,screenY);
            }
            else if(myWorld.isRewardAdLoaded()){
                playRewardVideo.isTouchDown(screenX,screenY);
            }

            else if(myWorld.getCoins()>=50){

                        saveMeButton.isTouchDown(screenX, screenY);

            }
            else{
                openBuyCoins.isTouchDown(screenX,screenY);
            }
            // The save-me close button is pressed whichever offer is shown.
            closeButton.isTouchDown(screenX,screenY);

        } else if (myWorld.isReady()) {
            myWorld.start();
        }
        else if(myWorld.isSavedOnce()){
            myWorld.start();
        }
        // This test runs whatever the earlier branch did, so the bird is clicked on every touch
        // outside the coin shop, including in the menu.
        if(myWorld.isBuyCoins()){
            closeButton2.isTouchDown(screenX,screenY);
            buyCoin1.isTouchDown(screenX,screenY);
            buyCoin2.isTouchDown(screenX,screenY);
            buyCoin3.isTouchDown(screenX,screenY);

        }
        else {
            myBird.onClick();
        }
        if (myWorld.isGameOver() || myWorld.isHighScore()) {

         showLeaderBoard.isTouchDown(screenX,screenY);
        showAchivements.isTouchDown(screenX,screenY);
        restartGame.isTouchDown(screenX,screenY);

        }
        // The invisible shop button is pressed in every state except the shop itself.
        if(!myWorld.isBuyCoins()){
            invisibleButton.isTouchDown(screenX,screenY);
        }

        // Touch-down always reports the event as handled.
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        screenX = scaleX(screenX);
        screenY = scaleY(screenY);
        // The state checks form one else-if chain, and the first matching button returns
        // immediately, so at most one action runs per release.
        if (myWorld.isMenu()) {
            if (playButton.isTouchUp(screenX, screenY)) {
                myWorld.ready();
                return true;
            } else if(invPlayButton.isTouchUp(screenX,screenY)){
                myWorld.ready();
                return true;
            }


        } else if(myWorld.isSaveMe()){

            if(playRewardVideo.isTouchUp(screenX,screenY)){

                myWorld.showRewardVideo();
                return true;
            }
            else if (saveMeButton.isTouchUp(screenX,screenY)){

                // The 50 coins are taken before the one-time save is applied.
                myWorld.consumeCoins(50);
                myWorld.savedForOneTime();

                return true;
            }
            else if (saveMeButton2.isTouchUp(screenX,screenY)){

                myWorld.consumeCoins(50);
                myWorld.savedForOneTime();

                return true;
            }
            else if(openBuyCoins.isTouchUp(screenX,screenY)){
                myWorld.openBuyCoins();
                return true;
            }
            else if(closeButton.isTouchUp(screenX,screenY)){
                myWorld.closedsaveme();
                return true;

            }

        }

        else if (myWorld.isBuyCoins()){
            // Coin amounts are fixed per button: 10, 20 or 30.
            if(closeButton2.isTouchUp(screenX,screenY)){
                myWorld.closeBuyCoin();
                return true;
            }
           else if(buyCoin1.isTouchUp(screenX,screenY)){
                myWorld.buyCoins(10);
                return true;
            }
            else if(buyCoin2.isTouchUp(screenX,screenY)){
                myWorld.buyCoins(20);
                return true;
            }
            else if(buyCoin3.isTouchUp(screenX,screenY)){
                myWorld.buyCoins(30);
                return true;
            }


        }
        else if (myWorld.isGameOver() || myWorld.isHighScore()) {


            if(showLeaderBoard.isTouchUp(screenX,screenY)){

                myWorld.showLeaderBoard();
                return true;
            }
            else if(showAchivements.isTouchUp(screenX,screenY)){
                myWorld.showAchivment();
                return true;
            }
            else if(restartGame.isTouchUp(screenX,screenY)){
                myWorld.restart();
                return true;
            }
        }

        // Reached only when no state-specific button matched, and checked in any state.
        if(invisibleButton.isTouchUp(screenX,screenY)){
            myWorld.openBuyCoins();

            return true;
        }

        // false tells the framework that nothing on screen consumed the release.
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {

        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {

        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {

        return false;
    }

    private int scaleX(int screenX) {

        // The cast truncates, so 540 pixels with a scale factor of 4.0 gives 135 game units.
        return (int) (screenX / scaleFactorX);
    }

    private int scaleY(int screenY) {

        return (int) (screenY / scaleFactorY);
    }


    public List<SimpleButton> getMenuButtons() {

        return menuButtons;
    }

    public SimpleButton getSaveMeButton(){
        return saveMeButton;
    }

    public SimpleButton getSaveMeButton2(){

        return saveMeButton2;
    }
    public SimpleButton getPlayRewardVideo(){
        return playRewardVideo;
    }

    public SimpleButton getLeaderBoard(){
        return showLeaderBoard;
    }

    public SimpleButton getAchivement(){
        return showAchivements;
    }

    public SimpleButton getRestartGame(){

        return restartGame;
    }

    public SimpleButton getOpenBuyCoins(){
        return openBuyCoins;
    }

    public SimpleButton getCloseButton(){
        return closeButton;
    }
    public SimpleButton getCloseButton2(){
        return closeButton2;
    }
    public SimpleButton getBuyCoin1(){
        return buyCoin1;
    }
    public SimpleButton getBuyCoin2(){
        return buyCoin2;
    }

    public SimpleButton getInvisibleButton(){
        return invisibleButton;
    }
    public SimpleButton getBuyCoin3(){
        return buyCoin3;
    }

}
