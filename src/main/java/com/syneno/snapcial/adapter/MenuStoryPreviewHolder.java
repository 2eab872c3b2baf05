/*
 * Holds the container and layer image view of one menu story preview item, found once in the
 * constructor so later binding reuses them.
 */
package com.syneno.snapcial.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syneno.snapcial.R;

import org.jetbrains.annotations.NotNull;

public final class MenuStoryPreviewHolder extends RecyclerView.ViewHolder {

    public final FrameLayout container;
    public final ImageView ivStoryLayer;

    public MenuStoryPreviewHolder(@NotNull View itemView) {
        super(itemView);
        // Either field is null if the item layout lacks that id.
        container = itemView.findViewById(R.id.rowLayoutContainer);
        ivStoryLayer = itemView.findViewById(R.id.ivStoryLayer);
    }
}
