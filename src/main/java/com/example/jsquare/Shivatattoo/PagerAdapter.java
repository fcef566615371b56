/*
 * Supplies the fragments for MainActivity's ViewPager. getItem builds a new fragment for a
 * position each time it is called, and getCount reports the number passed to the constructor.
 * FragmentStatePagerAdapter may destroy and later ask again for pages that are off screen.
 */
package com.example.jsquare.Shivatattoo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * MainActivity's pages, one fragment per tab in the order the tabs are added.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new threedwallpaper();
            case 1:
                return new dailywallpaper();
            case 2:
                return new paintingwallpaper();
            case 3:
                return new quateswallpaper();
            // Every position from 4 upward gives abstractwallpaper, so a mNumOfTabs above 5
            // repeats that page.
            default:
                return new abstractwallpaper();
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
