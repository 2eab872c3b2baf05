/*
 * A callback interface with one method that takes an int position.
 */
package com.syneno.gallerylib;

public interface OnSelectId {
    void onSelect(int position);
}
