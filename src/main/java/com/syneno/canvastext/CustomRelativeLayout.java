/*
 * Extends RelativeLayout to hold an ApplyTextInterface listener, set through setApplyTextListener,
 * and overrides the layout's own touch handling.
 */
package com.syneno.canvastext;

import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CustomRelativeLayout extends RelativeLayout {

    public ApplyTextInterface applyTextListener;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        throw null;
    }


    public void setApplyTextListener(ApplyTextInterface applyTextListener) {
        this.applyTextListener = applyTextListener;
    }

    protected CustomRelativeLayout() {
        super(null);
    }
}
