// Plain stand-in for the ad service's SDK, which no registry serves: rewarded video events.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {

    void onAdFailed(String errorMsg);

    void onAdFailed(int code, String msg);

    void onAdClick(long time);

    void onReward(Object... args);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayClose(long time);

    void onVideoPlayError(String errorMsg);

    void onAdSuccess();

    void onLandingPageClose();

    void onLandingPageOpen();
}
