/*
 * Base for the app's Robolectric tests. Before each test it resets Start's static settings, and it
 * keeps every activity it starts so that they can be torn down after the test. Its helpers chain
 * screens as Android would: the intent an activity started next is checked and then used to build
 * the next activity. Main looper time only moves when a helper moves it, in 50 ms steps, so posted
 * and delayed work runs as it falls due. The image helpers also wait in real time, because Picasso
 * decodes on its own threads outside the looper.
 */
package com.example.jsquare.Shivatattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

/** Starts the app as its launcher does, with Start's settings at their initial values. */
@RunWith(RobolectricTestRunner.class)
abstract class AppTest {
    /**
     * Every controller built by start, in order, so that destroyActivities can reach activities
     * that a test left running.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void resetSettings() {
        Start.adtype = "admob";
        Start.ads = true;
        Start.counter = 3;
        Start.increment = 1;
        Start.interstitialAd = null;
        Start.interstitialAd1 = null;
    }

    @After
    public void destroyActivities() throws InterruptedException {
        for (ActivityController<?> controller : started) {
            // Activities that a test already destroyed itself are skipped, so each one is
            // destroyed only once.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
            // MyThread may still post one header update: let it end before the next test.
            if (controller.get() instanceof MainActivity) {
                ((MainActivity) controller.get()).myThread.join(3000);
            }
        }
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, postCreate, resume and visible; the 500
        // ms of looper time then lets posted work such as fragment attachment run before the test
        // looks.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idleFor(500);
        return controller.get();
    }

    /** The launcher intent from the package manager, through Start, to the activity it opens. */
    MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Start finishes at once; opened checks that its next started intent names MainActivity,
        // and that same intent then builds the main screen.
        return start(MainActivity.class, opened(start(Start.class, launcher), MainActivity.class));
    }

    /** Opens the activity that from started, as Android would. */
    <T extends Activity> T follow(Activity from, Class<T> type) {
        return start(type, opened(from, type));
    }

    /**
     * Matches by identity; an activity that was not built through start fails with an
     * AssertionError.
     */
    ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError(activity + " was not started");
    }

    /** Stops and restarts an activity, as when the user comes back to it. */
    void restart(Activity activity) {
        // The controller has to go through pause and stop before restart, to keep Android's
        // lifecycle order; restart and resume then run the code a screen runs when the user
        // returns.
        controller(activity).pause().stop().restart().resume();
    }

    /** Moves the main looper's clock on in steps, running what falls due on the way. */
    static void idleFor(long millis) {
        // For example, 500 ms is ten steps of 50 ms; a value that is not a multiple of 50 rounds
        // up, so 120 ms becomes three steps. Stepping, rather than one jump, lets work posted
        // during one step run at its own due time in a later step.
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static Intent opened(Activity from, Class<?> type) {
        // getNextStartedActivity consumes the intent, so each start can be checked only once; when
        // nothing was started it returns null and this line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The page that MainActivity's pager shows. */
    static Fragment shownPage(MainActivity main) {
        // FragmentStatePagerAdapter gives a true user-visible hint only to the current page, while
        // the neighbouring pages it keeps have false, so the first fragment with a true hint is
        // the one on screen.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        throw new AssertionError("no page shown");
    }

    static GridView shownGrid(MainActivity main) {
        return shownPage(main).getView().findViewById(R.id.gridview_imagetexts);
    }

    static ImageView cell(GridView grid, int position) {
        // getChildAt counts only the cells that are laid out, so position has to be a cell that is
        // on screen.
        return grid.getChildAt(position).findViewById(R.id.gridview_image1);
    }

    /**
     * The image an ImageView shows, once Picasso's threads have delivered it: up to five seconds,
     * moving the main looper's clock on as the real time passes.
     */
    static Bitmap loaded(ImageView image) {
        // At most 250 rounds of 20 ms real sleep plus 50 ms of looper time, which is about five
        // seconds real and 12.5 s on the looper. The loop stops as soon as the drawable is a
        // BitmapDrawable.
        for (int i = 0; i < 250 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            LockSupport.parkNanos(20_000_000);
            idleFor(50);
        }
        // The result is null when no bitmap arrived in time, so shownColour then fails with an
        // exception rather than an assertion.
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
    }

    /** The colour of the image an ImageView shows. */
    static int shownColour(ImageView image) {
        // Only the pixel at 0,0 is compared, so two images count as different only when their
        // top-left corners differ.
        return loaded(image).getPixel(0, 0);
    }

    /** The banner that the screen put into adMobView, if any. */
    static View banner(Activity activity) {
        // Child 0 is null when the screen put nothing into adMobView.
        return ((ViewGroup) activity.findViewById(R.id.adMobView)).getChildAt(0);
    }

    /** Saves the favourites as the image viewer does. */
    static void favourites(Context context, String... images) {
        // Mode 0 is MODE_PRIVATE. commit writes before it returns, so the next screen that starts
        // or restarts reads the new set; with no images, an empty set is stored, which is not the
        // same as a missing key.
        context.getSharedPreferences("fvritwall", 0).edit()
                .putStringSet("userwall", new HashSet<>(Arrays.asList(images))).commit();
    }

    static int drawableId(ImageView image) {
        // The resource id the drawable was created from, so an icon can be compared with an
        // R.drawable id.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Runs a checkads (or checkad) through its branches, every tap being the counter-th, for both
     * ad networks: ads off, no ad, an ad still loading (retried each second until it loads) and
     * a loaded ad. Each must end with the progress dialog gone and type opened.
     */
    static void assertAdBranches(Activity from, Runnable tap, Class<?> type) {
        Start.counter = 1;
        for (String adtype : new String[] {"facebook", "admob"}) {
            Start.adtype = adtype;
            // With ads off, a tap has to open type at once.
            Start.ads = false;
            assertOpens(from, tap, type);
            Start.ads = true;
            // With ads on but no interstitial object at all, a tap has to open type without
            // waiting.
            Start.interstitialAd = null;
            Start.interstitialAd1 = null;
            assertOpens(from, tap, type);

            if (adtype.equals("facebook")) {
                // A new ad that has not loaded: after 2.5 s of retries nothing may have opened
                // yet.
                Start.interstitialAd = new com.facebook.ads.InterstitialAd(from, "test");
            } else {
                Start.interstitialAd1 = new com.google.android.gms.ads.InterstitialAd(from);
            }
            tap.run();
            idleFor(2500);
            assertNull(shadowOf(from).getNextStartedActivity());
            if (adtype.equals("facebook")) {
                // Once the ad reports it is loaded, the next one-second retry has to open type.
                Start.interstitialAd.loadAd();
            } else {
                Start.interstitialAd1.loadAd(new AdRequest.Builder().build());
            }
            idleFor(1000);
            assertOpened(from, type);
            // With the ad already loaded, a new tap has to open type as well.
            assertOpens(from, tap, type);
        }
    }

    private static void assertOpens(Activity from, Runnable tap, Class<?> type) {
        tap.run();
        assertOpened(from, type);
    }

    private static void assertOpened(Activity from, Class<?> type) {
        opened(from, type);
        // getLatestDialog is the last dialog that any code showed; each path is expected to have
        // shown the progress dialog and closed it by the time type opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
