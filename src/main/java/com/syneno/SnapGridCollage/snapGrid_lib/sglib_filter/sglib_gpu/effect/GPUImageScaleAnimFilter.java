/*
 * Keeps a 4×4 matrix, set to identity on construction, and starts one 500 ms animation from 1 to
 * 3.4 as soon as an instance is built, with accelerate-decelerate easing and no repeat. Its
 * updates go to an AnimatorUpdateListener given this filter and 5. f() calls super.f() and then
 * passes matrix to p().
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect;

import android.animation.ValueAnimator;
import android.opengl.Matrix;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

import pelroro.AnimatorUpdateListener;

public class GPUImageScaleAnimFilter extends GPUImageFilter
        implements FilterTimeChangeListener
{



    public float scale = 1.0f;
    public final float[] matrix = new float[16];

    public GPUImageScaleAnimFilter() {

        Matrix.setIdentityM(matrix, 0);

        // The animator is configured and started here.
        final ValueAnimator anim = ValueAnimator.ofFloat(
                1, 3.4F);
        anim.setDuration(500);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setRepeatCount(0);
        anim.addUpdateListener(new AnimatorUpdateListener(this,5));
        anim.start();
    }

    @Override
    public final void f() {
        super.f();
        p(matrix);
    }
}
