/*
 * Shows the images picked in the gallery as a strip of thumbnails, each with a delete icon.
 * onBindViewHolder turns each image id into a MediaStore content URI and has Glide load it. A tap
 * on the delete icon passes the row's current adapter position to the OnDeleteImg listener. The
 * lists are shared with whoever builds this adapter, and that owner must notify the adapter after
 * changing them.
 */
package com.syneno.gallerylib;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syneno.snapcial.R;

import java.util.ArrayList;

import pelroro.SelectedItemViewHolder;

public class AdapterSelectedItems extends RecyclerView.Adapter<SelectedItemViewHolder> {
    public final Context context;
    public final ArrayList<Long> imageIds;
    public final ArrayList<Integer> orientations;
    public final OnDeleteImg deleteListener;

    /** The lists are kept by reference: the gallery adds and removes, then notifies. */
    public AdapterSelectedItems(Context context, ArrayList<Long> imageIds, ArrayList<Integer> orientations, OnDeleteImg deleteListener) {
        this.context = context;
        this.imageIds = imageIds;
        this.orientations = orientations;
        this.deleteListener = deleteListener;
    }

    @Override
    public SelectedItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only to supply layout params.
        View view = inflater.inflate(R.layout.footer_item, parent, false);

        SelectedItemViewHolder viewHolder = new SelectedItemViewHolder(view);
        viewHolder.imageView = (ImageView) view.findViewById(R.id.imageView);
        ImageView imageDelete = (ImageView) view.findViewById(R.id.imageView_delete);
        viewHolder.deleteView = imageDelete;


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SelectedItemViewHolder viewHolder, final int position) {
        ImageView imageView = viewHolder.imageView;
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageIds.get(position));
        Glide.with(context).load(uri).into(imageView);
        if (viewHolder.deleteView != null) {
            // The position is read when the click happens, not when the row is bound, so rows
            // shifted by earlier deletions still report where they are now. It can be NO_POSITION
            // (-1) while a row is being removed.
            viewHolder.deleteView.setOnClickListener(v -> deleteListener.onDelete(viewHolder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from imageIds alone, so orientations must hold at least as many entries
        // for index-aligned use.
        return imageIds.size();
    }
}
