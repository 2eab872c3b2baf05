/*
 * A single animator listener class that applies each animation frame to different kinds of
 * targets. The integer type, fixed at construction, decides how the target is cast and what the
 * animated value changes on it. The animator's value must match the branch: Integer for types 2
 * and 9 and Float for every other type, or the cast throws ClassCastException.
 */
package pelroro;

import android.animation.ValueAnimator;
import android.opengl.Matrix;
import android.widget.TextView;


import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect.GPUImageNewBlurFilter;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect.GPUImageScaleAnimFilter;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect.GPUImageSobelFilter;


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
            case 2:
                ((CollapsingToolbarLayout) obj).setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 4:
                float blurProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                GPUImageNewBlurFilter blurFilter = (GPUImageNewBlurFilter) obj;
                // blurAmount is stored first, and the filter's current blurScale is passed back
                // unchanged, so only the amount animates.
                blurFilter.blurAmount = blurProgress;
                blurFilter.setBlur(blurProgress, blurFilter.blurScale);
                return;
            case 5:
                float newScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                GPUImageScaleAnimFilter scaleAnimFilter = (GPUImageScaleAnimFilter) obj;
                // Frames that repeat the current scale skip rebuilding the matrix.
                if (scaleAnimFilter.scale != newScale) {
                    scaleAnimFilter.scale = newScale;
                    // scaleM multiplies into the existing matrix, so it must be reset to identity
                    // first; without the reset, two frames at 0.5 would compound to 0.25.
                    Matrix.setIdentityM(scaleAnimFilter.matrix, 0);
                    float[] scaleMatrix = scaleAnimFilter.matrix;
                    float scale = scaleAnimFilter.scale;
                    // z stays 1.0, so scale 1.5 gives diagonal 1.5, 1.5, 1, 1 and only x and y
                    // change.
                    Matrix.scaleM(scaleMatrix, 0, scale, scale, 1.0f);
                    scaleAnimFilter.setMatrix(scaleAnimFilter.matrix);
                }
                return;
            case 6:
                float newSobelScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                GPUImageSobelFilter sobelFilter = (GPUImageSobelFilter) obj;
                if (sobelFilter.scale != newSobelScale) {
                    sobelFilter.scale = newSobelScale;
                    // Same identity reset as above, so each frame sets an absolute scale rather
                    // than multiplying the previous one.
                    Matrix.setIdentityM(sobelFilter.matrix, 0);
                    float[] sobelMatrix = sobelFilter.matrix;
                    float sobelScale = sobelFilter.scale;
                    Matrix.scaleM(sobelMatrix, 0, sobelScale, sobelScale, 1.0f);
                    sobelFilter.setMatrix(sobelFilter.matrix);
                }
                return;
            case 9:
                ((TabLayout) obj).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            default:
                // Every type not listed above, including 0, 1, 3, 7 and 8, treats the target as a
                // TextView and scales it evenly on both axes.
                float textScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TextView textView = (TextView) obj;
                textView.setScaleX(textScale);
                textView.setScaleY(textScale);
                return;
        }
    }
}
