// Stand-in for TuSDK's org.lasque.tusdk.impl.components.filter.TuEditSkinFragment (no TuSDK or
// renderer here): the skin retouch screen; Done hands the image on unchanged.
package org.lasque.tusdk.impl.components.filter;

import org.lasque.tusdk.impl.activity.TuFilterResultFragment;

public class TuEditSkinFragment extends TuFilterResultFragment {
    private float retouchSize = 0.5f;

    public float getRetouchSize() {
        return retouchSize;
    }

    public void setRetouchSize(float retouchSize) {
        this.retouchSize = retouchSize;
    }

    @Override
    protected String getNavigatorTitle() {
        return "Beauty";
    }
}
