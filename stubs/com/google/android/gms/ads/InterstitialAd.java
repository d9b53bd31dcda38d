// Stand-in for the ad service's interstitial (the real one is not served here). loadAd makes no
// request: it marks the ad loaded and posts onAdLoaded to the listener on the main thread, so a
// listener set right after loadAd is called. show() only logs that it was shown. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    static final String TAG = "InterstitialAd";

    AdListener adListener;
    boolean loaded;

    /**
     * The context is ignored here.
     */
    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; the real ad needs a unit id before it loads.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Nothing appears on the screen, and loaded stays true.
     */
    public void show() {
        Log.i(TAG, "stand-in interstitial shown");
    }
}
