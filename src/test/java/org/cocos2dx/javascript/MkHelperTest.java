/*
 * Checks MkHelper's JavaScript-facing calls against Robolectric's fake Android services: app facts
 * from the manifest and settings, Umeng events through a recording shadow, saving and sharing
 * images, opening links, and logging. Each test starts from a launched activity, with logs and
 * recorded events cleared.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.launch;
import static org.cocos2dx.javascript.AppActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.MkFramework.MkHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Puts the ShadowMobclickAgent below in place of MobclickAgent for these tests, so events are
 * recorded instead of sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MkHelperTest.ShadowMobclickAgent.class)
public class MkHelperTest {

    /** Records the events posted to Umeng. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Static, so it survives between tests; start clears it after launch, which also drops any
         * events posted during the start.
         */
        static final List<Object[]> events = new ArrayList<>();

        @Implementation
        protected static void onEventObject(Context context, String key, Map<String, Object> params) {
            events.add(new Object[] {key, params});
        }
    }

    private AppActivity activity;

    @Before
    public void start() {
        activity = launch();
        ShadowMobclickAgent.events.clear();
    }

    /**
     * Writes a real 4 by 4 PNG into the app's files directory, so the code under test gets a
     * decodable image; try-with-resources closes the stream even on failure.
     */
    private File png(String name) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void appFactsComeFromManifestAndDevice() {
        // Robolectric keeps secure settings in memory, so this sets the Android id the helper must
        // return.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        // Platform, ad support, version code 1 and version name 1.0 are expected from the app's
        // manifest and build.
        assertEquals("YOUR_PF", MkHelper.JS_getPF());
        assertEquals("YOUR_AD_SUPPORT", MkHelper.JS_getAdSupport());
        assertEquals(1, MkHelper.JS_getVersionCode());
        assertEquals("1.0", MkHelper.JS_getVersionName());
        assertEquals("a1b2c3", MkHelper.JS_getAndroidId());
        // The unique id only has to be non-empty and the same on a second call.
        String id = MkHelper.JS_getUniqueId();
        assertFalse(id.isEmpty());
        assertEquals(id, MkHelper.JS_getUniqueId());
    }

    @Test
    public void postEventSendsTopLevelKeysAndSkipsBadJson() {
        // Top-level JSON keys become the map, with the number kept as the Integer 3; the malformed
        // second event posts nothing at all.
        MkHelper.JS_postEvent("level_end", "{\"level\": 3, \"result\": \"win\"}");
        MkHelper.JS_postEvent("broken", "{level");

        assertEquals(1, ShadowMobclickAgent.events.size());
        assertEquals("level_end", ShadowMobclickAgent.events.get(0)[0]);
        assertEquals(Map.of("level", 3, "result", "win"), ShadowMobclickAgent.events.get(0)[1]);
    }

    @Test
    public void saveToAlbumInsertsImageAndAsksForScan() throws Exception {
        File file = png("shot.png");

        MkHelper.JS_saveToAlbum(file.getParent(), "shot.png");

        // Expected: one insert into external images carrying the file's display name, then a
        // media-scanner broadcast for the file's own URI.
        ShadowContentResolver.InsertStatement insert = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("shot.png", insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
    }

    @Test
    public void shareImageOpensChooserOnlyWhenAnAppTakesIt() throws Exception {
        File file = png("share.png");
        // No activity accepts a shared image yet, so nothing may be started.
        MkHelper.JS_shareImage(file.getPath());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Registers one app with an ACTION_SEND filter for any image type, the match that opening
        // the chooser needs.
        ComponentName app = new ComponentName("com.example.share", "com.example.share.Send");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
        MkHelper.JS_shareImage(file.getPath());

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream is expected as a content URI from the app's FileProvider, with the files
        // directory mapped under files/.
        assertEquals(Uri.parse("content://org.cocos2dx.javascript.fileprovider/files/share.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void skipOpensLink() {
        MkHelper.JS_skip("https://example.com/more");

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/more"), view.getData());
    }

    @Test
    public void loginAndExceptionsAreLogged() {
        // Login is expected to log two lines that name the plugin.
        MkHelper.JS_login("qq");
        // Only the message is expected in the log, not the stack text.
        MkHelper.postException("boom", "stack");

        assertEquals(List.of("Login === plugin qq", "登录 qq", "boom"), logs(MkHelper.TAG));
    }
}
