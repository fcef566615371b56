/*
 * Checks what Start leaves behind after a launch: five filled lists, which interstitial exists and
 * whether it has loaded, and the first grid that MainActivity shows. The second test shows that
 * adtype and ads are read again at every launch.
 */
package com.example.jsquare.Shivatattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Job 1: the launcher. */
public class LaunchTest extends AppTest {

    @Test
    public void launcherFillsTheListsLoadsTheAdAndOpensTheShivaGrid() {
        MainActivity main = launch();
        for (List<String> list : Arrays.asList(Start.videolist, Start.videolist1, Start.videolist2,
                Start.videolist3, Start.videolist4)) {
            // Each resource array is expected to hold three entries.
            assertEquals(3, list.size());
        }
        assertTrue(Start.interstitialAd1.isLoaded());
        assertNull(Start.interstitialAd);
        GridView grid = main.findViewById(R.id.gridview_imagetexts);
        assertEquals(3, grid.getChildCount());
        assertEquals(0xFF426CF5, shownColour(cell(grid, 0)));
    }

    @Test
    public void adtypeAndAdsPickTheInterstitialAndASecondStartReplacesTheLists() {
        Start.adtype = "facebook";
        launch();
        // Loaded because Start.onCreate called loadAd.
        assertTrue(Start.interstitialAd.isAdLoaded());
        assertNull(Start.interstitialAd1);

        Start.ads = false;
        // Cleared by hand, because ads false leaves the field as it was; null afterwards then
        // shows that no new ad was made.
        Start.interstitialAd = null;
        launch();
        assertNull(Start.interstitialAd);
        // Still 3 and not 6, because fill clears each list before adding to it.
        assertEquals(3, Start.videolist2.size());
    }
}
