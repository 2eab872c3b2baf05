package com.syneno.snapcial.snapcialads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Routes lifecycle events to the owner's callbacks. owner is never null-checked.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager mReceiver) {
       this.owner = mReceiver;
    }

    @Override
    public final void a(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
       boolean hasLogger;
       if (logger != null) {
          hasLogger = true;
       } else {
          hasLogger = false;
       }

       if (!onAny) {
          if (event == Lifecycle.Event.ON_START) {
             // With a logger, a callback runs only when the logger's check returns true for that
             // callback's name.
             if (!hasLogger || logger.a("onStart")) {
                this.owner.onStart();
             }

          } else {
             if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || logger.a("onResume")) {
                   this.owner.onResume();
                }

             } else {
                if (event == Lifecycle.Event.ON_CREATE) {
                   if (!hasLogger || logger.a("onCreate")) {
                      this.owner.onCreate();
                   }

                } else {
                   if (event == Lifecycle.Event.ON_PAUSE) {
                      if (!hasLogger || logger.a("onPause")) {
                         this.owner.onPause();
                      }

                   } else {
                      if (event == Lifecycle.Event.ON_STOP) {
                         if (!hasLogger || logger.a("onStop")) {
                            this.owner.onStop();
                         }

                      } else {
                         if (event == Lifecycle.Event.ON_DESTROY) {
                            if (!hasLogger || logger.a("onDestroy")) {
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
