/*
 * ViewPager adapter in which each page object is the page's own LinearLayout view, and that view
 * is removed from the container when the pager discards the page.
 */
package com.syneno.snapcial.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class LargeViewImagesAdapter extends PagerAdapter {

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every page as removed after notifyDataSetChanged, so
        // it destroys and rebuilds all pages.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        throw null;
    }

    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity test, so instantiateItem must return the page view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        throw null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Throws ClassCastException if a page object is anything other than a LinearLayout.
        container.removeView((LinearLayout) object);
    }
}
