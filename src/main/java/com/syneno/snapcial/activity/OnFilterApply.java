/*
 * Single-method callback that receives a Bitmap through onFilterApplied.
 */
package com.syneno.snapcial.activity;

import android.graphics.Bitmap;

public interface OnFilterApply {

    void onFilterApplied(final Bitmap filteredImage);
}
