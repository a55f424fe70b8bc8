/*
 * Callbacks for rewarded video events: the reward granted, the ad loading, and the ad closing.
 */
package com.dravenor.tbinterfaces;

public interface VideoEventListener {
         void onRewardedEvent(String rewardType, int rewardAmount);
        void onRewardedVideoAdLoadedEvent();
        void onRewardedVideoAdClosedEvent();

}
