/*
 * Declares the platform services the game calls: connectivity, sign-in, leaderboards and
 * achievements, rating, in-app purchases that report back through a PurchaseCallback, and banner
 * and rewarded video ads whose events go to a VideoEventListener.
 */
package com.dravenor.tbinterfaces;

public interface AdsAndPurchaseController {

    public boolean isWifiConnected();
    public void showScore(String leaderboardId);
    public void submitScore(String leaderboardId,int myHighScore);
    public boolean isSignedIn();
    public void signIn();
    public void signOut();
    public void rateGame();
    public int requestIabPurchase(int productId,PurchaseCallback purchaseCallback);
    public void showBannerAd();
    public void hideBannerAd();
    public void setRewardVideoEventListener(VideoEventListener listener);
    public boolean hasRewardVideoLoaded();
    public void loadRewardedVideoAd();
    public void showRewardedVideoAd();
    public void showAchievement();
    public void showLevel();
    public void submitLevel(int level);
    public void unlockAchievement(String level);
    public void onStartMethod();




}
