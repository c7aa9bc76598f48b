// Plain stand-in for the ad service's SDK, which no registry serves: records that it is set up.
package com.heytap.msp.mobad.api;

import android.content.Context;

public class MobAdManager {

    private static final MobAdManager instance = new MobAdManager();

    private boolean initialized;

    public static MobAdManager getInstance() {
        return instance;
    }

    /**
     * Only sets a flag; the real init uses its arguments.
     */
    public void init(Context context, String appId, InitParams initParams) {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
