// Plain stand-in for the Cocos engine's activity: the engine is not rebuilt here. With no GL
// thread, runOnGLThread runs the task on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
