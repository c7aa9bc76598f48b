// Plain stand-in for the ad service's SDK, which no registry serves: a native ad's load error.
package com.heytap.msp.mobad.api.params;

public class NativeAdError {

    public final int code;
    public final String msg;

    public NativeAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
