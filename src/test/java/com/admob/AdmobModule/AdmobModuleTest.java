/*
 * Tests AdmobModule against a fresh activity. Banners must land in the content view in creation
 * order, with the expected gravity and margin. Hide and show must act on one index only. Each
 * listener event must reach its native method, and each load error code must produce its own log
 * line. Native calls are read from ShadowAdmobModule's static list, and log lines from ShadowLog.
 */
package com.admob.AdmobModule;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdmobModule.class)
public class AdmobModuleTest {
    private ViewGroup content;

    @Before
    public void startGame() {
        // Both lists are static, so they are emptied before the activity starts. Otherwise banners
        // left over from an earlier test would shift every index used below.
        ReflectionHelpers.setStaticField(AdmobModule.class, "_arrAdViews", new ArrayList<>());
        ShadowAdmobModule.calls.clear();
        content = Robolectric.setupActivity(Cocos2dxActivity.class).findViewById(android.R.id.content);
    }

    private FrameLayout.LayoutParams params(int child) {
        return (FrameLayout.LayoutParams) content.getChildAt(child).getLayoutParams();
    }

    private int visibility(int child) {
        return content.getChildAt(child).getVisibility();
    }

    @Test
    public void bannersArePlacedNumberedAndLoaded() {
        AdmobModule.createAdViewTop("top", false);
        AdmobModule.createAdViewBottom("bottom", false);
        AdmobModule.createAdViewFromBottom("raised", 120f, false);
        // The empty unit id makes loadAd fail. The banner still counts as the fourth child, but it
        // adds onAdFailedToLoad to the calls.
        AdmobModule.createAdViewTop("", false);

        assertEquals(4, content.getChildCount());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params(0).gravity);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params(1).gravity);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params(2).gravity);
        assertEquals(120, params(2).bottomMargin);
        assertEquals(Arrays.asList("onAdLoaded", "onAdLoaded", "onAdLoaded", "onAdFailedToLoad"), ShadowAdmobModule.calls);
        AdmobModule.hideAdView(2);
        assertEquals(View.GONE, visibility(2));
        AdmobModule.showAdView(2);
        assertEquals(View.VISIBLE, visibility(2));
    }

    @Test
    public void hideAndShowTouchOnlyTheIndexedBanner() {
        AdmobModule.createAdViewTop("top", false);
        AdmobModule.createAdViewBottom("bottom", false);
        AdmobModule.hideAdView(1);
        // Hiding the same banner twice must leave exactly one "hideAdView" log line, and banner 0
        // must stay visible.
        AdmobModule.hideAdView(1);
        assertEquals(View.VISIBLE, visibility(0));
        assertEquals(View.GONE, visibility(1));
        assertEquals(1, ShadowLog.getLogsForTag("AdmobModule").stream().filter(l -> l.msg.equals("hideAdView")).count());

        AdmobModule.showAdView(1);
        assertEquals(View.VISIBLE, visibility(1));
        // Setting INVISIBLE directly checks that showAdView also restores VISIBLE from that state,
        // not only from GONE.
        content.getChildAt(0).setVisibility(View.INVISIBLE);
        AdmobModule.showAdView(0);
        assertEquals(View.VISIBLE, visibility(0));
    }

    @Test
    public void eventsReachTheirNativeMethodsAndErrorCodesTheirLogLines() {
        AdListener listener = ReflectionHelpers.getStaticField(AdmobModule.class, "sAdListener");
        listener.onAdLoaded();
        listener.onAdOpened();
        listener.onAdClosed();
        listener.onAdLeftApplication();
        listener.onAdFailedToLoad(0);
        assertEquals(Arrays.asList("onAdLoaded", "onAdOpened", "onAdClosed", "onAdLeftApplication", "onAdFailedToLoad"),
                ShadowAdmobModule.calls);

        String[] lines = {"[ERROR_CODE_INTERNAL_ERROR]", "[ERROR_CODE_INVALID_REQUEST]", "[ERROR_CODE_NETWORK_ERROR]",
                "[ERROR_CODE_NO_FILL]", "[java側]"};
        // Codes 0 to 3 match the four AdRequest error constants and expect their names in
        // brackets. Code 4 matches none of them and expects the last entry. The log is cleared on
        // each pass, and only its newest line is compared.
        for (int code = 0; code < lines.length; code++) {
            ShadowLog.clear();
            listener.onAdFailedToLoad(code);
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdmobModule");
            assertEquals("広告取得失敗" + lines[code], logs.get(logs.size() - 1).msg);
        }
    }
}
