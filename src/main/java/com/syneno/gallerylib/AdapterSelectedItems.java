package com.syneno.gallerylib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syneno.snapcial.R;

import pelroro.SelectedItemViewHolder;

public class AdapterSelectedItems extends RecyclerView.Adapter<SelectedItemViewHolder> {

    @Override
    public SelectedItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Passing parent with attachToRoot false applies its layout params while RecyclerView does
        // the attaching.
        View view = inflater.inflate(R.layout.footer_item, parent, false);

        SelectedItemViewHolder viewHolder = new SelectedItemViewHolder(view);
        viewHolder.imageView = (ImageView) view.findViewById(R.id.imageView);
        ImageView imageDelete = (ImageView) view.findViewById(R.id.imageView_delete);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SelectedItemViewHolder viewHolder, final int position) {
        ImageView imageView = viewHolder.imageView;
    }

    @Override
    public int getItemCount() {
        // With zero items RecyclerView creates no rows and never calls onBindViewHolder.
        return 0;
    }
}
