/*
 * Places AdMob banner ads over a Cocos2d-x activity and passes their events to native code. The
 * create methods build FrameLayout parameters that pin a banner to the top or bottom edge, centred
 * horizontally. They hand these to createAdView, which builds, attaches and loads the banner on
 * the UI thread and appends it to a static list. Banners are addressed by their position in that
 * list, so hideAdView and showAdView take an index in creation order, starting at zero. One static
 * listener serves every banner and forwards each event without telling which banner raised it.
 */
package com.admob.AdmobModule;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdmobModule {
    /**
     * Holds banners in creation order; entries are only added, never removed, so an index stays
     * valid for the life of the process.
     */
    private static ArrayList<AdView> _arrAdViews = new ArrayList<>();
    /**
     * Shared by all banners; each callback logs and then calls the native method of the same name,
     * which throws UnsatisfiedLinkError if the native library is not loaded by then.
     */
    private static AdListener sAdListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            Log.d("AdmobModule", "広告取得成功[java側]");
            AdmobModule.onAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.d("AdmobModule", "広告取得失敗[java側]");
            // Only four error codes get a named log line; any other code skips straight to the
            // native callback.
            if (errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
                Log.d("AdmobModule", "広告取得失敗[ERROR_CODE_INTERNAL_ERROR]");
            }
            else if (errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST) {
                Log.d("AdmobModule", "広告取得失敗[ERROR_CODE_INVALID_REQUEST]");
            }
            else if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                Log.d("AdmobModule", "広告取得失敗[ERROR_CODE_NETWORK_ERROR]");
            }
            else if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
                Log.d("AdmobModule", "広告取得失敗[ERROR_CODE_NO_FILL]");
            }

            AdmobModule.onAdFailedToLoad();
        }

        @Override
        public void onAdOpened() {
            Log.d("AdmobModule", "onAdOpened[java側]");
            AdmobModule.onAdOpened();
        }

        @Override
        public void onAdClosed() {
            Log.d("AdmobModule", "onAdClosed[java側]");
            AdmobModule.onAdClosed();
        }

        @Override
        public void onAdLeftApplication() {
            Log.d("AdmobModule", "onAdLeftApplication[java側]");
            AdmobModule.onAdLeftApplication();
        }
    };

    public static void createAdViewTop(final String unitID, boolean bCustomSize) {
        Log.d("AdmobModule", "createAdViewTop:[" + unitID + "]");

        FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Anchors the banner to the top edge, centred horizontally, inside the activity's content
        // frame.
        adLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        createAdView(unitID, adLayoutParams);
    }

    public static void createAdViewBottom(final String unitID, boolean bCustomSize) {
        Log.d("AdmobModule", "createAdViewBottom:[" + unitID + "]");
        FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        adLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        createAdView(unitID, adLayoutParams);
    }

    public static void createAdViewFromBottom(final String unitID, final float fH, boolean bCustomSize) {
        Log.d("AdmobModule", "createAdViewFromBottom:[" + unitID + "]");
        FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        adLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The float offset is truncated, not rounded, so 50.7 becomes a 50 pixel margin that lifts
        // the banner above the bottom edge.
        adLayoutParams.bottomMargin = (int)fH;

        createAdView(unitID, adLayoutParams);
    }

    public static void createAdView(final String unitID, final FrameLayout.LayoutParams lparams) {
        // Views may only be touched on the UI thread, so the work is posted there; the banner
        // reaches the list only when this runnable runs, which may be after createAdView returns.
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("AdmobModule", "Banner init UnitID:[" + unitID + "]");


                AdView admobView = new AdView(activity);
                admobView.setAdUnitId(unitID); //広告ID
                // The size is the standard banner for every unit ID.
                admobView.setAdSize(AdSize.BANNER);

                //リスナを接続
                admobView.setAdListener(sAdListener);

                // addContentViewにより、既存の表示に重ねてAdViewを表示する
                activity.addContentView(admobView, lparams);

                // 広告の読み込み(バナー表示)
                final AdRequest adRequest = new AdRequest.Builder().build();
                admobView.loadAd(adRequest);

                // Added after loadAd, so the index it gets equals the number of banners created
                // before it.
                _arrAdViews.add(admobView);
            }
        });
    }

    public static void hideAdView(final int index) {
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The index must name a banner already in the list; ArrayList.get throws
                // IndexOutOfBoundsException otherwise, for example index 1 when only one banner
                // exists.
                final AdView adview = _arrAdViews.get(index);
                if(adview != null) {
                    // Skips a banner that is already hidden so pause is not repeated; GONE also
                    // frees its layout space.
                    if (adview.getVisibility() != View.GONE) {
                        Log.d("AdmobModule", "hideAdView");
                        adview.pause();
                        adview.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public static void showAdView(final int index) {
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AdView adview = _arrAdViews.get(index);
                if(adview != null) {
                    // Resumes only a banner that is not visible, mirroring hideAdView; a freshly
                    // created banner is already visible, so showing it does nothing.
                    if (adview.getVisibility() != View.VISIBLE) {
                        Log.d("AdmobModule", "showAdView");
                        adview.resume();
                        adview.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Implemented in native code; they take no arguments, so the native side learns only the event
     * type.
     */
    public static native void onAdLoaded();
    public static native void onAdFailedToLoad();
    public static native void onAdOpened();
    public static native void onAdClosed();
    public static native void onAdLeftApplication();
}
