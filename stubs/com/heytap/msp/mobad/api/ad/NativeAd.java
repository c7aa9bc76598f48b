// Plain stand-in for the ad service's SDK, which no registry serves: a native ad position. A load
// gives one ad whose title and image are made from the position id; listeners are called on the
// calling thread.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Collections;
import java.util.List;

public class NativeAd {

    public static final String TAG = "NativeAd";

    private final String posId;
    private final INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        if (!MobAdManager.getInstance().isInitialized() || posId == null || posId.isEmpty()) {
            listener.onAdFailed(new NativeAdError(1, "no native ad for position '" + posId + "'"));
            return;
        }
        final INativeAdFile image = () -> "http://localhost/ad/" + posId + ".png";
        listener.onAdSuccess(Collections.singletonList(new INativeAdData() {
            public String getTitle() { return "Ad " + posId; }
            public List<INativeAdFile> getImgFiles() { return Collections.singletonList(image); }
            public List<INativeAdFile> getIconFiles() { return Collections.singletonList(image); }
            public void onAdShow(View view) { Log.i(TAG, "impression " + posId); }
            public void onAdClick(View view) { Log.i(TAG, "click " + posId); }
        }));
    }
}
