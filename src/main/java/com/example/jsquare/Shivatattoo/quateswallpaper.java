/*
 * Binds Start.videolist3 to a grid on the shared threedwall layout and paints the root layout and
 * the GridView with colorfour. The VideoAdapter receives type code 3, which becomes the "typ"
 * extra sent with the tapped position.
 */
package com.example.jsquare.Shivatattoo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

public class quateswallpaper extends Fragment {
    GridView gridview_imagetext;
    RelativeLayout rlmain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.threedwall, container, false);
        gridview_imagetext = view.findViewById(R.id.gridview_imagetexts);
        rlmain = view.findViewById(R.id.rlmain);
        rlmain.setBackgroundColor(getActivity().getResources().getColor(R.color.colorfour));
        gridview_imagetext.setBackgroundColor(getActivity().getResources().getColor(R.color.colorfour));
        // The code 3 here and the list chosen must stay paired, since the adapter forwards only
        // the code and the position.
        VideoAdapter imageAdapter = new VideoAdapter(getContext(), Start.videolist3, 3);
        gridview_imagetext.setAdapter(imageAdapter);
        return view;
    }
}
