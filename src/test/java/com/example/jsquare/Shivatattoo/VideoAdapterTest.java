/*
 * Tests the cells of the launch page's grid. Each cell has to load its image and hide its spinner
 * and wait text. A tap opens the viewer with the cell's position and category 0, and with counter
 * at 3 the third tap goes to the ad path instead. The last test runs AppTest's full ad walk on one
 * cell.
 */
package com.example.jsquare.Shivatattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;

/** Jobs 3 and 5: a category grid's cells, and opening an image from them. */
public class VideoAdapterTest extends AppTest {

    @Test
    public void eachCellShowsItsImageAndHidesItsSpinnerOnceLoaded() {
        GridView grid = launch().findViewById(R.id.gridview_imagetexts);
        // The corner colours expected for the launch list's three images, in order.
        int[] colours = {0xFF426CF5, 0xFF29B6F6, 0xFF1DE9B6};
        for (int i = 0; i < 3; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(colours[i], shownColour((ImageView) cell.findViewById(R.id.gridview_image1)));
            assertEquals(View.GONE, cell.findViewById(R.id.homeprogress).getVisibility());
            assertEquals(View.GONE, cell.findViewById(R.id.txtwait).getVisibility());
        }
    }

    @Test
    public void tapsOpenTheViewerAndEveryThirdGoesThroughTheAd() {
        MainActivity main = launch();
        GridView grid = main.findViewById(R.id.gridview_imagetexts);
        // An AdMob interstitial that is never loaded, so a tap that reaches the ad path waits
        // instead of opening.
        Start.interstitialAd1 = new InterstitialAd(main);
        // With counter 3 and increment starting at 1, the first and second taps have to open the
        // viewer directly.
        for (int tap = 0; tap < 2; tap++) {
            cell(grid, tap).performClick();
            Intent viewer = opened(main, ImageviewActivtiy.class);
            assertEquals(tap, viewer.getIntExtra("pos", -1));
            assertEquals(0, viewer.getIntExtra("ss", -1));
            assertEquals(0, viewer.getIntExtra("typ", -1));
        }
        cell(grid, 2).performClick();
        // The third tap starts nothing while the ad has not loaded, and increment is back at 1, so
        // the tap count has started over.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(1, Start.increment);
    }

    @Test
    public void checkadsOpensTheViewerOnEachBranch() {
        MainActivity main = launch();
        // Cell 1, so each branch has to carry "pos" 1.
        View cell = cell((GridView) main.findViewById(R.id.gridview_imagetexts), 1);
        assertAdBranches(main, cell::performClick, ImageviewActivtiy.class);
    }
}
