/*
 * Binds a vertical list of magazine groups. Each row shows the group's name and a horizontal
 * RecyclerView filled by a MagazineAdapter over that group's magazineList. selectedPosition marks
 * one row for a single refresh of its inner adapter: the bind that reaches that row notifies the
 * inner adapter and resets the marker to -1.
 */
package com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_activity.cquick_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_bean.cquick_AllMagazineEntity;
import com.syneno.snapcial.R;
import com.syneno.snapcial.VApp;

import java.util.List;

public class AllMagazineAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The adapter keeps the list passed in and indexes it directly on each bind, so a null or
     * empty list both yield zero rows.
     */
    public List<cquick_AllMagazineEntity> magazines;

    /**
     * -1 means no refresh is pending; any other value is compared against each bound position.
     */
    public int selectedPosition=-1;

    public AllMagazineAdapter(Context context, List<cquick_AllMagazineEntity> magazines) {
        this.context = context;
        this.magazines = magazines;
    }

    public class MagazineViewHolder extends RecyclerView.ViewHolder{
        public RecyclerView recyclerView;
        public TextView titleView;
        public LinearLayout seeAllLayout;

        /**
         * VApp.mainTypeface is applied to the title and see-all text once per holder, so binds do
         * not repeat it.
         */
        public MagazineViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_list);
            titleView = itemView.findViewById(R.id.tv_group_name);
            TextView tvSeeAll = itemView.findViewById(R.id.tv_see_all);
            tvSeeAll.setTypeface(VApp.mainTypeface);
            titleView.setTypeface(VApp.mainTypeface);
            ImageView imgSeeAll = itemView.findViewById(R.id.iv_see_all);
            seeAllLayout = itemView.findViewById(R.id.ll_see_all);
        }
    }

    @Override
    public int getItemCount() {
        // Guards a null list, which would otherwise fail on size().
        return magazines!=null&&magazines.size()>0?magazines.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MagazineViewHolder magazineViewHolder = (MagazineViewHolder)holder;
        magazineViewHolder.titleView.setText(magazines.get(position).groupName);
        // A new LinearLayoutManager and MagazineAdapter are created on every bind, so a recycled
        // row always shows the current group. For example, a holder that showed group 2 and is
        // rebound to group 5 gets a fresh adapter over group 5's magazineList.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        magazineViewHolder.recyclerView.setLayoutManager(linearLayoutManager);
        MagazineAdapter magazineAdapter = new MagazineAdapter(context, magazines.get(position).magazineList);
        magazineViewHolder.recyclerView.setAdapter(magazineAdapter);
        // Resetting to -1 after notifying makes this a one-shot refresh, so rebinding the same row
        // later does not notify again.
        if (position == selectedPosition) {
            magazineAdapter.notifyDataSetChanged();
            selectedPosition = -1;
        }
        magazineViewHolder.seeAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.snpcl_item_all_magazine, parent, false);
        return new MagazineViewHolder(view);
    }
}
