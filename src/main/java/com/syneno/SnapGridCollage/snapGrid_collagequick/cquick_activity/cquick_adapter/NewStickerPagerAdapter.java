/*
 * Feeds a fragment pager with one sticker grid page per Data entry and supplies each tab's icon
 * URL from the same entries. The constructor stores the list in a static field shared by every
 * instance and builds all page fragments up front. It then calls notifyDataSetChanged, whose
 * override arms a countdown so that the next getItemPosition calls force the pager to rebuild
 * those pages. setSelectListener pushes a listener into every fragment. releaseFragments frees the
 * fragments and drops the list, after which getItem returns null.
 */
package com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_activity.cquick_adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_activity.cquick_StickerSelectGridFragment;
import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_resource.cquick_NewStickerMenuManger;
import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_widget.cquick_StickerPagerTabStrip;
import com.syneno.snapcial.bean.Data;

import java.util.ArrayList;
import java.util.List;

public class NewStickerPagerAdapter extends FragmentStatePagerAdapter implements cquick_StickerPagerTabStrip.IconTabProvider {
    /**
     * Because the field is static, the newest constructor call replaces it for all instances, and
     * getCount and getPageIconUrl read whichever list was set last.
     */
    public static ArrayList<Data> dataList = new ArrayList();
    public List<cquick_StickerSelectGridFragment> fragments;
    public cquick_StickerSelectGridFragment.OnSelectItemListener selectListener;
    public int refreshCount = 0;
    public cquick_NewStickerMenuManger menuManager = cquick_NewStickerMenuManger.getInstance();

    public NewStickerPagerAdapter(FragmentManager fm, Context context, ArrayList<Data> dataList) {
        super(fm);
        NewStickerPagerAdapter.dataList = dataList;
        if (this.fragments != null) {
            androidx.fragment.app.a transaction = new androidx.fragment.app.a(fm);
            List<Fragment> fragments = fm.M();
            if (fragments != null && fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    transaction.n(fragments.get(i));
                }
            }
            transaction.f();
        }
        this.fragments = new ArrayList();
        this.menuManager.getCount();
        for (int i = 0; i < dataList.size(); i++) {
            // Each page receives only its index under "data" and a column count of 4 as arguments.
            cquick_StickerSelectGridFragment fragment = new cquick_StickerSelectGridFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("data", i);
            bundle.putInt("column_count", 4);
            fragment.setArguments(bundle);
            this.fragments.add(fragment);
        }
        notifyDataSetChanged();
    }

    public int getCount() {
        return dataList.size();
    }

    public int getItemPosition(Object object) {
        // refreshCount is loaded by notifyDataSetChanged; with 5 entries the next 5 calls return
        // -2, and later calls fall back to the default answer.
        if (this.refreshCount <= 0) {
            return super.getItemPosition(object);
        }
        // POSITION_NONE makes the pager rebuild each page once after a data change
        this.refreshCount--;
        return -2;
    }

    /**
     * Returns null when the fragments were released or never built; otherwise the position must be
     * below the fragment count fixed at construction.
     */
    public Fragment getItem(int position) {
        if (this.fragments == null || this.fragments.size() <= 0) {
            return null;
        }
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public String getPageIconUrl(int position) {
        return ((Data) dataList.get(position)).getIconUrl();
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public void notifyDataSetChanged() {
        // The counter is set before the base call because the base notification is what makes the
        // pager query getItemPosition.
        this.refreshCount = getCount();
        super.notifyDataSetChanged();
    }

    /**
     * Calls release on each fragment before dropping the list; a second call finds a null list,
     * skips the loop and leaves the field null.
     */
    public void releaseFragments() {
        if (this.fragments != null) {
            for (cquick_StickerSelectGridFragment fragment : this.fragments) {
                fragment.release();
            }
        }
        this.fragments = null;
    }

    /**
     * The listener is stored and copied into each existing fragment; after releaseFragments it is
     * only stored.
     */
    public void setSelectListener(cquick_StickerSelectGridFragment.OnSelectItemListener selectListener) {
        this.selectListener = selectListener;
        if (this.fragments != null) {
            for (cquick_StickerSelectGridFragment fragment : this.fragments) {
                fragment.onSelectItemListener = selectListener;
            }
        }
    }
}
