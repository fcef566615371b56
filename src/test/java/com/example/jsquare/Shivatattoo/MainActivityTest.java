/*
 * Exercises MainActivity from outside. Each test launches it, or starts it with a chosen intent,
 * and then reads its views, the window, dialogs and started intents. Index n of TITLES and COLOURS
 * belongs to tab n. Favourites are planted with favourites and made visible to the screen by
 * restarting it. Timed behaviour is driven by idling the main looper, with real sleeps added where
 * MainActivity's own thread is involved.
 */
package com.example.jsquare.Shivatattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Jobs 2, 4, 7, 9 and 10: MainActivity's tabs, banners, favourites button, exit and header. */
public class MainActivityTest extends AppTest {
    /**
     * The header text expected for each tab, in tab order.
     */
    private static final String[] TITLES = {"Shiva Tattoo", "Angry Shiva Tattoo", "Shiva Snake Tattoo",
            "Shiva Trishul Tattoo", "Shiva Tandav Tattoo"};
    /**
     * The colour resource each tab uses for the status bar, the tab strip and the alert.
     */
    private static final int[] COLOURS = {R.color.colorone, R.color.colortwo, R.color.colorthree,
            R.color.colorfour, R.color.colorfive};

    @Test
    public void eachTabSetsItsTitleGradientAndColoursAndShowsItsGrid() {
        MainActivity main = launch();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        TextView header = main.findViewById(R.id.textheder);
        // Starting at 1 and ending at 0 means every tab, the launch tab included, is entered from
        // another tab, since selecting the tab that is already selected only counts as a reselect
        // in TabLayout.
        for (int tab : new int[] {1, 2, 3, 4, 0}) {
            Shader before = header.getPaint().getShader();
            tabs.getTabAt(tab).select();
            assertEquals(TITLES[tab], header.getText().toString());
            // Each selection has to put a new Shader object on the header's paint.
            assertNotSame(before, header.getPaint().getShader());
            assertColours(main, tab);
        }

        tabs.getTabAt(2).select();
        idleFor(500);
        // Tab 2 has to show paintingwallpaper, which matches PagerAdapter's position 2.
        assertTrue(shownPage(main) instanceof paintingwallpaper);
        assertEquals(0xFF4CAF50, shownColour(cell(shownGrid(main), 0)));
    }

