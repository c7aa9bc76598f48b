/*
 * Connects the game's JavaScript layer to Android. The static JS_ methods handle calls going into
 * Java: they forward ad requests to the MkAd singleton, read manifest meta-data, version info and
 * device IDs, send analytics events to Umeng, and save or share images and open URLs. The native*
 * methods carry results back the other way: each one builds a call on the JS objects mk.Ad or
 * mk.Sdk and evaluates it on the GL thread. Every Android call reaches the platform through the
 * Activity held by MkSdk, so MkSdk.init must run before any method that uses it.
 */
package org.cocos2dx.javascript.MkFramework;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.MkFramework.Umeng.Umeng;
import org.cocos2dx.javascript.MkFramework.Utils.OpenUDID_manager;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class MkHelper {

    /**
     * Shared log tag for the ad and SDK entry points; the native* callbacks and JS_postEvent log
     * under "XFXGame_MKHelper" instead.
     */
    public static String TAG = "XFXGame_Mk";

    /****************************** Ad  *******************************/

    public static void JS_clickNativeAd() {
        Log.v(TAG, "点击原生广告");
        MkAd.getInstance().clickNativeAd();
    }

    public static void JS_closeNativeAd() {
        Log.v(TAG, "关闭原生广告");
        MkAd.getInstance().closeNativeAd();
    }

    public static void JS_createNativeAd(String transportStr) {
        Log.v(TAG, "创建原生广告" + transportStr);
        MkAd.getInstance().createNativeAd(transportStr);
    }

    public static void JS_createRewardAd(String transportStr) {
        Log.v(TAG, "创建激励广告, " + transportStr);
        MkAd.getInstance().createRewardAd(transportStr);
    }

    public static void JS_loadRewardAd() {
        Log.v(TAG, "加载激励广告");
        MkAd.getInstance().loadRewardAd();
    }

    public static void JS_showNativeAd() {
        Log.v(TAG, "显示原生广告");
        MkAd.getInstance().showNativeAd();
    }


    public static void JS_showRewardAd() {
        Log.v(TAG, "显示激励广告");
        MkAd.getInstance().showRewardAd();
    }



    /****************************** Sdk  *******************************/

    public static String JS_getAdSupport() {
        // Stays as the empty string if the package lookup throws NameNotFoundException.
        String adSupport = "";
        try {
            // GET_META_DATA is required, because without it ApplicationInfo.metaData is not filled
            // and the "adsupport" key could not be read.
            ApplicationInfo app = MkSdk.getInstance().getActivity().getPackageManager().getApplicationInfo(MkSdk.getInstance().getActivity().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            adSupport = bundle.getString("adsupport");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return adSupport;
    }

    public static String JS_getAndroidId() {
        // Stays null if the settings lookup throws, so JS receives null rather than an ID.
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(MkSdk.getInstance().getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    public static String JS_getPF() {
        String pf = "";
        try {
            ApplicationInfo app = MkSdk.getInstance().getActivity().getPackageManager().getApplicationInfo(MkSdk.getInstance().getActivity().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            // Same lookup as JS_getAdSupport, but it reads the "pf" meta-data key; MkSdk.init
            // passes this value to Umeng as the channel.
            pf = bundle.getString("pf");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pf;
    }

    public static String JS_getUniqueId() {
        // sync runs before the check, so a call can return the ID in the same request once it is
        // available.
        OpenUDID_manager.sync(MkSdk.getInstance().getActivity());
        if (OpenUDID_manager.isInitialized()) {
            return OpenUDID_manager.getOpenUDID();
        } else {
            // JS receives the literal text "undefined" here, not the JS undefined value, so
            // JS-side checks must compare against the string.
            return "undefined";
        }
    }

    public static int JS_getVersionCode() {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = MkSdk.getInstance().getActivity().getApplicationContext().getPackageManager()
                    .getPackageInfo(MkSdk.getInstance().getActivity().getPackageName(), 0);
            // From API 28 (P) onward the long version code replaces the older int field; here it
            // is cast to int, and 0 is returned if the lookup fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                versionCode= (int) packageInfo.getLongVersionCode();
            }else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionCode;
    }

    public static String JS_getVersionName() {
        String versionName = "";
        try {
            PackageInfo packageInfo = MkSdk.getInstance().getActivity().getApplicationContext().getPackageManager()
                    .getPackageInfo(MkSdk.getInstance().getActivity().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionName;
    }

    public static void JS_login(String plugin) {
        Log.v(TAG, "Login === plugin " + plugin);
        MkSdk.getInstance().login(plugin);
    }

    public static void JS_postEvent(String key, String transportStr) {
        Log.v("XFXGame_MKHelper", "JS_postEvent");
        try {
            // Expects a JSON object string such as {"level":3,"mode":"hard"}; malformed input is
            // caught below, and then no event is posted.
            JSONObject jsonObject = new JSONObject(transportStr);
            Map<String, Object> params = new HashMap<>();

            // Copies only top-level keys, so the example becomes {level=3, mode="hard"}; nested
            // objects or arrays go into the map as JSONObject or JSONArray values.
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String name = iterator.next();
                Object value = jsonObject.get(name);
                params.put(name, value);
            }
            Umeng.postEvent(key, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存到相册
     */
    public static void JS_saveToAlbum(String dir, String fileName) {
        Log.v(TAG, dir);
        Log.v(TAG, fileName);
        // The image is identified by dir plus fileName, and fileName also serves as the MediaStore
        // title.
        File file = new File(dir, fileName);
        String filePath = file.getAbsolutePath();
        try {
            // insertImage copies the file into the system image store; a FileNotFoundException is
            // only printed, and the scan broadcast below still runs.
            MediaStore.Images.Media.insertImage(MkSdk.getInstance().getActivity().getContentResolver(), filePath, fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Asks the media scanner to index the original file path as well, so galleries list it
        // without waiting for a rescan.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        MkSdk.getInstance().getActivity().sendBroadcast(intent);
    }

    /**
     * 分享图片
     */
    public static void JS_shareImage(String filePath) {
        File file = new File(filePath);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(MkSdk.getInstance().getActivity(), MkSdk.getInstance().getActivity().getPackageName() + ".fileprovider", file));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        shareIntent.setType("image/*");
        Intent chooser = Intent.createChooser(shareIntent, "分享到");
        if (shareIntent.resolveActivity(MkSdk.getInstance().getActivity().getPackageManager()) != null) {
            MkSdk.getInstance().getActivity().startActivity(chooser);
        }
    }


    public static void JS_skip(String url) {
        Log.v(TAG, url);
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Launching the activity is posted to the UI thread because this entry point may be called
        // from the game's GL thread.
        MkSdk.getInstance().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MkSdk.getInstance().getActivity().startActivity(intent);
            }
        });
    }

    static public void postException(String str1, String str2) {
        Log.v(TAG, str1);
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        String text = String.valueOf(value);
        return text.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Each native* callback wraps evalString in runOnGLThread because the Cocos JS engine runs on
     * the GL thread. Any string argument goes through escapeJs so it cannot end the single-quoted
     * literal early.
     */
    static public void nativeAdError(final String params) {

        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("mk.Ad.jniAdError('" + escapeJs(params) + "')");
            }
        });
    }

    static public void nativeCloseRewardAd() {
        Log.v("XFXGame_MKHelper", "关闭广告");
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("mk.Ad.jniRewardAdClose()");
            }
        });
    }

    static public void nativeCreateRewardAdSuccess() {
        Log.v("XFXGame_MKHelper", "广告创建成功");
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("mk.Ad.jniCreateRewardAdSuccess()");
            }
        });
    }


    static public void nativeLoadRewardAdError(String code, final String msg) {
        // code is only logged. Only msg reaches JS.
        Log.v("XFXGame_MKHelper", "广告加载失败 = " + code);
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("mk.Ad.jniLoadRewardVideoAdError('" + escapeJs(msg) + "')");
            }
        });
    }

    static public void nativeLoadRewardAdSuccess() {
        Log.v("XFXGame_MKHelper", "广告加载成功");
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("mk.Ad.jniLoadRewardVideoAdSuccess()");
            }
        });
    }

    static public void nativeLoginCallback(final String result) {
        Log.v("XFXGame_MKHelper", "登录" + result);
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("mk.Sdk.loginCallback('" + escapeJs(result) + "')");
            }
        });
    }

    static public void nativeRewardVideoAdError(String errorMsg) {
        Log.v("XFXGame_MKHelper", errorMsg);
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("mk.Ad.jniRewardVideoAdError('" + escapeJs(errorMsg) + "')");
            }
        });
    }

    static public void nativeShowNativeAd(String title, String imageUrl) {
        Log.v("XFXGame_MKHelper", "显示原生广告");
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Each argument is escaped and quoted separately, so the JS function receives two
                // string parameters.
                Cocos2dxJavascriptJavaBridge.evalString("mk.Ad.jniShowNativeAd('"+escapeJs(title)+"', '"+escapeJs(imageUrl)+"')");
            }
        });
    }

    static public void nativeVerifyRewardAd() {
        Log.v("XFXGame_MKHelper", "奖励广告");
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("mk.Ad.jniRewardAdVerify()");
            }
        });
    }


}
