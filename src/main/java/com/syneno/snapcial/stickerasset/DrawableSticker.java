/*
 * Sticker backed by a Drawable, sized by its intrinsic dimensions and drawn through the sticker's
 * matrix.
 */
package com.syneno.snapcial.stickerasset;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    public Drawable drawable;
    public Rect drawableBounds;

    @Override
    public final int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public final int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public final void draw(Canvas canvas) {
        // save and restore keep the matrix concat from affecting later draws on the same canvas.
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(drawableBounds);
        drawable.draw(canvas);
        canvas.restore();
    }
}
