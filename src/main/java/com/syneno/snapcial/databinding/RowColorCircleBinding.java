package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowColorCircleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView colorTint;

    @NonNull
    public final RelativeLayout selectionLayout;

    /**
     * selectionLayout precedes colorTint here, the reverse of field order.
     */
    public RowColorCircleBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout selectionLayout,
            @NonNull AppCompatImageView colorTint) {
        this.rootView = rootView;
        this.colorTint = colorTint;
        this.selectionLayout = selectionLayout;
    }

    /**
     * Inflates row_color_circle without attaching it to parent. Throws instead of returning null
     * when rowColorTint or rowSelection is absent.
     */
    @NonNull
    public static RowColorCircleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.row_color_circle, parent, false);
        int id = R.id.rowColorTint;
        AppCompatImageView colorTint = (AppCompatImageView) ViewBindings.a(id, root);
        if (colorTint != null) {
            id = R.id.rowSelection;
            RelativeLayout selectionLayout = (RelativeLayout) ViewBindings.a(id, root);
            if (selectionLayout != null) {
                // The layout's top element must be a RelativeLayout, or this cast fails.
                return new RowColorCircleBinding((RelativeLayout) root, selectionLayout, colorTint);
            }
        }
        // id holds the last id tried, so the message names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
