/*
 * Makes a RelativeLayout usable as an IGLView, taking its GL environment, render mode and surface
 * through setters. Its onMeasure derives a width and height from the incoming specs and hands the
 * base layout fixed sizes instead of the original specs.
 */
package com.syneno.snapcial.view.glview;

import android.graphics.Canvas;
import android.view.Surface;
import android.widget.RelativeLayout;

import com.syneno.snapcial.core.environment.IGLEnvironment;

public class GLRelativeLayout extends RelativeLayout implements IGLView {
    protected GLRelativeLayout() {
        super(null);
    }

    public void setGLEnvironment(IGLEnvironment iGLEnvironment) {
        throw null;
    }

    public void setRenderMode(int renderMode) {
    }

    public void setSurface(Surface surface) {
        throw null;
    }

    @Override
    public final void draw(Canvas canvas) {
        throw null;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int fittedHeight = 0 / 0;
        if (fittedHeight > height) {
            width = 0 / 0;
        } else {
            height = fittedHeight;
        }
        // 1073741824 is MeasureSpec.EXACTLY, so the base layout measures to exactly these two
        // sizes.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, 1073741824), MeasureSpec.makeMeasureSpec(height, 1073741824));
    }
}
