// Stand-in for TuSDK's org.lasque.tusdk.impl.activity.TuImageResultFragment (no TuSDK here): a
// screen that ends with an image result. Done offers the result to the asynchronous callback
// first; unless that takes it, the plain callback gets it.
package org.lasque.tusdk.impl.activity;

import org.lasque.tusdk.core.TuSdkResult;

public abstract class TuImageResultFragment extends TuFragment {
    @Override
    protected void handleCompleteButton() {
        TuSdkResult result = new TuSdkResult(getImage());
        if (!notifyEditedAsync(result)) notifyEdited(result);
    }

    /** @return whether the asynchronous callback took the result. */
    protected abstract boolean notifyEditedAsync(TuSdkResult result);

    protected abstract void notifyEdited(TuSdkResult result);
}
