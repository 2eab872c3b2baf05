/*
 * Generic abstract RecyclerView adapter base with two empty nested listener interfaces.
 * onCreateViewHolder passes the parent to ViewInflater.inflate and stores the returned View in the
 * public itemView field.
 */
package com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_activity.cquick_adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pelroro.ViewInflater;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter {

    /**
     * Each onCreateViewHolder call overwrites this field, so it refers only to the most recently
     * created row.
     */
    public View itemView;

    public BaseRecyclerViewAdapter() {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        throw null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        itemView = ViewInflater.inflate(parent,0,parent,false);

        new RecyclerViewHolder(itemView);
        throw null;
    }


    /**
     * Reports zero rows unless a subclass overrides this, so RecyclerView requests no holders from
     * this base.
     */
    @Override
    public int getItemCount() {
        return 0;
    }

    public interface onItemClickListener {
    }

    public interface onItemChildClickListener {
    }

}
