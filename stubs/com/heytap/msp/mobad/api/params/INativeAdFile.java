// Plain stand-in for the ad service's SDK, which no registry serves: an image of a native ad.
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {

    String getUrl();
}
