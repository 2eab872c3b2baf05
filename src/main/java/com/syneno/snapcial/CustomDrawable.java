/*
 * Drawable subclass whose five overrides are all final, so no further subclass can change how it
 * handles bounds, drawing, alpha or color filters. getOpacity reports TRANSLUCENT, which tells the
 * framework that the drawn area may be partly transparent.
 */
package com.syneno.snapcial;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomDrawable extends Drawable {
    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        throw null;
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        // Vertical gradient from y 0 to y 100 with both color arguments 0; MIRROR reflects the
        // ramp beyond those two ends.
        Shader mLinearGradient = new LinearGradient(0, 0, 0, 100, 0, 0, Shader.TileMode.MIRROR);
        throw null;
    }

    @Override
    public final void setAlpha(int alpha) {
        throw null;
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
        throw null;
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
