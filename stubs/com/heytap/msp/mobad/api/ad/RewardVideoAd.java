// Plain stand-in for the ad service's SDK, which no registry serves: a rewarded video position. A
// shown video plays to its end at once; listeners are called on the calling thread.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {

    private final String posId;
    private final IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Ignores params; the real SDK applies their fetch timeout.
     */
    public void loadAd(RewardVideoAdParams params) {
        if (!MobAdManager.getInstance().isInitialized() || posId == null || posId.isEmpty()) {
            listener.onAdFailed(1, "no reward video ad for position '" + posId + "'");
            return;
        }
        ready = true;
        listener.onAdSuccess();
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            listener.onVideoPlayError("reward video ad " + posId + " is not ready");
            return;
        }
        ready = false;
        listener.onVideoPlayStart();
        listener.onReward();
        listener.onVideoPlayComplete();
        listener.onVideoPlayClose(System.currentTimeMillis());
    }
}
