/*
 * Callback that takes a chosen sglib_WBRes filter and the selected image path.
 */
package com.syneno.collagelib;

import com.syneno.SnapGridCollage.sglib_WBRes;

public interface  OnFilterBarViewListener {
    void onFilterSelected(sglib_WBRes filter, String imgSelectedPath);
}
