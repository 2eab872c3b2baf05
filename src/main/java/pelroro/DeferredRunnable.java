/*
 * Packs one of several deferred actions into a Runnable, selected by type. The actions are: set a
 * TextView's typeface and style, call N on a BottomSheetBehavior with a view and an int, forward a
 * navigation event and its bundle to a holder's callback, or pass an int and an Intent to a
 * SystemAlarmDispatcher. The constructors store two objects and an int, and run() casts them back
 * to the types its case expects.
 */
package pelroro;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.background.systemalarm.SystemAlarmDispatcher;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DeferredRunnable implements Runnable {
    public final int type;
    public final Object objectArgOne;
    public final Object objectArgTwo;
    public final int intArg;

    /**
     * Here the type comes last; types 0 and 3 or above are built only through this constructor.
     */
    public DeferredRunnable(Object obj1, Object obj2, int i, int i2) {
        this.type = i2;
        this.objectArgOne = obj1;
        this.objectArgTwo = obj2;
        this.intArg = i;
    }

    /**
     * For type 2 the bundle goes in objectArgOne and the holder in objectArgTwo, matching the
     * casts in case 2.
     */
    public DeferredRunnable(int i, Bundle bundle, NavigationCallbackHolder holder) {
        this.type = 2;
        this.objectArgTwo = holder;
        this.intArg = i;
        this.objectArgOne = bundle;
    }

    public DeferredRunnable(BottomSheetBehavior bottomSheetBehavior, View view, int i) {
        this.type = 1;
        this.objectArgTwo = bottomSheetBehavior;
        this.objectArgOne = view;
        this.intArg = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.objectArgTwo;
        Object obj2 = this.objectArgOne;
        int i = this.intArg;
        // Each case depends on the fields holding exactly the types its constructor stored; any
        // mismatch fails with ClassCastException.
        switch (this.type) {
            case 0:
                ((TextView) obj2).setTypeface((Typeface) obj, i);
                return;
            case 1:
                int i2 = BottomSheetBehavior.g0;
                ((BottomSheetBehavior) obj).N((View) obj2, i, false);
                return;
            case 2:
                ((NavigationCallbackHolder) obj).callback.onNavigationEvent(i, (Bundle) obj2);
                return;
            // Every type other than 0, 1 and 2 lands here and expects the dispatcher in
            // objectArgOne and the Intent in objectArgTwo.
            default:
                ((SystemAlarmDispatcher) obj2).a(i, (Intent) obj);
                return;
        }
    }
}
