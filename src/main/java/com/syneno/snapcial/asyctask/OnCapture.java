/*
 * Callback pair: one method receives a saved file path, the other signals failure.
 */
package com.syneno.snapcial.asyctask;

public interface OnCapture {
    void onSuccess(String path);

    void onCaptureFailed(String path);
}
