/*
 * Callback that takes the list position of a selected gradient.
 */
package com.syneno.collagelib;

public interface OnClickGradient {
    void onGradientSelected(int position);
}
