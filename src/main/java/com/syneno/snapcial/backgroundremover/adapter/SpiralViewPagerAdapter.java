/*
 * FragmentStateAdapter subclass whose createFragment and getItemCount both throw
 * NotImplementedError when called.
 */
package com.syneno.snapcial.backgroundremover.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.NotImplementedError;

import org.jetbrains.annotations.NotNull;

public final class SpiralViewPagerAdapter extends FragmentStateAdapter {
    @Override
    @NotNull
    public Fragment createFragment(int position) {
        throw(new NotImplementedError("An operation is not implemented: Not yet implemented"));
    }

    @Override
    public int getItemCount() {
        throw(new NotImplementedError("An operation is not implemented: Not yet implemented"));
    }



    /**
     * Protected, and passes null for both arguments to FragmentStateAdapter's constructor.
     */
    protected SpiralViewPagerAdapter() {
        super(null, null);
    }
}
