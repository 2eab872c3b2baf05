/*
 * Callback for a chosen material: switches a store row to its downloaded "USE" state, then
 * finishes the fragment's activity with RESULT_OK and the page and category id as "FromPage" and
 * "cat_id" extras.
 */
package com.syneno.snapcial.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syneno.snapcial.backgroundremover.gallerypicker.HomeMaterialListener;

public class MaterialSelectListener implements HomeMaterialListener {
    public final LinearLayout useLayout;
    public final RelativeLayout progressLayout;
    public final TextView statusText;
    public final ImageView iconView;

    public final ForstedStickerFragment fragment;

    public MaterialSelectListener(ForstedStickerFragment fragment, LinearLayout useLayout, RelativeLayout progressLayout, TextView statusText, ImageView iconView) {
        this.fragment = fragment;
        this.useLayout = useLayout;
        this.progressLayout = progressLayout;
        this.statusText = statusText;
        this.iconView = iconView;
    }

    @Override
    public void onMaterialSelected(@NonNull String fromPage, @NonNull String catId) {
        // A null row view is ignored here so the result is still returned to the caller.
        try {
            useLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            statusText.setText("USE");
            iconView.setVisibility(View.GONE);
        } catch (NullPointerException e) {

        }
        Intent intent = new Intent().putExtra("FromPage", fromPage).putExtra("cat_id", catId);
        // requireActivity throws IllegalStateException when the fragment is no longer attached.
        fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
        fragment.requireActivity().finish();
    }
}
