/*
 * Rebuilds the frame rows by calling FramesFragment.populateFrames with the fragment and root view
 * given at construction.
 */
package com.syneno.snapcial.fragment;

import android.view.View;

public class LoadFramesRunnable implements Runnable {
    public final FramesFragment fragment;
    public final View view;

    public LoadFramesRunnable(FramesFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        FramesFragment.populateFrames(fragment, view);
    }
}
