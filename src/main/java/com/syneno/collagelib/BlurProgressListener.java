/*
 * Kotlin one-argument callback that passes the given integer to the collage view's
 * setBlurPosition. It then moves seekBar2 to 14 with animation and redraws the blurred background
 * at level 14 from the activity's base scale, base rotation and collage bitmaps. Each step is
 * skipped when its view or binding is null.
 */
package com.syneno.collagelib;

import android.widget.ProgressBar;

import com.syneno.collagelib.extension.ExtensionKt;
import com.syneno.snapcial.databinding.ActivityCollageBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlurProgressListener implements Function1 {
    public final CollageActivity activity;

    public BlurProgressListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number, or the cast throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        CollageActivity activity = this.activity;
        CollageActivity.CollageView cv = activity.collageView;
        if (cv != null) {
            cv.setBlurPosition(intValue);
        }
        ActivityCollageBinding b = activity.binding;
        if (b != null) {
            ProgressBar bar = b.seekBar2;
            if (bar != null) {
                bar.setProgress(14, true);
            }
        }
        CollageActivity.CollageView cv2 = activity.collageView;
        if (cv2 != null) {
            ExtensionKt.applyBlurBackground(cv2, 14, activity.baseScale, activity.baseRotation, activity.collageBitmaps);
        }
        // Function1 needs an Object result, so Kotlin's Unit.INSTANCE stands for no value.
        return Unit.INSTANCE;
    }
}
