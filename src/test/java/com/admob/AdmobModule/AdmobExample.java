/*
 * Walks AdmobModule through a fixed series of banner calls inside a Robolectric activity. After
 * each call it prints the native callbacks that ShadowAdmobModule recorded, then the gravity,
 * bottom margin and visibility of every banner in the content view.
 */
package com.admob.AdmobModule;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Plays the game's native side once and prints what happens; run with -Dtest=AdmobExample. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdmobModule.class)
public class AdmobExample {
    private ViewGroup content;

    /**
     * Runs the action and then drains ShadowAdmobModule.calls, so each step lists only its own
     * callbacks. Every child of content must hold FrameLayout.LayoutParams, or the cast throws.
     */
    private void step(String name, Runnable action) {
        action.run();
        System.out.println(name);
        ShadowAdmobModule.calls.forEach(call -> System.out.println("  native " + call + "()"));
        ShadowAdmobModule.calls.clear();
        for (int i = 0; i < content.getChildCount(); i++) {
            View banner = content.getChildAt(i);
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) banner.getLayoutParams();
            System.out.println("  banner " + i + ": " + Gravity.toString(p.gravity) + ", bottom margin " + p.bottomMargin
                    + ", " + (banner.getVisibility() == View.VISIBLE ? "visible" : "gone"));
        }
    }

    @Test
    public void run() {
        content = Robolectric.setupActivity(Cocos2dxActivity.class).findViewById(android.R.id.content);
        step("createAdViewTop(\"top\")", () -> AdmobModule.createAdViewTop("top", false));
        step("createAdViewBottom(\"bottom\")", () -> AdmobModule.createAdViewBottom("bottom", false));
        // The 100 becomes the banner's bottom margin, so this step prints "bottom margin 100".
        step("createAdViewFromBottom(\"raised\", 100)", () -> AdmobModule.createAdViewFromBottom("raised", 100f, false));
        // With an empty unit id, AdView.loadAd reports an invalid request, so this step lists
        // onAdFailedToLoad.
        step("createAdViewBottom(\"\")", () -> AdmobModule.createAdViewBottom("", false));
        step("hideAdView(1)", () -> AdmobModule.hideAdView(1));
        step("showAdView(1)", () -> AdmobModule.showAdView(1));
    }
}
