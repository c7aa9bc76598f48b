// Plain stand-in for the ad service's SDK, which no registry serves: a loaded native ad.
package com.heytap.msp.mobad.api.params;

import android.view.View;

import java.util.List;

public interface INativeAdData {

    String getTitle();

    List<INativeAdFile> getImgFiles();

    List<INativeAdFile> getIconFiles();

    void onAdShow(View view);

    void onAdClick(View view);
}
