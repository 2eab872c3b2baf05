// Stand-in for TuSDK's org.lasque.tusdk.modules.components.TuSdkComponent (no TuSDK here): a flow
// of editor screens started from an activity, which reports to its TuSdkComponentDelegate.
package org.lasque.tusdk.modules.components;

import android.app.Activity;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

public abstract class TuSdkComponent {
    public interface TuSdkComponentDelegate {
        void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment);
    }

    private final Activity activity;
    private TuSdkComponentDelegate delegate;
    private boolean autoDismissWhenCompleted;

    protected TuSdkComponent(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public TuSdkComponentDelegate getDelegate() {
        return delegate;
    }

    public TuSdkComponent setDelegate(TuSdkComponentDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    public boolean isAutoDismissWhenCompleted() {
        return autoDismissWhenCompleted;
    }

    public TuSdkComponent setAutoDismissWhenCompleted(boolean autoDismiss) {
        autoDismissWhenCompleted = autoDismiss;
        return this;
    }

    public abstract void showComponent();

    /** Tells the delegate, then closes the last screen when asked to. */
    protected void notifyComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
        if (delegate != null) delegate.onComponentFinished(result, error, lastFragment);
        if (autoDismissWhenCompleted && lastFragment != null) lastFragment.dismissActivityWithAnim();
    }
}
