// Stand-in for the Google Mobile Ads SDK: no ad network is reached from here.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Holds no width or height, unlike the SDK's banner size of 320x50.
     */
    public static final AdSize BANNER = new AdSize();
}
