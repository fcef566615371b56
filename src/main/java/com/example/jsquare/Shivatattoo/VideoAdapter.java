/*
 * Backs a GridView of remote images whose URLs come from the list passed in. Each cell is loaded
 * with Picasso into a recycled view and shows a spinner and wait text until the load succeeds.
 * Tapping a cell opens ImageviewActivtiy with the position, a fixed 0 and this list's type code.
 * Taps are counted through Start.increment against Start.counter, and only the matching tap goes
 * through checkads. checkads may show an interstitial ad, or poll once a second until one is
 * loaded, and it dismisses the shared progress dialog before each launch.
 */
package com.example.jsquare.Shivatattoo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

class VideoAdapter extends BaseAdapter {
    /**
     * The caller's list is stored as is, not copied, so getCount and getView read whatever it
     * holds at the time they run.
     */
    private final ArrayList<String> gridViewImageId;
    private Context mContext;
    private Target mTarget;
    ArrayList<String> fvrt = new ArrayList<>();
    Bitmap bitmap;
    ArrayList<String> images = new ArrayList<>();
    /**
     * Type code of the list, passed unchanged as the "typ" extra alongside the tapped position.
     */
    int status;

    public VideoAdapter(Context context, ArrayList<String> list, int typ) {

        mContext = context;
        gridViewImageId = list;
        status = typ;
    }

    @Override
    public int getCount() {
        return gridViewImageId.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed; each cell is built straight from gridViewImageId by its
        // position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GridHolder holder;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Views are inflated and looked up only for a fresh cell; a recycled cell reuses the
        // GridHolder stored as its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_layoutsec, parent, false);
            holder = new GridHolder();
            holder.gridimage = convertView.findViewById(R.id.gridview_image1);
            holder.llbackgroud = convertView.findViewById(R.id.llbackgrouds);
            holder.txtwait = convertView.findViewById(R.id.txtwait);
            holder.progressBar = convertView
                    .findViewById(R.id.homeprogress);
            convertView.setTag(holder);
        } else {
            holder = (GridHolder) convertView.getTag();
        }
        // The loading indicators are reset on every bind, because a recycled cell may still have
        // them hidden from the image it showed before.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.txtwait.setVisibility(View.VISIBLE);
        // Picasso loads the URL at this position asynchronously. Only onSuccess hides the
        // indicators, so after a failed load the spinner and wait text stay visible.
        Picasso.with(mContext).load(gridViewImageId.get(position)).into(holder.gridimage, new
                Callback() {
                    @Override
                    public void onSuccess() {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.txtwait.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {

                    }
                });


        holder.gridimage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.gridimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is shown before the branch so the ad path can hold the user while it
                // waits; every launch path dismisses it first, including the direct one just
                // below.
                dialog = new ProgressDialog(mContext);
                dialog.setMessage("Showing ads Please wait....");
                dialog.setCancelable(false);
                dialog.show();

                // Each tap advances Start.increment until it equals Start.counter; that tap resets
                // it to 1 and goes through checkads, while the others open the viewer at once.
                // With counter 3 and increment 1, taps one and two raise it to 2 and 3, and tap
                // three matches, resets it and checks for an ad.
                if (Start.counter == Start.increment) {
                    Start.increment = 1;
                    checkads(position);
                } else {
                    Start.increment++;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(mContext, ImageviewActivtiy.class);
                    intent.putExtra("pos", position);
                    intent.putExtra("ss", 0);
                    intent.putExtra("typ", status);
                    mContext.startActivity(intent);
                }


            }
        });

        return convertView;
    }

    /**
     * Shared between the click handler and checkads, so a delayed retry can still dismiss the
     * dialog that the click opened.
     */
    ProgressDialog dialog;

    /**
     * Opens the viewer for position in one of three ways. It opens at once when ads are off or the
     * chosen interstitial is null. When that ad is loaded, it launches the viewer and then shows
     * the ad. While the ad is still loading and Start.ads is true, it re-runs itself after 1000
     * ms.
     */
    private void checkads(final int position) {
        if (!Start.ads) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            Intent intent = new Intent(mContext, ImageviewActivtiy.class);
            intent.putExtra("pos", position);
            intent.putExtra("ss", 0);
            intent.putExtra("typ", status);
            mContext.startActivity(intent);
        } else if (Start.adtype.equals("facebook")) {

            if (Start.interstitialAd == null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(mContext, ImageviewActivtiy.class);
                intent.putExtra("pos", position);
                intent.putExtra("ss", 0);
                intent.putExtra("typ", status);
                mContext.startActivity(intent);
            } else {

                if (Start.interstitialAd.isAdLoaded()) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(mContext, ImageviewActivtiy.class);
                    intent.putExtra("pos", position);
                    intent.putExtra("ss", 0);
                    intent.putExtra("typ", status);
                    mContext.startActivity(intent);
                    // The viewer is started before show(), so the ad appears on top of the newly
                    // launched screen.
                    Start.interstitialAd.show();
                } else {
                    // Each retry re-enters checkads from the top, so Start.ads and the ad state
                    // are read again. The non-cancelable dialog stays up for the whole wait. The
                    // Handler binds to the looper of the calling thread, which is the UI thread
                    // for a click.
                    if (Start.ads) {

                        // ad not loaded yet: retry in a second
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkads(position);
                            }
                        }, 1000);
                    } else {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Intent intent = new Intent(mContext, ImageviewActivtiy.class);
                        intent.putExtra("pos", position);
                        intent.putExtra("ss", 0);
                        intent.putExtra("typ", status);
                        mContext.startActivity(intent);
                    }


                }

            }
        } else {
            if (Start.interstitialAd1 == null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(mContext, ImageviewActivtiy.class);
                intent.putExtra("pos", position);
                intent.putExtra("ss", 0);
                intent.putExtra("typ", status);
                mContext.startActivity(intent);
            } else {
                // Same flow as the branch above, for the other ad object, which reports readiness
                // through isLoaded.
                if (Start.interstitialAd1.isLoaded()) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(mContext, ImageviewActivtiy.class);
                    intent.putExtra("pos", position);
                    intent.putExtra("ss", 0);
                    intent.putExtra("typ", status);
                    mContext.startActivity(intent);
                    Start.interstitialAd1.show();
                } else {
                    if (Start.ads) {

                        // ad not loaded yet: retry in a second
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkads(position);
                            }
                        }, 1000);
                    } else {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Intent intent = new Intent(mContext, ImageviewActivtiy.class);
                        intent.putExtra("pos", position);
                        intent.putExtra("ss", 0);
                        intent.putExtra("typ", status);
                        mContext.startActivity(intent);
                    }


                }

            }
        }

    }

    /**
     * Caches a cell's child views so that recycled cells skip findViewById; it is attached to the
     * cell view as its tag.
     */
    public class GridHolder {
        ImageView gridimage;
        RelativeLayout llbackgroud;
        TextView txtwait;
        ProgressBar progressBar;
    }
}
