// Plain stand-in for the Cocos engine's JavaScript bridge: there is no JavaScript engine here, so
// each script is written to the Android log under TAG, where a run or a test reads it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
