package com.syneno.snapcial.fragment;

import android.view.View;

/**
 * Posted from BackgroundFragment.onViewCreated: builds the background rows once the view is up.
 */
public class DelayedAction implements Runnable {
    public final BackgroundFragment fragment;
    public final View view;

    public DelayedAction(BackgroundFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        fragment.loadBackgroundRows(view);
    }
}
