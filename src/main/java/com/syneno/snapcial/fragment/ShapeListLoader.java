/*
 * A Runnable that rebuilds the glass-shape list for a fragment and its root view by calling
 * loadShapeList; onViewCreated posts it after a 500 ms delay.
 */
package com.syneno.snapcial.fragment;

import android.view.View;

public class ShapeListLoader implements Runnable {
    public final ForstedShapeFragment fragment;
    public final View view;

    public ShapeListLoader(ForstedShapeFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        ForstedShapeFragment.loadShapeList(fragment, view);
    }
}
