/*
 * Shows a five-tab pager screen with a gradient-shaded header, a banner ad, a favorites button and
 * a confirm-to-exit dialog. onCreate builds the tabs, restores the tab named by the "cur_tab"
 * extra, and recolors the status bar, tab strip and header whenever a tab is selected, keeping the
 * index as text in tabpos. The favorites button reads the "userwall" set from the "fvritwall"
 * preferences: when it is empty an alert appears, otherwise the shared counters in Start decide
 * whether checkads runs before FavoriteActivity opens. checkads and checkad poll once a second
 * until an interstitial is loaded or absent, then open FavoriteActivity or ExitActivity. MyThread
 * is started in onCreate and stopped in onDestroy, and it reads txtheader, so the header must be
 * assigned before the thread is built.
 */
package com.example.jsquare.Shivatattoo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.Set;

public class MainActivity extends AppCompatActivity {


    /**
     * Static so MyThread can reach the header without a reference to the activity; MyThread posts
     * its edits of this view to the main looper.
     */
    public static TextView txtheader;
    /**
     * Static and set in onCreate; its icon and tint are refreshed again in onRestart.
     */
    public static ImageView like;
    /**
     * Index of the current tab as text ("0" to "4"), or null or empty before any tab is chosen; it
     * is sent on as "cur_tab" and parsed with Integer.parseInt in the click handler.
     */
    String tabpos;
    /**
     * dialog belongs to the favorites path and is read by checkads, and dialog1 belongs to the
     * exit path and is read by checkad; each must be created and shown before its method runs.
     */
    ProgressDialog dialog, dialog1;
    MyThread myThread;

