/*
 * Runs once at launch, and the other screens read its static fields directly, so the fields must
 * be set here before those screens open. onCreate first replaces each list's contents with a
 * string array from resources. Then, only when ads is true, it creates one interstitial and starts
 * it loading. Last, it starts MainActivity and finishes, so Back from MainActivity does not come
 * back here. The settings are plain mutable statics that last as long as the process does.
 */
package com.example.jsquare.Shivatattoo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Launcher: holds the app's settings, fills the five tab lists from res/values/arrays.xml, loads
 * the interstitial of adtype when ads are on, and opens MainActivity.
 */
public class Start extends AppCompatActivity {
    // "facebook" or "admob" pick the ad network; any other word shows no banner.
    public static String adtype = "admob";
    public static String fbanner = "fb-banner-placement";
    public static String gbanner = "admob-banner-unit";
    /**
     * When false, onCreate creates no interstitial, and both interstitial fields keep whatever
     * they held before.
     */
    public static boolean ads = true;
    // Every counter-th tap goes through an interstitial; increment counts the taps.
    public static int counter = 3;
    public static int increment = 1;
    /**
     * onCreate sets at most one of these two; the other keeps its earlier value, which is null on
     * the first launch.
     */
    public static com.facebook.ads.InterstitialAd interstitialAd;
    public static InterstitialAd interstitialAd1;
    // Tabs 0 to 4: Shiva, Angry, Snake, Trishul, Tandav.
    public static ArrayList<String> videolist = new ArrayList<>();
    public static ArrayList<String> videolist1 = new ArrayList<>();
    public static ArrayList<String> videolist2 = new ArrayList<>();
    public static ArrayList<String> videolist3 = new ArrayList<>();
    public static ArrayList<String> videolist4 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fill(videolist, R.array.shiva);
        fill(videolist1, R.array.angry);
        fill(videolist2, R.array.snake);
        fill(videolist3, R.array.trishul);
        fill(videolist4, R.array.tandav);

        if (ads) {
            // Every adtype except "facebook", including words that show no banner, takes the AdMob
            // branch here.
            if (adtype.equals("facebook")) {
                interstitialAd = new com.facebook.ads.InterstitialAd(this, "fb-interstitial-placement");
                interstitialAd.loadAd();
            } else {
                interstitialAd1 = new InterstitialAd(this);
                interstitialAd1.setAdUnitId("admob-interstitial-unit");
                interstitialAd1.loadAd(new AdRequest.Builder().build());
            }
        }

        startActivity(new Intent(Start.this, MainActivity.class));
        // Finishing takes Start off the back stack, so it runs only when the app is launched
        // again.
        finish();
    }

    private void fill(ArrayList<String> list, int images) {
        // The list is cleared first, so a second launch in the same process replaces the entries
        // rather than appending: without it, three entries would become six.
        list.clear();
        Collections.addAll(list, getResources().getStringArray(images));
    }
}
