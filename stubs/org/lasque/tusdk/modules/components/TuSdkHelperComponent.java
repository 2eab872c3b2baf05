// Stand-in for TuSDK's org.lasque.tusdk.modules.components.TuSdkHelperComponent (no TuSDK here):
// puts an editor screen over an activity. The real SDK opens it in an activity of its own; here
// the screen is laid over the given activity's content.
package org.lasque.tusdk.modules.components;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import org.lasque.tusdk.impl.activity.TuFragment;

public class TuSdkHelperComponent {
    private final Activity activity;

    public TuSdkHelperComponent(Activity activity) {
        this.activity = activity;
    }

    public Activity activity() {
        return activity;
    }

    /** @throws IllegalStateException when the activity can't hold fragments. */
    public void presentModalNavigationActivity(TuFragment fragment, boolean animated) {
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalStateException("An editor screen needs a FragmentActivity");
        }
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .commitAllowingStateLoss();
    }
}
