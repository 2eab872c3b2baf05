/*
 * Creates the cells of a two-column grid, each holding a background image, an icon, a name and a
 * title, plus an ad area with a choices strip. onCreateViewHolder sizes every cell from the screen
 * width and, on large screens, enlarges the icon and shifts the ad block. The holder applies the
 * app-wide typeface and larger text sizes. The adapter and the holder declare the item-touch
 * helper interfaces from cquick_helper. Views are inflated from the application context held in
 * VApp rather than from the parent's context.
 */
package com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_activity.cquick_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_activity.cquick_SysConfig;
import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_helper.cquick_ItemTouchHelperAdapter;
import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_helper.cquick_ItemTouchHelperViewHolder;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_sysutillib.sglib_ScreenInfoUtil;
import com.syneno.snapcial.R;
import com.syneno.snapcial.VApp;

public class MyAdapter extends RecyclerView.Adapter implements cquick_ItemTouchHelperAdapter {

    public class Holder extends RecyclerView.ViewHolder implements cquick_ItemTouchHelperViewHolder {
        public LinearLayout adChoicesLayout;

        public ImageView adView;
        public ImageView bgView;
        public ImageView iconView;
        public TextView nameView;
        public TextView titleView;
        public LinearLayout adMainLayout;

        /**
         * The title and name views must exist in snpcl_recycler_item, because they are styled
         * right after lookup and a missing id fails at that point.
         */
        public Holder(View view) {
            super(view);
            this.bgView = (ImageView) view.findViewById(R.id.item_bg);
            this.iconView = (ImageView) view.findViewById(R.id.item_icon);
            this.nameView = (TextView) view.findViewById(R.id.item_name);
            this.titleView = (TextView) view.findViewById(R.id.item_title);
            this.titleView.setTypeface(VApp.typeface);
            this.nameView.setTypeface(VApp.typeface);
            adView=(ImageView)view.findViewById(R.id.ad);
            adMainLayout=(LinearLayout)view.findViewById(R.id.ad_main) ;
            adChoicesLayout=(LinearLayout)view.findViewById(R.id.ad_choices) ;
            // setTextSize with a single value uses sp units, so large screens get 14sp names and
            // 13sp titles.
            if (cquick_SysConfig.isLargeScreen()) {
                nameView.setTextSize(14);
                titleView.setTextSize(13);
            }

        }


    }

    public interface OnItemClickListener {
      
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(VApp.appContext).inflate(R.layout.snpcl_recycler_item, viewGroup, false);
        // Padding is cleared so the layout's own padding does not shrink the content inside the
        // fixed cell size set below.
        inflate.setPadding(0, 0, 0, 0);
        // Each cell is half the screen wide, and its height is 5/8 of that width using integer
        // math; a 1080 px screen gives 540 by 2700 / 8 = 337 px.
        int itemWidth = sglib_ScreenInfoUtil.screenWidth(VApp.appContext) / 2;
        inflate.setLayoutParams(new GridLayoutManager.LayoutParams(itemWidth, (itemWidth * 5) / 8));
        Holder holder = new Holder(inflate);
        if (cquick_SysConfig.isLargeScreen()) {
            // These casts require ad_main to sit inside a FrameLayout and item_icon inside a
            // LinearLayout in the layout; any other parent type throws ClassCastException here.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.adMainLayout.getLayoutParams();
            // On large screens the ad block moves 6dp from the top and left, and the icon below
            // becomes a 32dp square.
            layoutParams.topMargin = sglib_ScreenInfoUtil.dip2px(VApp.appContext, 6.0f);
            layoutParams.leftMargin = sglib_ScreenInfoUtil.dip2px(VApp.appContext, 6.0f);
            holder.adMainLayout.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) holder.iconView.getLayoutParams();
            layoutParams2.width = sglib_ScreenInfoUtil.dip2px(VApp.appContext, 32.0f);
            layoutParams2.height = sglib_ScreenInfoUtil.dip2px(VApp.appContext, 32.0f);
            holder.iconView.setLayoutParams(layoutParams2);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Holder itemHolder = (Holder) holder;
        throw null;
    }
}
