/*
 * Forwards Android lifecycle events to the matching GGAdview method. callMethods checks the event
 * against six lifecycle events and calls onCreate, onStart, onResume, onPause, onStop or onDestroy
 * on the wrapped view. Any other event, such as ON_ANY, calls nothing.
 */
package com.greedygame.core.adview;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GGAdview_LifecycleAdapter implements GeneratedAdapter {
    /**
     * Holds the view that receives every forwarded lifecycle call.
     */
    public final GGAdview adview;

    public GGAdview_LifecycleAdapter(GGAdview adview) {
        this.adview = adview;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean hasLastCalledMethod, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // When hasLastCalledMethod is true, the method returns before any view method runs.
        if (hasLastCalledMethod) return;
        if (event == Lifecycle.Event.ON_CREATE) {
            // Without a logger, each matched event is forwarded. With one, the view method runs
            // only when approveCall accepts its name.
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                adview.onCreate();
            }
        } else if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                adview.onStart();
            }
        } else if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                adview.onResume();
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                adview.onPause();
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                adview.onStop();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                adview.onDestroy();
            }
        }
    }
}
