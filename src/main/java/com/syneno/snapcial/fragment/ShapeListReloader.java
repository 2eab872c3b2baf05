/*
 * A Runnable with the same effect as ShapeListLoader: each run calls loadShapeList, which refills
 * the rows from the database.
 */
package com.syneno.snapcial.fragment;

import android.view.View;

public class ShapeListReloader implements Runnable {
    public final View view;
    public final ForstedShapeFragment fragment;

    public ShapeListReloader(ForstedShapeFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        ForstedShapeFragment.loadShapeList(fragment, view);
    }
}
