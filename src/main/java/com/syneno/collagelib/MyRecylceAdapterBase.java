/*
 * A generic RecyclerView adapter base whose defaults create no view holder, bind nothing and
 * report zero items. Subclasses such as MyAdapter replace these members.
 */
package com.syneno.collagelib;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecylceAdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void onBindViewHolder(VH holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