    /**
     * setStatusBarColor, used throughout this method and its listener, exists only from Lollipop
     * on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final RelativeLayout rtab_layout = findViewById(R.id.rtab_layout);
        getSupportActionBar().hide();
        final TabLayout tablayout = findViewById(R.id.tab_layout);
        txtheader = findViewById(R.id.textheder);
        // Must follow the header lookup, because MyThread's field initializer reads the header
        // text length at construction.
        myThread = new MyThread();
        myThread.start();

        // Vertical gradient from white at y=0 to blue at y=100 pixels, repeating below that; it
        // stays until the tab listener replaces it on a selection.
        Shader textShader = new LinearGradient(0, 0, 0, 100,
                Color.WHITE, Color.BLUE, Shader.TileMode.REPEAT);
        txtheader.getPaint().setShader(textShader);

        like = findViewById(R.id.img_like);

        // Start.adtype picks the banner network; a value other than "facebook" or "admob" leaves
        // the adMobView container empty.
        if (Start.adtype.equals("facebook")) {
            // Facebook banner for placement Start.fbanner at the fixed 50dp height.
            AdView adView = new AdView(MainActivity.this, Start.fbanner, AdSize.BANNER_HEIGHT_50);
            RelativeLayout adContainer = findViewById(R.id.adMobView);
            adContainer.addView(adView);
            adView.loadAd();

        } else if (Start.adtype.equals("admob")) {

            RelativeLayout layout = findViewById(R.id.adMobView);
            // AdMob banner is built in code, so its size and unit id from Start.gbanner are set
            // before loadAd.
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adView.setAdUnitId(Start.gbanner);
            layout.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }

        // When present, this extra holds the tab index as text, for example "2" for the Snake tab.
        tabpos = getIntent().getStringExtra("cur_tab");
        if (null != tabpos) {
            if (!tabpos.equals("")) {


            }
        }


        // Positions 0 to 4 follow this order, and the pager pages, colors and header titles below
        // all assume it.
        tablayout.addTab(tablayout.newTab().setText("Shiva"));
        tablayout.addTab(tablayout.newTab().setText("Angry"));
        tablayout.addTab(tablayout.newTab().setText("Snake"));
        tablayout.addTab(tablayout.newTab().setText("Trishul"));
        tablayout.addTab(tablayout.newTab().setText("Tandav"));

        // GRAVITY_FILL spreads the five tabs evenly across the strip width.
        tablayout.setTabGravity(TabLayout.GRAVITY_FILL);


        // Kept final so the tab listener can recolor the status bar;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to show.
        final Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        // A non-empty "userwall" set selects the dislike icon, tinted with a multiply filter. The
        // else branch never clears that filter.
        SharedPreferences prefs1 = getSharedPreferences("fvritwall", MODE_PRIVATE);
        // Null is returned when the key was never written, and the check below treats that the
        // same as an empty set.
        Set<String> set = prefs1.getStringSet("userwall", null);
        if (set != null && set.size() != 0) {
            like.setImageResource(R.drawable.dislike);
            like.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.uvv_black), PorterDuff.Mode.MULTIPLY);
        } else {
            like.setImageResource(R.drawable.like);
        }


        // Reads the preferences again on each click instead of reusing set, so changes saved since
        // onCreate are seen.
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences prefs = getSharedPreferences("fvritwall", MODE_PRIVATE);
                Set ss = prefs.getStringSet("userwall", null);
                // An empty favorites set means there is nothing to open, so an alert colored for
                // the current tab is shown instead.
                if (ss == null || ss.size() == 0) {
                    // This local shadows the dialog field; the field is assigned only in the
                    // non-empty branch.
                    ViewDialog dialog = new ViewDialog();
                    // A null or empty tabpos becomes "0" so parseInt gets a number and the alert
                    // takes the first tab's color; tabpos keeps that "0" afterwards.
                    if (null == tabpos) {
                        tabpos = "0";
                        dialog.showDialog(MainActivity.this, Integer.parseInt(tabpos));
                    } else if (tabpos.equals("")) {
                        tabpos = "0";
                        dialog.showDialog(MainActivity.this, Integer.parseInt(tabpos));
                    } else dialog.showDialog(MainActivity.this, Integer.parseInt(tabpos));

                } else {
                    // Stored in the field so checkads, which may run again from a Handler, can
                    // dismiss it.
                    dialog = new ProgressDialog(MainActivity.this);
                    dialog.setMessage("Showing ads Please wait....");
                    dialog.setCancelable(false);
                    dialog.show();

                    // Ad gate shared through Start: with counter 3 and increment starting at 1,
                    // the first two clicks raise increment to 2 and then 3 and open
                    // FavoriteActivity at once, and the third click matches, resets increment to 1
                    // and runs checkads.
                    if (Start.counter == Start.increment) {
                        Start.increment = 1;
                        checkads();
                    } else {
                        Start.increment++;
                        // On this path the progress dialog is shown and dismissed at once, since
                        // no ad is awaited.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        Intent i = new Intent(MainActivity.this, FavoriteActivity.class);
                        // CLEAR_TOP finishes any activities above an existing FavoriteActivity in
                        // the task instead of stacking a second one.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("cur_tab", tabpos);
                        startActivity(i);
                    }
                }
            }
        });

        final ViewPager viewPager = findViewById(R.id.pager);
        // The page count comes from the tab count, so all five tabs must be added before this
        // line.
        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tablayout.getTabCount());
        viewPager.setAdapter(adapter);

        // Swiping a page selects the matching tab; the reverse direction, tab to page, is handled
        // by the listener at the end of onCreate.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));
        // This runs after setAdapter because setCurrentItem needs pages, and after the page
        // listener, so the tab strip selects the restored tab. It runs before the tab listener is
        // attached, so the header text and its gradient are not updated for the restored tab.
        // Integer.valueOf throws on non-numeric text. Numbers outside 0–4 change nothing.
        if (null != tabpos) {
            if (!tabpos.equals("")) {

                // For example, "2" matches only the third branch, which applies the colorthree
                // color and shows page 2.
                if (Integer.valueOf(tabpos) == 0) {
                    window.setStatusBarColor(this.getResources().getColor(R.color.colorone));
                    rtab_layout.setBackgroundColor(this.getResources().getColor(R.color.colorone));
                    viewPager.setCurrentItem(0);
                }

                if (Integer.valueOf(tabpos) == 1) {
                    window.setStatusBarColor(this.getResources().getColor(R.color.colortwo));
                    rtab_layout.setBackgroundColor(this.getResources().getColor(R.color.colortwo));
                    viewPager.setCurrentItem(1);
                }
                if (Integer.valueOf(tabpos) == 2) {
                    window.setStatusBarColor(this.getResources().getColor(R.color.colorthree));
                    rtab_layout.setBackgroundColor(this.getResources().getColor(R.color.colorthree));

                    viewPager.setCurrentItem(2);
                }
                if (Integer.valueOf(tabpos) == 3) {
                    window.setStatusBarColor(this.getResources().getColor(R.color.colorfour));
                    rtab_layout.setBackgroundColor(this.getResources().getColor(R.color.colorfour));

                    viewPager.setCurrentItem(3);
                }
                if (Integer.valueOf(tabpos) == 4) {
                    window.setStatusBarColor(this.getResources().getColor(R.color.colorfive));
                    rtab_layout.setBackgroundColor(this.getResources().getColor(R.color.colorfive));

                    viewPager.setCurrentItem(4);
                }

            }
        }
        // Selecting a tab, by tap or through a swipe, moves the pager, records the index in tabpos
        // and applies that tab's title, header gradient, status bar color and strip color.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onTabSelected(TabLayout.Tab tab) {



                viewPager.setCurrentItem(tab.getPosition());
                // Updating tabpos here is what lets the favorites button and showDialog use the
                // current tab's color and index.
                tabpos = String.valueOf(tab.getPosition());

                if (tab.getPosition() == 0) {
                    txtheader.setText("Shiva Tattoo");
                    // Position 0 repeats the gradient every 100 pixels, while positions 1 to 4 use
                    // CLAMP, which holds the end color past y=100.
                    Shader textShader = new LinearGradient(0, 0, 0, 100,
                            Color.WHITE, getResources().getColor(R.color.sec1), Shader.TileMode.REPEAT);
                    txtheader.getPaint().setShader(textShader);
                    window.setStatusBarColor(MainActivity.this.getResources().getColor(R.color.colorone));
                    rtab_layout.setBackgroundColor(MainActivity.this.getResources().getColor(R.color.colorone));

                }
                if (tab.getPosition() == 1) {
                    Shader textShader = new LinearGradient(0, 0, 0, 100,
                            Color.WHITE, getResources().getColor(R.color.sec2), Shader.TileMode.CLAMP);
                    txtheader.getPaint().setShader(textShader);
                    txtheader.setText("Angry Shiva Tattoo");
                    window.setStatusBarColor(MainActivity.this.getResources().getColor(R.color.colortwo));
                    rtab_layout.setBackgroundColor(MainActivity.this.getResources().getColor(R.color.colortwo));


                }
                if (tab.getPosition() == 2) {
                    Shader textShader = new LinearGradient(0, 0, 0, 100,
                            Color.WHITE, getResources().getColor(R.color.sec3), Shader.TileMode.CLAMP);
                    txtheader.getPaint().setShader(textShader);
                    txtheader.setText("Shiva Snake Tattoo");
                    window.setStatusBarColor(MainActivity.this.getResources().getColor(R.color.colorthree));
                    rtab_layout.setBackgroundColor(MainActivity.this.getResources().getColor(R.color.colorthree));

                }

                if (tab.getPosition() == 3) {
                    Shader textShader = new LinearGradient(0, 0, 0, 100,
                            Color.WHITE, getResources().getColor(R.color.sec4), Shader.TileMode.CLAMP);
                    txtheader.getPaint().setShader(textShader);
                    txtheader.setText("Shiva Trishul Tattoo");
                    window.setStatusBarColor(MainActivity.this.getResources().getColor(R.color.colorfour));

                    rtab_layout.setBackgroundColor(MainActivity.this.getResources().getColor(R.color.colorfour));

                }
                if (tab.getPosition() == 4) {
                    Shader textShader = new LinearGradient(0, 0, 0, 100,
                            Color.WHITE, getResources().getColor(R.color.sec5), Shader.TileMode.CLAMP);
                    txtheader.getPaint().setShader(textShader);
                    txtheader.setText("Shiva Tandav Tattoo");
                    window.setStatusBarColor(MainActivity.this.getResources().getColor(R.color.colorfive));

                    rtab_layout.setBackgroundColor(MainActivity.this.getResources().getColor(R.color.colorfive));

                }
            }

            // Nothing happens on unselect, because the next selection overwrites every setting.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab leaves the colors and header unchanged.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Decides whether an interstitial precedes FavoriteActivity: with Start.ads false or no ad
     * object it opens at once; with a loaded ad it opens and then shows the ad; otherwise it
     * checks again after 1000 ms, keeping the progress dialog up meanwhile.
     */
    public void checkads() {
        if (!Start.ads) {

            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            Intent i = new Intent(MainActivity.this, FavoriteActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("cur_tab", tabpos);
            startActivity(i);
        } else {
            // "facebook" uses Start.interstitialAd and isAdLoaded, and any other adtype uses
            // Start.interstitialAd1 and isLoaded.
            if (Start.adtype.equals("facebook")) {
                if (Start.interstitialAd == null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Intent i = new Intent(MainActivity.this, FavoriteActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("cur_tab", tabpos);
                    startActivity(i);
                } else if (Start.interstitialAd.isAdLoaded()) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Intent i = new Intent(MainActivity.this, FavoriteActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("cur_tab", tabpos);
                    startActivity(i);
                    // The interstitial is shown after startActivity, so navigation does not wait
                    // for the ad to close.
                    Start.interstitialAd.show();
                } else {
                    if (Start.ads) {
                        // A Handler built here binds to the main looper, and each retry reruns the
                        // whole decision, so later changes to Start.ads or the ad objects are
                        // picked up.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkads();
                            }
                        }, 1000);
                    } else {

                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Intent i = new Intent(MainActivity.this, FavoriteActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("cur_tab", tabpos);
                        startActivity(i);

                    }
                }


            } else {
                // interstitialAd1 is checked for null first, because the isLoaded call below needs
                // an object.
                if (Start.interstitialAd1 == null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Intent i = new Intent(MainActivity.this, FavoriteActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("cur_tab", tabpos);
                    startActivity(i);
                } else if (Start.interstitialAd1.isLoaded()) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    Intent i = new Intent(MainActivity.this, FavoriteActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("cur_tab", tabpos);
                    startActivity(i);
                    Start.interstitialAd1.show();
                } else {
                    if (Start.ads) {
                        // Same one-second retry as the Facebook branch, rechecking until
                        // interstitialAd1 loads or becomes null.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkads();
                            }
                        }, 1000);
                    } else {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        Intent i = new Intent(MainActivity.this, FavoriteActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("cur_tab", tabpos);
                        startActivity(i);

                    }
                }


            }
        }
    }

    /**
     * Exit counterpart of checkads: same decision tree, but it works on dialog1, opens
     * ExitActivity without a tab extra, and resets Start.increment to 1 whenever an interstitial
     * is shown.
     */
    public void checkad() {
        // dialog1 must already exist here; the Yes button of exitdialog creates and shows it just
        // before calling this method.
        if (!Start.ads) {

            if (dialog1.isShowing()) {
                dialog1.dismiss();
            }
            dialog1.dismiss();
            Intent intent = new Intent(MainActivity.this, ExitActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else {

            if (Start.adtype.equals("facebook")) {
                if (Start.interstitialAd == null) {
                    if (dialog1.isShowing()) {
                        dialog1.dismiss();
                    }
                    dialog1.dismiss();
                    Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (Start.interstitialAd.isAdLoaded()) {

                    // Resetting the shared counter means the favorites button counts a full cycle
                    // again before its next ad.
                    Start.increment = 1;
                    if (dialog1.isShowing()) {
                        dialog1.dismiss();
                    }
                    dialog1.dismiss();

                    Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    Start.interstitialAd.show();
                } else {
                    // Polls every second for as long as the Facebook interstitial exists but has
                    // not loaded.
                    if (Start.ads) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkad();
                            }
                        }, 1000);
                    } else {
                        if (dialog1.isShowing()) {
                            dialog1.dismiss();
                        }
                        dialog1.dismiss();

                        Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }
                }
            } else {
                // Google interstitial path, chosen for any adtype other than "facebook".
                if (Start.interstitialAd1 == null) {
                    if (dialog1.isShowing()) {
                        dialog1.dismiss();
                    }
                    dialog1.dismiss();
                    Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (Start.interstitialAd1.isLoaded()) {

                    Start.increment = 1;
                    if (dialog1.isShowing()) {
                        dialog1.dismiss();
                    }
                    dialog1.dismiss();

                    Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    Start.interstitialAd1.show();
                } else {
                    if (Start.ads) {
                        // Same one-second retry as the Facebook branch, this time on
                        // interstitialAd1.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkad();
                            }
                        }, 1000);
                    } else {
                        if (dialog1.isShowing()) {
                            dialog1.dismiss();
                        }
                        dialog1.dismiss();

                        Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }
                }


            }

        }
    }


    /**
     * Refreshes the favorites icon when the activity comes back, since the set may have changed
     * while another screen was shown.
     */
    @Override
    protected void onRestart() {
        SharedPreferences prefs1 = getSharedPreferences("fvritwall", MODE_PRIVATE);
        Set<String> set = prefs1.getStringSet("userwall", null);
        if (set != null && set.size() != 0) {

            like.setImageResource(R.drawable.dislike);
            like.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.uvv_black), PorterDuff.Mode.MULTIPLY);
        } else {
            like.setImageResource(R.drawable.like);
            // Clears the multiply tint that a non-empty set applied, so the plain icon shows
            // untinted.
            like.clearColorFilter();
        }


        super.onRestart();
    }

    /**
     * Clearing the flag ends MyThread's loop after its current one-second sleep; a header update
     * already posted may still run once.
     */
    @Override
    protected void onDestroy() {
        myThread.setFlag(false);
        super.onDestroy();
    }

    /**
     * Back press asks for confirmation through the exit dialog instead of finishing the activity.
     */
    @Override
    public void onBackPressed() {
        ViewDialog dialog = new ViewDialog();
        dialog.exitdialog(MainActivity.this);
    }

    /**
     * Non-static inner class, so its dialogs can reach dialog1, checkad and the activity's
     * resources.
     */
    private class ViewDialog {

        /**
         * Builds the exit confirmation: No only closes it, and Yes shows the dialog1 progress
         * dialog and hands over to checkad.
         */
        public void exitdialog(final Activity activity) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Both cancel flags are off, so only the two buttons can close the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.exitpopup);

            Button closeDialog = dialog.findViewById(R.id.btnno);
            Button btnyes = dialog.findViewById(R.id.btnyes);


            closeDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            btnyes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the only place dialog1 is assigned, so checkad depends on this click
                    // having run first.
                    dialog1 = new ProgressDialog(MainActivity.this);
                    dialog1.setMessage("Showing ads Please wait....");
                    dialog1.setCancelable(false);
                    dialog1.show();
                    checkad();

                }
            });
            dialog.show();

        }

        /**
         * The tabpos parameter shadows the field; values 0 to 4 give the alert the same background
         * as that tab's strip, and any other value keeps the layout's own background.
         */
        public void showDialog(final Activity activity, int tabpos) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable by back key or outside touch, so the OK button is the only way to
            // close it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.alert);

            Button closeDialog = dialog.findViewById(R.id.btnok);
            RelativeLayout rlalert = dialog.findViewById(R.id.rlalert);
            if (tabpos == 0)
                rlalert.setBackgroundColor(MainActivity.this.getResources().getColor(R.color.colorone));
            if (tabpos == 1)
                rlalert.setBackgroundColor(MainActivity.this.getResources().getColor(R.color.colortwo));
            if (tabpos == 2)
                rlalert.setBackgroundColor(MainActivity.this.getResources().getColor(R.color.colorthree));
            if (tabpos == 3)
                rlalert.setBackgroundColor(MainActivity.this.getResources().getColor(R.color.colorfour));
            if (tabpos == 4)
                rlalert.setBackgroundColor(MainActivity.this.getResources().getColor(R.color.colorfive));


            closeDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
    }


}
