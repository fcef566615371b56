// Stand-in for the Facebook Audience Network SDK: counts as loaded once loadAd is called; show
// displays nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Loaded at once here; in the SDK, loadAd only starts a request, and isAdLoaded stays false
     * until that request completes.
     */
    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
    }
}
