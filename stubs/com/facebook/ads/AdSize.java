// Stand-in for the Facebook Audience Network SDK: no ad network is reached from here.
package com.facebook.ads;

public class AdSize {
    /**
     * Carries no size here, unlike the SDK, where it means a banner 50 pixels high.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
