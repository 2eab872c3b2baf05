// Stand-in for TuSDK's org.lasque.tusdk.impl.components.filter.TuEditSkinOption (no TuSDK here).
package org.lasque.tusdk.impl.components.filter;

import org.lasque.tusdk.impl.components.TuComponentOption;

public class TuEditSkinOption extends TuComponentOption<TuEditSkinFragment> {
    private float retouchSize = 0.5f;

    public TuEditSkinOption() {
        super(TuEditSkinFragment.class);
    }

    public float getRetouchSize() {
        return retouchSize;
    }

    public void setRetouchSize(float retouchSize) {
        this.retouchSize = retouchSize;
    }

    @Override
    protected void configure(TuEditSkinFragment fragment) {
        fragment.setRetouchSize(retouchSize);
    }
}
