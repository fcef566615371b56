/*
 * A runnable demonstration rather than a check. It launches the app as the other tests do and
 * prints what MainActivity shows: the header, every tab with the selected one marked, and each
 * cell of the first grid with its address and its bitmap's size and corner colour. Beyond what
 * launch itself checks it asserts nothing, so it passes whenever the app reaches MainActivity.
 */
package com.example.jsquare.Shivatattoo;

import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the app from its launcher as a user does, under Robolectric, and prints the screen it
 * reaches: mvn -B test -Dtest=StartApp
 */
public class StartApp extends AppTest {

    @Test
    public void run() {
        MainActivity main = launch();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        System.out.println("Header: " + ((TextView) main.findViewById(R.id.textheder)).getText());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The selected tab's line ends with " (shown)".
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + i + ": " + tabs.getTabAt(i).getText() + (tabs.getSelectedTabPosition() == i ? " (shown)" : ""));
        }
        GridView grid = main.findViewById(R.id.gridview_imagetexts);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // loaded waits up to five seconds for each cell; a cell that gets no bitmap prints
            // "(not loaded)" instead of failing.
            Bitmap bitmap = loaded(cell(grid, i));
            // Cell i is paired with Start.videolist because the launch grid is tab 0's list; the
            // mask drops alpha, so %06X prints six hex digits of colour.
            System.out.println("Image " + i + ": " + Start.videolist.get(i) + (bitmap == null ? " (not loaded)"
                    : String.format(" shown, %dx%d, colour #%06X", bitmap.getWidth(), bitmap.getHeight(), bitmap.getPixel(0, 0) & 0xFFFFFF)));
        }
    }
}
