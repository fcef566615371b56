/*
 * Follows one image into the viewer both ways. From a category grid, the like button adds the
 * image to "userwall"; from the favourites grid, the same button removes it again. Each step
 * checks the picture by its corner pixel, the icon by its resource id and the stored set directly.
 */
package com.example.jsquare.Shivatattoo;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;

import java.util.Collections;
import java.util.Set;

/** Job 6: the viewer shows the image it was opened on and keeps the favourites. */
public class ImageviewActivtiyTest extends AppTest {

    @Test
    public void showsTheTappedImageAndAddsItToAndRemovesItFromTheFavourites() {
        MainActivity main = launch();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Lets the pager attach the new page before its grid is read.
        idleFor(500);
        cell(shownGrid(main), 1).performClick();
        ImageviewActivtiy viewer = follow(main, ImageviewActivtiy.class);
        assertEquals(0xFFC6FF00, shownColour((ImageView) viewer.findViewById(R.id.image)));
        ImageView like = viewer.findViewById(R.id.img_like);
        assertEquals(R.drawable.like, drawableId(like));
        like.performClick();
        assertEquals(Collections.singleton(Start.videolist2.get(1)), userwall(viewer));
        assertEquals(R.drawable.dislike, drawableId(like));
        // Once the set is not empty, restarting MainActivity has to turn its favourites icon to
        // dislike.
        restart(main);
        assertEquals(R.drawable.dislike, drawableId((ImageView) main.findViewById(R.id.img_like)));

        main.findViewById(R.id.img_like).performClick();
        FavoriteActivity favourites = follow(main, FavoriteActivity.class);
        // With a single favourite, cell 0 is the same image, so the viewer shows the same pixel
        // and the dislike icon.
        cell((GridView) favourites.findViewById(R.id.gridview_imagetext), 0).performClick();
        viewer = follow(favourites, ImageviewActivtiy.class);
        assertEquals(0xFFC6FF00, shownColour((ImageView) viewer.findViewById(R.id.image)));
        like = viewer.findViewById(R.id.img_like);
        assertEquals(R.drawable.dislike, drawableId(like));
        like.performClick();
        // Removing the last image stores an empty set; the key is not removed.
        assertEquals(Collections.emptySet(), userwall(viewer));
        assertEquals(R.drawable.like, drawableId(like));
    }

    private static Set<String> userwall(ImageviewActivtiy viewer) {
        // The null default tells a missing key apart from an empty set.
        return viewer.getSharedPreferences("fvritwall", 0).getStringSet("userwall", null);
    }
}
