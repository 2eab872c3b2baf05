/*
 * Connects HomeMaterialListener to BackgroundFragment, so a selection reported through that
 * listener ends the fragment's activity with a result.
 */
package com.syneno.snapcial.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.syneno.snapcial.backgroundremover.gallerypicker.HomeMaterialListener;

public class BackgroundHomeMaterialCallback implements HomeMaterialListener {
    public final BackgroundFragment fragment;

    public BackgroundHomeMaterialCallback(BackgroundFragment backgroundFragment) {
        this.fragment = backgroundFragment;
    }

    @Override
    public void onMaterialSelected(@NonNull String page, @NonNull String catId) {
        // The caller receives the page and the category id, and then this activity finishes.
        this.fragment.requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("FromPage", page).putExtra("cat_id", catId));
        // setResult comes before finish so the result is set when the activity closes;
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        this.fragment.requireActivity().finish();
    }
}
