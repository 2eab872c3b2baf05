/*
 * Callback interface whose onViewSelected method receives a CanvasTextView.
 */
package com.syneno.canvastext;

public interface ViewSelectedListener {

   void onViewSelected(CanvasTextView view);
}
