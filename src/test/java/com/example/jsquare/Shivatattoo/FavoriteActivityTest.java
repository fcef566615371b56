/*
 * Drives FavoriteActivity together with the screens around it. Favourites are written straight
 * into SharedPreferences before the screen opens, and each step is checked through the intent it
 * starts. The first test goes from MainActivity's button to the grid, into the viewer with "ss" 1,
 * and back with the tab number. The second covers the empty cases, and the third runs AppTest's ad
 * walk on a grid tap.
 */
package com.example.jsquare.Shivatattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the favourites screen, its grid and its way back. */
public class FavoriteActivityTest extends AppTest {

    @Test
    public void showsTheFavouritesOpensOneAndReturnsToTheTabItCameFrom() {
        MainActivity main = launch();
        // Two favourites from different category lists, so the count of two shows the grid is not
        // limited to one category.
        favourites(main, Start.videolist.get(0), Start.videolist3.get(2));
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select();
        // Tab 4 is selected first, so the "cur_tab" that comes back later has to be "4".
        main.findViewById(R.id.img_like).performClick();
        FavoriteActivity favourites = follow(main, FavoriteActivity.class);
        assertEquals(View.GONE, favourites.findViewById(R.id.nodata).getVisibility());
        GridView grid = favourites.findViewById(R.id.gridview_imagetext);
        assertEquals(2, grid.getChildCount());

        cell(grid, 1).performClick();
        Intent viewer = opened(favourites, ImageviewActivtiy.class);
        // An "ss" of 1 makes ImageviewActivtiy index FavoriteActivity.fvimages instead of a
        // category list.
        assertEquals(1, viewer.getIntExtra("pos", -1));
        assertEquals(1, viewer.getIntExtra("ss", -1));

        // Both the back view and the system Back have to return to MainActivity with the same tab,
        // and the system Back also finishes this screen.
        favourites.findViewById(R.id.back).performClick();
        assertEquals("4", opened(favourites, MainActivity.class).getStringExtra("cur_tab"));
        favourites.onBackPressed();
        assertTrue(favourites.isFinishing());
        assertEquals("4", opened(favourites, MainActivity.class).getStringExtra("cur_tab"));
    }

    @Test
    public void withNoFavouritesItShowsNodata() {
        // A missing "userwall" key and a stored empty set both have to show nodata.
        assertEquals(View.VISIBLE, start(FavoriteActivity.class, null).findViewById(R.id.nodata).getVisibility());
        favourites(RuntimeEnvironment.getApplication());
        assertEquals(View.VISIBLE, start(FavoriteActivity.class, null).findViewById(R.id.nodata).getVisibility());

        // A drawable-resource address, so Picasso can load the image without a network.
        favourites(RuntimeEnvironment.getApplication(), "android.resource://com.example.jsquare.Shivatattoo/drawable/like");
        FavoriteActivity favourites = start(FavoriteActivity.class, null);
        // The favourites are emptied while the screen is open; after a restart the grid has to be
        // empty and nodata shown again.
        favourites(favourites);
        restart(favourites);
        idleFor(100);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.nodata).getVisibility());
        assertEquals(0, ((GridView) favourites.findViewById(R.id.gridview_imagetext)).getChildCount());
    }

    @Test
    public void checkadsOpensTheViewerOnEachBranch() {
        // The same local image, so the grid has a cell to tap.
        favourites(RuntimeEnvironment.getApplication(), "android.resource://com.example.jsquare.Shivatattoo/drawable/like");
        FavoriteActivity favourites = start(FavoriteActivity.class, null);
        View cell = cell((GridView) favourites.findViewById(R.id.gridview_imagetext), 0);
        assertAdBranches(favourites, cell::performClick, ImageviewActivtiy.class);
    }
}
