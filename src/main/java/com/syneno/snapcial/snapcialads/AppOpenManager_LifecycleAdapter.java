/*
 * Routes androidx lifecycle events to the same-named callbacks on an AppOpenManager, acting as the
 * GeneratedAdapter for that observer. callMethods maps each event from ON_CREATE to ON_DESTROY to
 * one owner method, asking the MethodCallsLogger for approval first when one is given.
 */
package com.syneno.snapcial.snapcialads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    /**
     * Observer whose callbacks receive the dispatched events.
     */
    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager mReceiver) {
       this.owner = mReceiver;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
       boolean hasLogger;
       if (logger != null) {
          hasLogger = true;
       } else {
          hasLogger = false;
       }

       // Calls made with onAny true dispatch nothing here, and any event outside the six listed
       // falls through without a call.
       if (!onAny) {
          if (event == Lifecycle.Event.ON_START) {
             // Without a logger the call is made directly; with one, approveCall with call type 1
             // decides whether it runs, so repeated dispatches can be filtered.
             if (!hasLogger || logger.approveCall("onStart", 1)) {
                this.owner.onStart();
             }

          } else {
             if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || logger.approveCall("onResume", 1)) {
                   this.owner.onResume();
                }

             } else {
                if (event == Lifecycle.Event.ON_CREATE) {
                   if (!hasLogger || logger.approveCall("onCreate", 1)) {
                      this.owner.onCreate();
                   }

                } else {
                   if (event == Lifecycle.Event.ON_PAUSE) {
                      if (!hasLogger || logger.approveCall("onPause", 1)) {
                         this.owner.onPause();
                      }

                   } else {
                      if (event == Lifecycle.Event.ON_STOP) {
                         if (!hasLogger || logger.approveCall("onStop", 1)) {
                            this.owner.onStop();
                         }

                      } else {
                         if (event == Lifecycle.Event.ON_DESTROY) {
                            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                               this.owner.onDestroy();
                            }
                         }

                      }
                   }
                }
             }
          }
       }
    }
}
