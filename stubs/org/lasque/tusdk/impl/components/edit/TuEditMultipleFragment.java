// Stand-in for TuSDK's org.lasque.tusdk.impl.components.edit.TuEditMultipleFragment (no TuSDK or
// renderer here): the multi-tool editor screen; Done hands the image on unchanged.
package org.lasque.tusdk.impl.components.edit;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuImageResultFragment;
import org.lasque.tusdk.modules.components.TuSdkComponentErrorListener;

public class TuEditMultipleFragment extends TuImageResultFragment {
    public interface TuEditMultipleFragmentDelegate extends TuSdkComponentErrorListener {
        void onTuEditMultipleFragmentEdited(TuEditMultipleFragment fragment, TuSdkResult result);

        boolean onTuEditMultipleFragmentEditedAsync(TuEditMultipleFragment fragment, TuSdkResult result);
    }

    private TuEditMultipleFragmentDelegate delegate;

    public TuEditMultipleFragmentDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(TuEditMultipleFragmentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected String getNavigatorTitle() {
        return "Edit";
    }

    @Override
    protected boolean notifyEditedAsync(TuSdkResult result) {
        return delegate != null && delegate.onTuEditMultipleFragmentEditedAsync(this, result);
    }

    @Override
    protected void notifyEdited(TuSdkResult result) {
        if (delegate != null) delegate.onTuEditMultipleFragmentEdited(this, result);
    }
}
