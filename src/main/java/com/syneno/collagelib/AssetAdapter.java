/*
 * Serves RecyclerView rows inflated from the background item layout through ViewInflater. Each row
 * is wrapped in a BackgroundViewHolder, which keeps a reference to the row's layout_bg container
 * for binding.
 */
package com.syneno.collagelib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.snapcial.R;

import pelroro.ViewInflater;

public class AssetAdapter extends RecyclerView.Adapter {

    public AssetAdapter() {
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds for any holder this adapter made, because onCreateViewHolder only ever
        // returns BackgroundViewHolder.
        BackgroundViewHolder viewHolder = (BackgroundViewHolder) holder;
        try {
            throw null;

        } catch (NullPointerException e) {
            e.printStackTrace();

            RelativeLayout layoutBg = viewHolder.layoutBg;
            throw null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v = ViewInflater.inflate(parent, R.layout.row_background_item, parent, false);
        return new BackgroundViewHolder(v);
    }

    @Override
    public int getItemCount() {
        throw null;
    }


    /**
     * As an inner (non-static) class, each holder carries a reference to its enclosing adapter.
     */
    public final class BackgroundViewHolder extends RecyclerView.ViewHolder {


        /**
         * The one view the holder keeps, so binding code can reach the row's background container
         * without calling findViewById again.
         */
        public final RelativeLayout layoutBg;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            ImageView iconImageView = (ImageView) itemView.findViewById(R.id.image_view_collage_icon);
            layoutBg = (RelativeLayout) itemView.findViewById(R.id.layout_bg);
            ImageView ivImageSelected = itemView.findViewById(R.id.ivImageSelected);
        }
    }
}
