// Stand-in for TuSDK's org.lasque.tusdk.impl.components.filter.TuEditFilterFragment (no TuSDK or
// renderer here): the filter screen; it keeps the filter codes it is given, and Done hands the
// image on unchanged.
package org.lasque.tusdk.impl.components.filter;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuImageResultFragment;
import org.lasque.tusdk.modules.components.TuSdkComponentErrorListener;

import java.util.ArrayList;
import java.util.List;

public class TuEditFilterFragment extends TuImageResultFragment {
    public interface TuEditFilterFragmentDelegate extends TuSdkComponentErrorListener {
        void onTuEditFilterFragmentEdited(TuEditFilterFragment fragment, TuSdkResult result);

        boolean onTuEditFilterFragmentEditedAsync(TuEditFilterFragment fragment, TuSdkResult result);
    }

    private TuEditFilterFragmentDelegate delegate;
    private List<String> filterGroup = new ArrayList<>();

    public TuEditFilterFragmentDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(TuEditFilterFragmentDelegate delegate) {
        this.delegate = delegate;
    }

    public List<String> getFilterGroup() {
        return filterGroup;
    }

    public void setFilterGroup(List<String> filterGroup) {
        this.filterGroup = filterGroup != null ? filterGroup : new ArrayList<>();
    }

    @Override
    protected String getNavigatorTitle() {
        return "Filter";
    }

    @Override
    protected boolean notifyEditedAsync(TuSdkResult result) {
        return delegate != null && delegate.onTuEditFilterFragmentEditedAsync(this, result);
    }

    @Override
    protected void notifyEdited(TuSdkResult result) {
        if (delegate != null) delegate.onTuEditFilterFragmentEdited(this, result);
    }
}
