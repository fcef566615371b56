package com.example.jsquare.Shivatattoo;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher as a user does, under Robolectric, and prints the screen it
 * reaches: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTest {

    @Test
    public void run() {
        MainActivity main = launch();
        idleFor(1000);
        System.out.println("Screen: " + main.getClass().getSimpleName());
        System.out.println("Header: " + ((TextView) main.findViewById(R.id.textheder)).getText());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + i + ": " + tabs.getTabAt(i).getText() + (tabs.getSelectedTabPosition() == i ? " (shown)" : ""));
        }
        GridView grid = main.findViewById(R.id.gridview_imagetexts);
        for (int i = 0; i < grid.getChildCount(); i++) {
            Drawable image = ((ImageView) grid.getChildAt(i).findViewById(R.id.gridview_image1)).getDrawable();
            Bitmap bitmap = image instanceof BitmapDrawable ? ((BitmapDrawable) image).getBitmap() : null;
            System.out.println("Image " + i + ": " + Start.videolist.get(i) + (bitmap == null ? " (not loaded)"
                    : String.format(" shown, %dx%d, colour #%06X", bitmap.getWidth(), bitmap.getHeight(), bitmap.getPixel(0, 0) & 0xFFFFFF)));
        }
    }
}
