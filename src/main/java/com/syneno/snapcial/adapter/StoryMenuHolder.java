/*
 * Keeps a circular image and a title text view for one story menu row, resolved once when the
 * holder is built.
 */
package com.syneno.snapcial.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.snapcial.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;

public final class StoryMenuHolder extends RecyclerView.ViewHolder {
    public final CircleImageView rowImage;
    public final AppCompatTextView rowTitle;

    public StoryMenuHolder(@NotNull View itemView) {
        super(itemView);
        // Ids are resolved inside itemView only, so each row's holder points at its own views.
        rowImage = itemView.findViewById(R.id.rowImageView);
        rowTitle = itemView.findViewById(R.id.rowTitle);
    }
}
