/*
 * Base type for a transformable sticker: subclasses supply size and drawing, while the shared
 * matrix holds its placement and the two flip flags record mirroring. getCornerPoints turns size
 * and flip state into corner coordinates in the sticker's own space.
 */
package com.syneno.snapcial.stickerasset;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class Sticker {

    /**
     * Scratch buffers: nine entries fit a 3x3 Matrix, eight fit four x, y points, two fit one
     * point.
     */
    public final float[] matrixValues = new float[9];
    public final float[] srcPoints = new float[8];
    public final float[] centerPoint = new float[2];
    public final float[] dstPoints = new float[8];
    public final float[] tmpPoints = new float[8];
    public final RectF boundsRect = new RectF();
    public final Matrix matrix = new Matrix(); // matrix for transform sticker
    public boolean flippedHorizontally;
    public boolean flippedVertically;

    /**
     * 绘制Sticker
     *
     * @param canvas
     */
    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Writes the four corner points (x, y pairs) into points, swapped according to the flip state.
     */
    public final void getCornerPoints(float[] points) {
        if (flippedHorizontally) {
            if (flippedVertically) {
                points[0] = getWidth();
                points[1] = getHeight();
                points[2] = 0;
                points[3] = getHeight();
                points[4] = getWidth();
                points[5] = 0;
                points[6] = 0;
                points[7] = 0;
            } else {
                points[0] = getWidth();
                points[1] = 0;
                points[2] = 0;
                points[3] = 0;
                points[4] = getWidth();
                points[5] = getHeight();
                points[6] = 0;
                points[7] = getHeight();
            }
        } else {
            if (flippedVertically) {
                points[0] = 0;
                points[1] = getHeight();
                points[2] = getWidth();
                points[3] = getHeight();
                points[4] = 0;
                points[5] = 0;
                points[6] = getWidth();
                points[7] = 0;
            } else {
                points[0] = 0;
                points[1] = 0;
                points[2] = getWidth();
                points[3] = 0;
                points[4] = 0;
                points[5] = getHeight();
                points[6] = getWidth();
                points[7] = getHeight();
            }
        }
    }

    /**
     * Source-retained, so it only constrains values at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Position {
    }
}
