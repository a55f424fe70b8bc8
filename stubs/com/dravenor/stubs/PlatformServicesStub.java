/*
 * Stand-in for the phone's ad, billing and sign-in services behind AdsAndPurchaseController, which
 * are not rebuilt here. Billing answers unpaid unless a test's own call lets purchases go through.
 * The rewarded video is loaded on request (never with -Dnovideo=true) and "played" by sending its
 * reward and close events. Everything else only logs what it was asked.
 */
package com.dravenor.stubs;

import com.badlogic.gdx.Gdx;
import com.dravenor.tbinterfaces.AdsAndPurchaseController;
import com.dravenor.tbinterfaces.PurchaseCallback;
import com.dravenor.tbinterfaces.VideoEventListener;

public class PlatformServicesStub implements AdsAndPurchaseController {

    // The purchase result that means unpaid; a paid one names the product bought.
    public static final int UNPAID = -1;

    private boolean purchasesGoThrough = false;
    private boolean videoLoaded = false;
    private VideoEventListener listener;

    private void log(String message) {
        Gdx.app.log("PlatformServices", message);
    }

    public void setPurchasesGoThrough(boolean purchasesGoThrough) {
        this.purchasesGoThrough = purchasesGoThrough;
    }

    @Override
    public int requestIabPurchase(int productId, PurchaseCallback purchaseCallback) {
        int result = purchasesGoThrough ? productId : UNPAID;
        log("purchase of product " + productId + (result == UNPAID ? ": unpaid" : ": paid"));
        purchaseCallback.setPurchaseResult(result);
        return result;
    }

    @Override
    public void setRewardVideoEventListener(VideoEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean hasRewardVideoLoaded() {
        return videoLoaded;
    }

    @Override
    public void loadRewardedVideoAd() {
        if (Boolean.getBoolean("novideo")) {
            log("no rewarded video to load");
            return;
        }
        videoLoaded = true;
        listener.onRewardedVideoAdLoadedEvent();
    }

    @Override
    public void showRewardedVideoAd() {
        if (!videoLoaded) {
            log("no rewarded video loaded");
            return;
        }
        log("rewarded video played");
        videoLoaded = false;
        listener.onRewardedEvent("life", 1);
        listener.onRewardedVideoAdClosedEvent();
    }

    @Override
    public boolean isWifiConnected() {
        log("isWifiConnected");
        return false;
    }

    @Override
    public void showScore(String leaderboardId) {
        log("showScore " + leaderboardId);
    }

    @Override
    public void submitScore(String leaderboardId, int myHighScore) {
        log("submitScore " + leaderboardId + " " + myHighScore);
    }

    @Override
    public boolean isSignedIn() {
        log("isSignedIn");
        return false;
    }

    @Override
    public void signIn() {
        log("signIn");
    }

    @Override
    public void signOut() {
        log("signOut");
    }

    @Override
    public void rateGame() {
        log("rateGame");
    }

    @Override
    public void showBannerAd() {
        log("showBannerAd");
    }

    @Override
    public void hideBannerAd() {
        log("hideBannerAd");
    }

    @Override
    public void showAchievement() {
        log("showAchievement");
    }

    @Override
    public void showLevel() {
        log("showLevel");
    }

    @Override
    public void submitLevel(int level) {
        log("submitLevel " + level);
    }

    @Override
    public void unlockAchievement(String level) {
        log("unlockAchievement " + level);
    }

    @Override
    public void onStartMethod() {
        log("onStartMethod");
    }

}
