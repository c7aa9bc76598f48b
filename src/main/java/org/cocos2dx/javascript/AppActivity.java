/*
 * Entry activity of the game. onCreate records the activity as the shared instance, then sets up
 * the SDK wrapper and after it the ad wrapper. Every later lifecycle callback calls the superclass
 * first and then forwards to the wrappers. MkSdk receives all callbacks, including new intents and
 * activity results, while MkAd receives only resume, pause and destroy.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.javascript.MkFramework.MkAd;
import org.cocos2dx.javascript.MkFramework.MkSdk;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's start. Sets up MkSdk, then MkAd, and hands the lifecycle calls on to them.
 */
public class AppActivity extends Cocos2dxActivity {

    private static AppActivity instance;

    /**
     * Null until the first onCreate; after that, the most recently created activity.
     */
    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the wrappers are set up, so getInstance already returns this activity
        // while they initialize.
        instance = this;
        // MkSdk first: MkAd and MkHelper read the activity through it.
        MkSdk.getInstance().init(this);
        MkAd.getInstance().init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MkSdk.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MkSdk.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MkSdk.getInstance().onResume();
        MkAd.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MkSdk.getInstance().onPause();
        MkAd.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        MkSdk.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MkSdk.getInstance().onDestroy();
        MkAd.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only MkSdk sees new intents and activity results; MkAd is not told of them.
        MkSdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MkSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
