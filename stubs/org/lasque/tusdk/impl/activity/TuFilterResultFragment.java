// Stand-in for TuSDK's org.lasque.tusdk.impl.activity.TuFilterResultFragment (no TuSDK here): a
// filter-style screen reporting to a TuFilterResultFragmentDelegate.
package org.lasque.tusdk.impl.activity;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.modules.components.TuSdkComponentErrorListener;

public abstract class TuFilterResultFragment extends TuImageResultFragment {
    public interface TuFilterResultFragmentDelegate extends TuSdkComponentErrorListener {
        void onTuFilterResultFragmentEdited(TuFilterResultFragment fragment, TuSdkResult result);

        boolean onTuFilterResultFragmentEditedAsync(TuFilterResultFragment fragment, TuSdkResult result);
    }

    private TuFilterResultFragmentDelegate delegate;

    public TuFilterResultFragmentDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(TuFilterResultFragmentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected boolean notifyEditedAsync(TuSdkResult result) {
        return delegate != null && delegate.onTuFilterResultFragmentEditedAsync(this, result);
    }

    @Override
    protected void notifyEdited(TuSdkResult result) {
        if (delegate != null) delegate.onTuFilterResultFragmentEdited(this, result);
    }
}
