package com.syneno.gallerylib;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * FragmentStatePagerAdapter saves page state; with a count of zero no page fragment is requested.
 */
public class ImagesAdapter extends FragmentStatePagerAdapter {

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    protected ImagesAdapter() {
        super(null);
    }
}
