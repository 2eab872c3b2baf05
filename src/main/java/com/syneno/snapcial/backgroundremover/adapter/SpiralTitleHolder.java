/*
 * Holds the single title text view of a spiral list row, found once when the holder is created.
 */
package com.syneno.snapcial.backgroundremover.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.snapcial.R;

import org.jetbrains.annotations.NotNull;

public final class SpiralTitleHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView titleView;

    public SpiralTitleHolder(@NotNull View view) {
        super(view);

        titleView = view.findViewById(R.id.rowSpiralTitle);
    }


}
