/*
 * A callback that receives the position of a selected image whose delete icon was tapped.
 */
package com.syneno.gallerylib;

public interface OnDeleteImg {
    void onDelete(int position);
}
