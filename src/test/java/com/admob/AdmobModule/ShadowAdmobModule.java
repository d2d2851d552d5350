/*
 * Each native callback appends its name to one static list, which gives tests the order of
 * callbacks; tests must clear the list themselves.
 */
package com.admob.AdmobModule;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Plays the game's native side: implements AdmobModule's native methods and records each call. */
@Implements(AdmobModule.class)
public class ShadowAdmobModule {
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void onAdLoaded() {
        calls.add("onAdLoaded");
    }

    @Implementation
    protected static void onAdFailedToLoad() {
        calls.add("onAdFailedToLoad");
    }

    @Implementation
    protected static void onAdOpened() {
        calls.add("onAdOpened");
    }

    @Implementation
    protected static void onAdClosed() {
        calls.add("onAdClosed");
    }

    @Implementation
    protected static void onAdLeftApplication() {
        calls.add("onAdLeftApplication");
    }
}
