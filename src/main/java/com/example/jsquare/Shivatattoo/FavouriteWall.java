/*
 * A grid adapter that loads each favourite string into an image with Picasso. It opens
 * ImageviewActivtiy on a tap, sometimes going through an interstitial ad first. Each tap shows a
 * progress dialog and checks the shared counters Start.counter and Start.increment to pick a path.
 * A tap either opens the viewer at once, or calls checkads. checkads opens the viewer when ads are
 * off or no ad object exists. It opens the viewer and then shows the ad once the ad has loaded.
 * While the ad is still loading, it polls again every second. refreshEvents replaces the list's
 * contents in place and redraws the grid.
 */
package com.example.jsquare.Shivatattoo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

class FavouriteWall extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list is stored by reference, so changes the caller makes to that same list
     * object show up here on the next redraw.
     */
    private ArrayList<String> gridViewImageId;
    /**
     * A single field, replaced on each tap; checkads and its delayed retries dismiss whatever
     * dialog the field holds at that moment.
     */
    ProgressDialog dialog;
    private Resources resources;
    ArrayList<String> fvrt = new ArrayList<String>();
    private int STORAGE_PERMISSION_CODE = 23;
    int type;


    public FavouriteWall(Context mContext, ArrayList<String> gridViewImageId, int type) {
        this.mContext = mContext;
        this.type = type;
        this.gridViewImageId = gridViewImageId;

    }

    @Override
    public int getCount() {
        return gridViewImageId.size();
    }

    /**
     * Items and ids are not exposed; getView works only from the position into gridViewImageId.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class GridHolder {
        ImageView gridimage;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridHolder holder;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled convertView already holds its GridHolder in its tag, so the layout is
        // inflated and looked up only for new views.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.grid_layoutsec, parent, false);
            holder = new GridHolder();
            holder.gridimage = convertView.findViewById(R.id.gridview_image1);
            convertView.setTag(holder);
        } else {
            holder = (GridHolder) convertView.getTag();
        }
        Picasso.with(mContext).load(gridViewImageId.get(position)).noFade().into(holder.gridimage);

        // The listener is set again on each bind, so a recycled view captures its current position
        // rather than the position it had before.
        holder.gridimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new ProgressDialog(mContext);
                dialog.setMessage("Showing ads Please wait....");
                dialog.setCancelable(false);
                dialog.show();
                // Taps are counted in Start.increment, and only the tap where it equals
                // Start.counter resets it to 1 and goes to checkads. With counter 3 and increment
                // 1, the first tap raises increment to 2 and the second to 3, both opening the
                // viewer directly. The third tap matches, so increment is reset and checkads runs.
                if (Start.counter == Start.increment) {
                    Start.increment = 1;
                    checkads(position);


                } else {
                    Start.increment = Start.increment + 1;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    // The viewer gets the tapped grid position as "pos" and the constant 1 as
                    // "ss"; every path in checkads sends the same pair.
                    Intent intent = new Intent(mContext, ImageviewActivtiy.class);
                    intent.putExtra("pos", position);
                    intent.putExtra("ss", 1);
                    mContext.startActivity(intent);
                }

            }
        });
        return convertView;
    }

    private void checkads(final int position) {
        // With ads switched off the viewer opens straight away, whichever ad type is set.
        if (!Start.ads) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            Intent intent = new Intent(mContext, ImageviewActivtiy.class);
            intent.putExtra("pos", position);
            intent.putExtra("ss", 1);
            mContext.startActivity(intent);

        } else if (Start.adtype.equals("facebook")) {
            if (Start.interstitialAd == null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(mContext, ImageviewActivtiy.class);
                intent.putExtra("pos", position);
                intent.putExtra("ss", 1);
                mContext.startActivity(intent);
            } else if (Start.interstitialAd.isAdLoaded()) {
                Start.increment = 1;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(mContext, ImageviewActivtiy.class);
                intent.putExtra("pos", position);
                intent.putExtra("ss", 1);
                mContext.startActivity(intent);
                // Show the ad
                Start.interstitialAd.show();
            } else {
                // The progress dialog stays up while this schedules another checkads after 1000
                // ms. The retries continue as long as Start.ads stays true and the ad is still not
                // loaded.
                if (Start.ads) {
                    new Handler().postDelayed(new Runnable() {

                        // Retry once the ad may have loaded

                        @Override
                        public void run() {

                            checkads(position);
                        }
                    }, 1 * 1000);// wait for 1 second
                } else {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(mContext, ImageviewActivtiy.class);
                    intent.putExtra("pos", position);
                    intent.putExtra("ss", 1);
                    mContext.startActivity(intent);
                }

            }


        } else {

            // This branch handles every ad type other than "facebook" and uses the AdMob
            // interstitial held in Start.interstitialAd1.
            if (Start.interstitialAd1 == null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(mContext, ImageviewActivtiy.class);
                intent.putExtra("pos", position);
                intent.putExtra("ss", 1);
                mContext.startActivity(intent);

            } else if (Start.interstitialAd1.isLoaded()) {
                Start.increment = 1;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(mContext, ImageviewActivtiy.class);
                intent.putExtra("pos", position);
                intent.putExtra("ss", 1);
                mContext.startActivity(intent);
                Start.interstitialAd1.show();

            } else {
                if (Start.ads) {
                    new Handler().postDelayed(new Runnable() {

                        // Retry once the ad may have loaded

                        @Override
                        public void run() {

                            checkads(position);
                        }
                    }, 1 * 1000);// wait for 1 second
                } else {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    Intent intent = new Intent(mContext, ImageviewActivtiy.class);
                    intent.putExtra("pos", position);
                    intent.putExtra("ss", 1);
                    mContext.startActivity(intent);
                }
            }
        }


    }

    /**
     * If valn is the same list object as gridViewImageId, removeAll empties it first and addAll
     * then adds nothing, so the grid ends up empty.
     */
    public void refreshEvents(ArrayList<String> valn) {
        // removeAll on the list itself empties it, and valn's contents replace it.
        gridViewImageId.removeAll(gridViewImageId);
        gridViewImageId.addAll(valn);
        // notifyDataSetChanged makes the GridView call getCount and getView again for the new
        // contents.
        this.notifyDataSetChanged();
    }


}
