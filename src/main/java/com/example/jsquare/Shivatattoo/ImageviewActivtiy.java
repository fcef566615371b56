/*
 * Shows one image full screen and lets the user toggle it in a stored favourites set. onCreate
 * takes the image address from the intent. When "ss" is 1, "pos" indexes
 * FavoriteActivity.fvimages; otherwise it indexes one of Start's five lists, chosen from "typ".
 * Picasso then loads the address into image. The icon and the click handler both read the same
 * SharedPreferences set, so other screens that read "userwall" see a change made here. Start's
 * lists must be filled before this screen opens, or get(pos) throws.
 */
package com.example.jsquare.Shivatattoo;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Shows one image: "pos" of the category list "typ" when "ss" is 0, or of the favourites when "ss"
 * is 1. The like button adds it to or removes it from the "userwall" set in "fvritwall".
 */
public class ImageviewActivtiy extends AppCompatActivity {
    ImageView image, like;
    /**
     * Kept as a field so that the click listener and showLike compare the same string.
     */
    String uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageview);
        getSupportActionBar().hide();
        image = findViewById(R.id.image);
        like = findViewById(R.id.img_like);

        // A missing "pos" gives 0, which is the first entry of whichever list is picked.
        int pos = getIntent().getIntExtra("pos", 0);
        if (getIntent().getIntExtra("ss", 0) == 1) {
            uri = FavoriteActivity.fvimages.get(pos);
        } else {
            // A "typ" of 0, or any value outside 1 to 4, falls to Start.videolist; for example, a
            // "typ" of 2 gives Start.videolist2.
            uri = category(getIntent().getIntExtra("typ", 0)).get(pos);
        }
        Picasso.with(this).load(uri).into(image);

        final SharedPreferences prefs = getSharedPreferences("fvritwall", MODE_PRIVATE);
        // The starting icon comes from the stored set; a missing key counts as an empty set, so
        // the icon starts as like.
        showLike(prefs.getStringSet("userwall", new HashSet<String>()));
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getStringSet's set must not be changed, so a copy is written back.
                Set<String> set = new HashSet<>(prefs.getStringSet("userwall", new HashSet<String>()));
                // remove returns false when uri was not in the set, so one tap toggles it: an
                // absent image is added and a present one is removed.
                if (!set.remove(uri)) {
                    set.add(uri);
                }
                // apply writes in the background; showLike is given the local set, so the icon
                // changes without waiting for the write.
                prefs.edit().putStringSet("userwall", set).apply();
                showLike(set);
            }
        });
    }

    private void showLike(Set<String> favourites) {
        // The dislike icon marks an image that is already a favourite; the like icon marks one
        // that is not.
        like.setImageResource(favourites.contains(uri) ? R.drawable.dislike : R.drawable.like);
    }

    private static ArrayList<String> category(int typ) {
        switch (typ) {
            case 1:
                return Start.videolist1;
            case 2:
                return Start.videolist2;
            case 3:
                return Start.videolist3;
            case 4:
                return Start.videolist4;
            default:
                return Start.videolist;
        }
    }
}
