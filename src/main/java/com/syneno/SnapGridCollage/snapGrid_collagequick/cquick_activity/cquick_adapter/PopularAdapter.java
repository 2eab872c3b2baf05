/*
 * Defines a RecyclerView adapter whose holder looks up an icon and a card view in
 * snpcl_item_popular. getItemCount reports zero, so RecyclerView never asks the adapter to create
 * or bind a row.
 */
package com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_activity.cquick_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.snapcial.R;

public class PopularAdapter extends RecyclerView.Adapter {

    public class PopularViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public CardView cardView;

        /**
         * Only the icon and the card are kept as fields; the root layout lookup stays a local
         * value.
         */
        public PopularViewHolder(View view) {
            super(view);
            this.iconView = (ImageView) view.findViewById(R.id.iv_icon);
            this.cardView = (CardView) view.findViewById(R.id.card_view);
            LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.root_layout);
        }
    }

    public interface OnBuyMaterialClickListener {

    }

    public int getItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopularViewHolder(LayoutInflater.from(null).inflate(R.layout.snpcl_item_popular, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PopularViewHolder viewHolder = (PopularViewHolder) holder;
        throw null;
    }
}
