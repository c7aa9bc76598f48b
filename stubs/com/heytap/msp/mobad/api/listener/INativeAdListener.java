// Plain stand-in for the ad service's SDK, which no registry serves: native ad events.
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public interface INativeAdListener {

    void onAdFailed(NativeAdError error);

    void onAdError(NativeAdError error, INativeAdData adData);

    void onAdSuccess(List<INativeAdData> list);
}
