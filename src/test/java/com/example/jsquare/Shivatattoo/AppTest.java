package com.example.jsquare.Shivatattoo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as its launcher does, with Start's settings at their initial values. */
abstract class AppTest {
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
    public void destroyActivities() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The launcher intent from the package manager, through Start, to the activity it opens. */
    MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity start = start(Start.class, launcher);
        return start(MainActivity.class, shadowOf(start).getNextStartedActivity());
    }

    static void idleFor(long millis) {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
