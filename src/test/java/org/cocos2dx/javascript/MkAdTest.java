/*
 * Drives ads through MkHelper's JavaScript-facing calls and checks the scripts sent back. The ad
 * SDK classes here answer synchronously: a rewarded video plays to its end at once, and a native
 * ad's title and image come from its position id.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.js;
import static org.cocos2dx.javascript.AppActivityTest.launch;
import static org.cocos2dx.javascript.AppActivityTest.logs;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;

import java.lang.reflect.Field;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.javascript.MkFramework.MkAd;
import org.cocos2dx.javascript.MkFramework.MkHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MkAdTest {

    @Before
    public void start() {
        // The start already created and loaded a rewarded ad; launch clears those messages.
        launch();
    }

    @Test
    public void rewardAdShownAfterLoadIsVerifiedAndClosed() {
        // The first message is this load's success. Within showAd the SDK then calls start,
        // reward, complete and close in order, and the test expects the next ad's create and load
        // ahead of verify and close.
        MkHelper.JS_loadRewardAd();
        MkHelper.JS_showRewardAd();

        // Playing makes the next rewarded ad at once.
        assertEquals(Arrays.asList("mk.Ad.jniLoadRewardVideoAdSuccess()",
                "mk.Ad.jniCreateRewardAdSuccess()", "mk.Ad.jniLoadRewardVideoAdSuccess()",
                "mk.Ad.jniRewardAdVerify()", "mk.Ad.jniRewardAdClose()"), js());
    }

    @Test
    public void rewardAdThatFailedToLoadIsRemadeInsteadOfShown() {
        // An empty position id makes the load fail. Showing an ad that is not ready is expected to
        // remake and reload it, and that load fails again.
        MkHelper.JS_createRewardAd("");
        MkHelper.JS_showRewardAd();

        String created = "mk.Ad.jniCreateRewardAdSuccess()";
        // Each doubled backslash leaves one backslash before a quote, escaping it inside the
        // single-quoted JavaScript string.
        String error = "mk.Ad.jniLoadRewardVideoAdError('no reward video ad for position \\'\\'')";
        assertEquals(Arrays.asList(created, error, created, error), js());
    }

    @Test
    public void nativeAdShowsTitleAndImageAndReportsImpression() {
        // An apostrophe in the id checks that both the title and the image URL built from it get
        // escaped in the script.
        MkHelper.JS_createNativeAd("it's");
        MkHelper.JS_showNativeAd();

        assertEquals(Collections.singletonList(
                "mk.Ad.jniShowNativeAd('Ad it\\'s', 'http://localhost/ad/it\\'s.png')"), js());
        assertEquals("impression it's", logs(NativeAd.TAG).get(0));
    }

    @Test
    public void nativeAdWithNoImagesShowsItsIcon() throws Exception {
        INativeAdFile icon = () -> "icon.png";
        // Replaces the loaded ad data by reflection with data whose image list is empty, so
        // showing must fall back to the first icon.
        Field data = MkAd.class.getDeclaredField("mINativeAdData");
        data.setAccessible(true);
        data.set(MkAd.getInstance(), new INativeAdData() {
            public String getTitle() { return "Icon ad"; }
            public List<INativeAdFile> getImgFiles() { return Collections.emptyList(); }
            public List<INativeAdFile> getIconFiles() { return Collections.singletonList(icon); }
            public void onAdShow(View view) { }
            public void onAdClick(View view) { }
        });
        MkHelper.JS_showNativeAd();

        assertEquals(Collections.singletonList("mk.Ad.jniShowNativeAd('Icon ad', 'icon.png')"), js());
    }

    @Test
    public void nativeAdThatFailsToLoadTellsJavaScript() {
        MkHelper.JS_createNativeAd("");

        assertEquals(Collections.singletonList("mk.Ad.jniAdError('no native ad for position \\'\\'')"), js());
    }

    @Test
    public void nativeAdClickIsReported() {
        // No create call here: the click reaches the native ad loaded during start, whose
        // onAdClick logs its position id.
        MkHelper.JS_clickNativeAd();

        assertEquals(Collections.singletonList("click YOUR_NATIVE_POS_ID"), logs(NativeAd.TAG));
    }
}
