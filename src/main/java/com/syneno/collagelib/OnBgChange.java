/*
 * Callback that takes a background path, its position and an online flag.
 */
package com.syneno.collagelib;

public interface OnBgChange {
    void onBackgroundChange(String path, Integer position, Boolean isOnlineBackground);
}
