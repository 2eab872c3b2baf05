/*
 * Declares an empty interface, implemented by GLRelativeLayout.
 */
package com.syneno.snapcial.view.glview;

public interface IGLView {
}
