/*
 * Posted from onViewCreated with a 500 ms delay; when run, it builds the frame rows through
 * FramesFragment.populateFrames with its stored fragment and root view.
 */
package com.syneno.snapcial.fragment;

import android.view.View;

public class LoadFramesDelayedRunnable implements Runnable {
    public final FramesFragment fragment;
    public final View view;

    public LoadFramesDelayedRunnable(FramesFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        FramesFragment.populateFrames(fragment, view);
    }
}
