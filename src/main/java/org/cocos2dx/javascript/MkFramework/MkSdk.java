/*
 * Owns the single MkSdk instance and the static Activity that MkHelper uses for every Android
 * call. init stores that Activity and then configures Umeng analytics: the app key comes from the
 * manifest meta-data "umengid" and the channel from MkHelper.JS_getPF. Until init runs,
 * getActivity returns null. The lifecycle hooks and login only log the call or do nothing.
 */
package org.cocos2dx.javascript.MkFramework;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MkSdk {


    private static MkSdk instance;

    private static final String SP_IS_FIRST_ENTER_APP = "SP_IS_FIRST_ENTER_APP";

    /**
     * Static, so whichever Activity init last received is shared with every caller of getActivity.
     */
    private static Activity main_activity = null;

    private String TAG = "XFXGame_Mk";
    private boolean showDialog = true;

    public static MkSdk getInstance() {
        if (instance == null) {
            instance = new MkSdk();
        }
        return instance;
    }

    public Activity getActivity() {
        return main_activity;
    }

    public String getAdSupport() {
        return MkHelper.JS_getAdSupport();
    }

    public String getPF() {
        return MkHelper.JS_getPF();
    }

    public void init(Activity activity) {
        // Must be assigned before the lookups below, because getActivity and getPF both read this
        // field.
        main_activity = activity;

        String appKey = "";
        try {
            ApplicationInfo app = getInstance().getActivity().getPackageManager().getApplicationInfo(getInstance().getActivity().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            appKey = bundle.getString("umengid");

            // 初始化Umeng sdk
            UMConfigure.init(getInstance().getActivity(), appKey, getInstance().getPF(), UMConfigure.DEVICE_TYPE_PHONE, "");
            // 是否开启log日志
            UMConfigure.setLogEnabled(false);
            // 统计模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }


    public void login(String plugin) {
        Log.v(TAG, "登录 " + plugin);
        switch (plugin) {
            case "qq":

                break;
            case "weixin":
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is logged; resultCode and data are ignored.
        Log.v(TAG, String.valueOf(requestCode));
    }

    public void onRestart() {
    }

    public void onNewIntent(Intent newIntent) {
        Log.v(TAG, "onNewIntent");
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
