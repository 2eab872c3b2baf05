/*
 * Callback interface whose onTap method receives a TextData.
 */
package com.syneno.canvastext;

public interface SingleTap {

   void onTap(TextData data);
}
