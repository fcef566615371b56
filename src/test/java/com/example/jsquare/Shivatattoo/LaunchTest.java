package com.example.jsquare.Shivatattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {

    @Test
    public void launcherFillsListsLoadsTheAdAndOpensMainActivity() {
        MainActivity main = launch();
        assertEquals(3, Start.videolist.size());
        assertEquals(3, Start.videolist4.size());
        assertTrue(Start.interstitialAd1.isLoaded());
        GridView grid = main.findViewById(R.id.gridview_imagetexts);
        assertEquals(3, grid.getAdapter().getCount());
    }
}
