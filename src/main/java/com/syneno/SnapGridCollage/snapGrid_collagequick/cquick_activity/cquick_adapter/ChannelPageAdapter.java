/*
 * Serves a caller-supplied list of fragments as pager pages, returning the stored instance for
 * each position, and reports every page as changed.
 */
package com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_activity.cquick_adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ChannelPageAdapter extends FragmentStatePagerAdapter {

  public List<Fragment> fragments;

  public ChannelPageAdapter(FragmentManager fm, List<Fragment> data) {
    super(fm);
    this.fragments = data;
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  /**
   * POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged rebuilds
   * all pages instead of keeping the current ones.
   */
  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }
  
}
