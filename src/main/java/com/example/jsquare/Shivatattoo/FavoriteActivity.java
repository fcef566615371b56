/*
 * Lists the user's favourite images in a grid and adds a Facebook or AdMob banner, chosen by
 * Start.adtype. The favourites come from the string set "userwall" in the preferences file
 * "fvritwall". They are copied into the public static fvimages list, which FavouriteWall renders.
 * onRestart reloads the set so changes made while this screen was stopped show up. Both the
 * on-screen back button and the system back key start MainActivity and pass on the "cur_tab" extra
 * this activity was launched with.
 */
package com.example.jsquare.Shivatattoo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Set;

public class FavoriteActivity extends AppCompatActivity {
    ImageView img_like, back;
    /**
     * Public and static, so other classes reach the same list; each load replaces it with a copy
     * of the stored set, in the set's iteration order.
     */
    public static ArrayList<String> fvimages = new ArrayList<String>();
    ArrayList<Integer> strs = new ArrayList<>();
    public static int[] fvrtimgid;
    ImageView heart;
    GridView gridview_imagetext;
    ProgressDialog dialog;

    public static TextView nodata;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        getSupportActionBar().hide();
        heart = findViewById(R.id.img_like);
        nodata = findViewById(R.id.nodata);


        // Any adtype other than "facebook" or "admob" leaves the adMobView container empty.
        if (Start.adtype.equals("facebook")) {
            AdView adView = new AdView(FavoriteActivity.this, Start.fbanner, AdSize.BANNER_HEIGHT_50);

            RelativeLayout adContainer = findViewById(R.id.adMobView);
            adContainer.addView(adView);
            adView.loadAd();
        } else if (Start.adtype.equals("admob")) {

            RelativeLayout bannerFrame = findViewById(R.id.adMobView);
            com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            mAdView.setAdUnitId(Start.gbanner);

            bannerFrame.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }


        gridview_imagetext = findViewById(R.id.gridview_imagetext);

        // getStringSet returns the null default when the key was never written, so a missing set
        // and an empty set both end with nodata visible.
        Set<String> set = getSharedPreferences("fvritwall", MODE_PRIVATE).getStringSet("userwall", null);
        if (set != null) {
            if (set.size() != 0) {
                fvimages.clear();
                fvimages = new ArrayList<String>(set);
                gridview_imagetext = findViewById(R.id.gridview_imagetext);
                // The adapter keeps a reference to fvimages, not a copy.
                FavouriteWall gv = new FavouriteWall(FavoriteActivity.this, fvimages, 0);
                gridview_imagetext.setAdapter(gv);

            } else {
                nodata.setVisibility(View.VISIBLE);
            }
        } else {
            nodata.setVisibility(View.VISIBLE);
        }


        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FavoriteActivity.this, MainActivity.class);
                // CLEAR_TOP finishes any activities above an existing MainActivity in the task
                // instead of stacking a new copy on top of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("cur_tab", getIntent().getStringExtra("cur_tab"));
                startActivity(intent);

            }
        });

    }

    /**
     * onRestart runs when the user comes back after the activity was stopped. Unlike onCreate, it
     * also hides nodata when favourites exist, and clears the grid and list when the stored set is
     * now empty. When the key is missing, it only shows nodata and leaves the current adapter in
     * place.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Set<String> set = getSharedPreferences("fvritwall", MODE_PRIVATE).getStringSet("userwall", null);
        if (set != null) {
            if (set.size() != 0) {
                fvimages.clear();
                fvimages = new ArrayList<String>(set);
                gridview_imagetext = findViewById(R.id.gridview_imagetext);
                FavouriteWall gv = new FavouriteWall(FavoriteActivity.this, fvimages, 0);
                gridview_imagetext.setAdapter(gv);
                nodata.setVisibility(View.GONE);

            } else {
                gridview_imagetext.setAdapter(null);
                fvimages.clear();
                nodata.setVisibility(View.VISIBLE);
            }
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first; MainActivity is then started with the
        // same flag and extra as the back button uses.
        super.onBackPressed();
        Intent intent = new Intent(FavoriteActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("cur_tab", getIntent().getStringExtra("cur_tab"));
        startActivity(intent);
    }


}
