/*
 * Callback interface with one method that receives a background type as an int.
 */
package com.syneno.collagelib;

public interface  OnClickBackgrounds {
    void onBackgroundClicked(int type);
}
