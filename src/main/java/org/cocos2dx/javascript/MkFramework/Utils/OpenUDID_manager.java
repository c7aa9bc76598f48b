/*
 * Keeps one random device id per install. sync loads it from private preferences, or creates a new
 * UUID and stores it when none is saved, and the getters read the static copy that sync filled.
 */
package org.cocos2dx.javascript.MkFramework.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * An id for this device, made once at random and kept in the app's SharedPreferences.
 */
public class OpenUDID_manager {

    private static final String PREFS_NAME = "openudid_prefs";
    private static final String PREF_KEY = "openudid";

    private static String openUDID = null;

    public static void sync(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        openUDID = prefs.getString(PREF_KEY, null);
        if (openUDID == null) {
            openUDID = UUID.randomUUID().toString();
            // apply writes in the background, so the new id is usable at once, even before it
            // reaches disk.
            prefs.edit().putString(PREF_KEY, openUDID).apply();
        }
    }

    public static boolean isInitialized() {
        return openUDID != null;
    }

    /**
     * Null until sync has run.
     */
    public static String getOpenUDID() {
        return openUDID;
    }
}
