/*
 * Runs the activity under Robolectric and reads what it sent to JavaScript from the log, because
 * the JavaScript bridge here logs each script under its tag. The helpers here are shared by the
 * other tests.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.umeng.commonsdk.UMConfigure;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.MkFramework.MkSdk;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the game as Android would. Running this test is how the program starts here.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** Launches AppActivity and forgets what the start logged. */
    static AppActivity launch() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Clears the start's log lines, so that a test's js() and logs() show only what the test
        // itself caused.
        ShadowLog.reset();
        return activity;
    }

    /** The messages logged under tag, in order. */
    static List<String> logs(String tag) {
        // Drops tag and level, keeping only the message text.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The scripts that went to JavaScript, in order. */
    static List<String> js() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    @Test
    public void startSetsUpUmengAndAdsAndAnswersJavaScript() {
        // Builds the activity directly instead of calling launch, so the start's own scripts stay
        // in the log to be checked.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertSame(activity, AppActivity.getInstance());
        assertSame(activity, MkSdk.getInstance().getActivity());
        assertTrue(UMConfigure.getInitStatus());
        // The start itself is expected to create a rewarded ad and load it successfully.
        assertEquals(Arrays.asList("mk.Ad.jniCreateRewardAdSuccess()", "mk.Ad.jniLoadRewardVideoAdSuccess()"), js());
    }
}
