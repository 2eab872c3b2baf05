/*
 * Concrete fragment on cquick_LazyBaseFragment that implements its lazyLoad hook with an empty
 * body.
 */
package com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_activity.cquick_adapter;

import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_activity.cquick_LazyBaseFragment;

public class BaseFragment extends cquick_LazyBaseFragment {
    @Override
    public void lazyLoad() {

    }
}
