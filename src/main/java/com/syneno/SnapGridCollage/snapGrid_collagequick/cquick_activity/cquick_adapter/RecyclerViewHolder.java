/*
 * Wraps an item view together with an initially empty SparseArray of views keyed by int, which
 * holders of the object can fill to reuse child lookups.
 */
package com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_activity.cquick_adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public SparseArray<View> views;

    public RecyclerViewHolder(View view) {
        super(view);
        new LinkedHashSet<>();
        views = new SparseArray<>();
    }
}
