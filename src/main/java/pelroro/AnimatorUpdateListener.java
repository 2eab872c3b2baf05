package pelroro;

import android.animation.ValueAnimator;
import android.opengl.Matrix;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.tooltip.TooltipDrawable;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect.GPUImageNewBlurFilter;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect.GPUImageScaleAnimFilter;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect.GPUImageSobelFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * One update listener for many targets. Type decides how target is cast and which property the
 * animated value drives, so the two must match or the cast throws.
 */
public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AnimatorUpdateListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                // The animator must yield Float values from 0 to 1 here.
                float tooltipScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                com.google.android.material.slider.b slider = (com.google.android.material.slider.b) obj;
                Iterator<TooltipDrawable> it = ((ArrayList<TooltipDrawable>) slider.l).iterator();
                while (it.hasNext()) {
                    TooltipDrawable tooltipDrawable = it.next();
                    tooltipDrawable.N = 1.2f;
                    tooltipDrawable.L = tooltipScale;
                    tooltipDrawable.M = tooltipScale;
                    // The value written to O stays 0 until the scale passes 0.19, then rises
                    // linearly to 1. For example, 0.595 gives 0.5.
                    tooltipDrawable.O = AnimationUtils.lerp(0.0f, 1.0f, 0.19f, 1.0f, tooltipScale);
                    tooltipDrawable.invalidateSelf();
                }
                WeakHashMap map = ViewCompat.a;
                // Schedules the slider redraw for the next frame so the tooltips show their new
                // scale.
                slider.postInvalidateOnAnimation();
                return;
            case 1:
                float interpolation = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                MaterialShapeDrawable materialShapeDrawable = ((BottomSheetBehavior) obj).i;
                // The shape drawable may be absent, so this update is skipped without it.
                if (materialShapeDrawable != null) {
                    materialShapeDrawable.o(interpolation);
                }
                return;
            case 2:
                ((CollapsingToolbarLayout) obj).setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 3:
                Float animatedValue = (Float) valueAnimator.getAnimatedValue();
                // Maps a 0 to 1 fraction onto 0 to 255, truncating. For example, 0.5 gives 127.
                int alpha = (int) (animatedValue.floatValue() * 255.0f);
                androidx.recyclerview.widget.o fastScroller = (androidx.recyclerview.widget.o) obj;
                fastScroller.c.setAlpha(alpha);
                fastScroller.d.setAlpha(alpha);
                fastScroller.s.invalidate();
                return;
            case 4:
                float blurProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                GPUImageNewBlurFilter blurFilter = (GPUImageNewBlurFilter) obj;
                // The amount is stored before setBlur so that both fields agree.
                blurFilter.blurAmount = blurProgress;
                blurFilter.setBlur(blurProgress, blurFilter.blurScale);
                return;
            case 5:
                float newScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                GPUImageScaleAnimFilter scaleAnimFilter = (GPUImageScaleAnimFilter) obj;
                // Rebuilding the matrix only on a change avoids redundant work when a frame
                // repeats the same value.
                if (scaleAnimFilter.scale != newScale) {
                    scaleAnimFilter.scale = newScale;
                    // Resetting to identity first matters because scaleM multiplies into the
                    // existing matrix, and skipping the reset would compound scales. A scale of
                    // 0.5 gives a diagonal of 0.5, 0.5, 1, 1.
                    Matrix.setIdentityM(scaleAnimFilter.matrix, 0);
                    float[] scaleMatrix = scaleAnimFilter.matrix;
                    float scale = scaleAnimFilter.scale;
                    Matrix.scaleM(scaleMatrix, 0, scale, scale, 1.0f);
                    scaleAnimFilter.setMatrix(scaleAnimFilter.matrix);
                }
                return;
            case 6:
                float newSobelScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                GPUImageSobelFilter sobelFilter = (GPUImageSobelFilter) obj;
                // Same rebuild as the scale filter: identity first, then x and y scaled with z
                // kept at 1.
                if (sobelFilter.scale != newSobelScale) {
                    sobelFilter.scale = newSobelScale;
                    Matrix.setIdentityM(sobelFilter.matrix, 0);
                    float[] sobelMatrix = sobelFilter.matrix;
                    float sobelScale = sobelFilter.scale;
                    Matrix.scaleM(sobelMatrix, 0, sobelScale, sobelScale, 1.0f);
                    sobelFilter.setMatrix(sobelFilter.matrix);
                }
                return;
            case 7:
                // Uses the raw animated fraction, not the animated value, and skips the update
                // when L already holds it.
                float animatedFraction = valueAnimator.getAnimatedFraction();
                com.google.android.material.transition.platform.c platformTransitionDrawable = (com.google.android.material.transition.platform.c) obj;
                if (platformTransitionDrawable.L != animatedFraction) {
                    platformTransitionDrawable.d(animatedFraction);
                    return;
                }
                return;
            case 8:
                // Same as the platform variant: the fraction is only applied when it differs from
                // L.
                float animatedFraction2 = valueAnimator.getAnimatedFraction();
                com.google.android.material.transition.c transitionDrawable = (com.google.android.material.transition.c) obj;
                if (transitionDrawable.L != animatedFraction2) {
                    transitionDrawable.d(animatedFraction2);
                    return;
                }
                return;
            case 9:
                ((TabLayout) obj).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            case 10:
                ((TextInputLayout) obj).v0.l(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                float textScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TextView textView = (TextView) obj;
                // X and Y get the same value so the text scales uniformly.
                textView.setScaleX(textScale);
                textView.setScaleY(textScale);
                return;
        }
    }
}