    @Test
    public void curTabOpensThatPageWithItsColoursAndTab() {
        // "cur_tab" is a string, as FavoriteActivity sends it; "3" has to open quateswallpaper on
        // tab 3.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("cur_tab", "3"));
        assertTrue(shownPage(main) instanceof quateswallpaper);
        assertColours(main, 3);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getSelectedTabPosition());
        tabs.getTabAt(0).select();
        // After opening on "cur_tab", ordinary tab switching still has to update the colours.
        assertColours(main, 0);
    }

    @Test
    public void adtypePicksTheBannerHereAndOnTheFavouritesScreen() {
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, FavoriteActivity.class)) {
            // Each adtype needs a newly started screen; with "none", adMobView has to stay empty.
            Start.adtype = "facebook";
            assertTrue(banner(start(screen, null)) instanceof com.facebook.ads.AdView);
            Start.adtype = "admob";
            assertTrue(banner(start(screen, null)) instanceof com.google.android.gms.ads.AdView);
            Start.adtype = "none";
            assertNull(banner(start(screen, null)));
        }
    }

    @Test
    public void withoutFavouritesTheButtonShowsTheAlertInTheTabColour() {
        MainActivity main = launch();
        ImageView like = main.findViewById(R.id.img_like);
        assertEquals(R.drawable.like, drawableId(like));
        // Without favourites, a tap shows an alert instead of opening a screen, and the alert's
        // rlalert background takes the tab's colour.
        like.performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(colour(main, R.color.colorone), background(alert.findViewById(R.id.rlalert)));
        alert.findViewById(R.id.btnok).performClick();
        assertFalse(alert.isShowing());

        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        // After moving to tab 3, the next alert has to use colorfour, so the colour is read at
        // each tap.
        like.performClick();
        assertEquals(colour(main, R.color.colorfour), background(ShadowDialog.getLatestDialog().findViewById(R.id.rlalert)));
    }

    @Test
    public void withFavouritesTheButtonOpensFavouritesOnTheCurrentTabAndTheIconFollows() {
        MainActivity main = launch();
        ImageView like = main.findViewById(R.id.img_like);
        favourites(main, Start.videolist.get(0));
        // The restart makes MainActivity read the set again, so the icon turns to dislike.
        restart(main);
        assertEquals(R.drawable.dislike, drawableId(like));

        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        like.performClick();
        // The current tab travels as the string "2", and whatever dialog was shown last must be
        // closed once FavoriteActivity opens.
        assertEquals("2", opened(main, FavoriteActivity.class).getStringExtra("cur_tab"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Emptying the set and restarting has to turn the icon back to like.
        favourites(main);
        restart(main);
        assertEquals(R.drawable.like, drawableId(like));
    }

    @Test
    public void theFavouritesButtonGoesThroughCheckadsOnEveryCounterthTap() {
        MainActivity main = launch();
        favourites(main, Start.videolist.get(0));
        // Favourites are planted first, so taps take the ad path instead of showing the alert.
        assertAdBranches(main, main.findViewById(R.id.img_like)::performClick, FavoriteActivity.class);
    }

    @Test
    public void exitPopupNoClosesItAndYesEndsInExitActivity() {
        MainActivity main = launch();
        main.onBackPressed();
        Dialog popup = ShadowDialog.getLatestDialog();
        // No has to close the popup and leave MainActivity running.
        popup.findViewById(R.id.btnno).performClick();
        assertFalse(popup.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
        ExitActivity exit = follow(main, ExitActivity.class);
        // ExitActivity has to ignore Back and then finish by itself within 3 s of looper time.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        idleFor(3000);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitGoesThroughCheckad() {
        MainActivity main = launch();
        // Each tap opens the exit popup and presses Yes.
        assertAdBranches(main, () -> {
            main.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
        }, ExitActivity.class);
    }

    @Test
    public void headerHighlightMovesOnceASecondUntilDestroyed() throws InterruptedException {
        MainActivity main = launch();
        TextView header = main.findViewById(R.id.textheder);
        // The highlight is expected first over characters 0 to 3 and then over 1 to 4; -1 accepts
        // any first start.
        assertEquals("0-3", nextHighlight(header, -1));
        assertEquals("1-4", nextHighlight(header, 0));
        controller(main).pause().stop().destroy();
        // Once the activity is destroyed, the thread has to end within 2 s.
        main.myThread.join(2000);
        assertFalse(main.myThread.isAlive());
    }

    /** Waits, up to five seconds, for the white span to start somewhere other than after. */
    private static String nextHighlight(TextView header, int after) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // A real sleep, because the highlight is posted from MainActivity's own thread, which
            // runs in real time; idleFor then runs what it posted. At most 100 rounds, about five
            // seconds.
            Thread.sleep(50);
            idleFor(50);
            if (header.getText() instanceof Spanned) {
                Spanned text = (Spanned) header.getText();
                ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
                // Only a state with exactly one span, starting somewhere new, counts; states still
                // starting at after are skipped.
                if (spans.length == 1 && text.getSpanStart(spans[0]) != after) {
                    assertEquals(0xFFFFFFFF, spans[0].getForegroundColor());
                    // Returns start and end joined by a dash, for example "0-3".
                    return text.getSpanStart(spans[0]) + "-" + text.getSpanEnd(spans[0]);
                }
            }
        }
        throw new AssertionError("no highlight after " + after);
    }

    private static void assertColours(MainActivity main, int tab) {
        int colour = colour(main, COLOURS[tab]);
        // The pager page, the status bar and the tab strip background all have to match the tab.
        assertEquals(tab, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(colour, main.getWindow().getStatusBarColor());
        assertEquals(colour, background(main.findViewById(R.id.rtab_layout)));
    }

    private static int colour(Context context, int id) {
        // Turns the colour resource into ARGB, so it compares with ColorDrawable.getColor.
        return context.getResources().getColor(id);
    }

    private static int background(View view) {
        // The background is expected to be a plain colour; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
