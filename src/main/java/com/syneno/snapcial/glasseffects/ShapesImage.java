/*
 * Clips an ImageView's normal content to the shape of a mask drawable. The mask comes from the
 * shapeDrawable attribute when shape is 0, from a fixed drawable when shape is 1 or 2, or later
 * from setShapeDrawable. setFrame keeps a zero-origin rectangle sized to the view and stretches
 * the mask to it. onDraw renders the mask and then the image into an offscreen bitmap, reusing the
 * bitmap while the size holds, and copies the result to the screen.
 */
package com.syneno.snapcial.glasseffects;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.syneno.snapcial.R;

@SuppressLint("AppCompatCustomView")
public class ShapesImage extends ImageView {
    public Drawable drawable;
    public int shape;

    public Bitmap buffer;
    public Paint maskPaint;
    public Rect bounds;
    public RectF boundsF;
    public int bufferWidth;
    public int bufferHeight;

    public ShapesImage(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapesImage);

        // The attribute defaults to 0, so a view without it reads shapeDrawable. If that is also
        // absent, drawable stays null and the image draws unmasked.
        shape = typedArray.getInteger(R.styleable.ShapesImage_shape, 0);

        if (shape == 0) {
            drawable = typedArray.getDrawable(R.styleable.ShapesImage_shapeDrawable);

            if (drawable != null) {
                // Registering the view as callback routes the mask's invalidate requests to
                // invalidateDrawable, so changes to the mask repaint the view.
                drawable.setCallback(this);
            }
        }

        loadShapeDrawable(shape);

        typedArray.recycle();

        initPaints();
    }

    /**
     * Loads the shape drawable depending on the specified shape.
     *
     * @param shape Reference to the shape to be loaded.
     */
    public final void loadShapeDrawable(int shape) {
        switch (shape) {
            case 0:
                break;
            case 1:
                drawable = getResources().getDrawable(R.drawable.ic_color_sample, null);
                if (drawable != null) {
                    drawable.setCallback(this);
                }
                break;
            case 2:
                // Square
                drawable = getResources().getDrawable(R.drawable.ic_square, null);
                if (drawable != null) {
                    drawable.setCallback(this);
                }
                break;
            default:
                break;
        }
    }
    public final void initPaints() {
        Paint defaultShapePaint = new Paint();
        defaultShapePaint.setColor(Color.BLACK);

        maskPaint = new Paint();
        // SRC_IN keeps each source pixel scaled by the alpha already in the destination. Where the
        // mask's alpha is 0 an image pixel vanishes, and where it is 128 the pixel keeps about
        // half its opacity.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // A 1x1 placeholder lets onDraw always recycle the old buffer. The sizes are reset to 0,
        // so the next real frame reallocates.
        buffer = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bufferWidth = 0;
        bufferHeight = 0;
    }

    /* Overrides */


    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();

        if (drawable != null && drawable.isStateful()) {
            drawable.setState(getDrawableState());
        }

        if (isDuplicateParentStateEnabled()) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public final void invalidateDrawable(@NonNull Drawable dr) {
        if (dr == drawable) {
            invalidate();
        } else {
            super.invalidateDrawable(dr);
        }
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        // bounds is set only in setFrame, so before the first layout nothing is drawn, not even
        // the image.
        if (bounds == null) {
            return;
        }

        int width = bounds.width();
        int height = bounds.height();

        if (width == 0 || height == 0) {
            return;
        }

        // Any size change, say from 100x50 to 120x50, replaces the buffer. At the same size the
        // buffer is cleared to transparent so the last frame does not show through.
        if (width != bufferWidth || height != bufferHeight) {
            buffer.recycle();

            Matrix m = new Matrix();
            m.setScale(2, 2);

            buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            bufferWidth = width;
            bufferHeight = height;
        } else {
            buffer.eraseColor(Color.TRANSPARENT);
        }

        Canvas bufferCanvas = new Canvas(buffer);

        if (drawable != null) {
            // The mask is drawn first as the destination, then a layer opens with maskPaint and
            // the image is drawn into it. restoreToCount pops both the layer and this save,
            // compositing the image onto the mask.
            int saved = bufferCanvas.save();
            drawable.draw(bufferCanvas);
            bufferCanvas.saveLayer(boundsF, maskPaint, Canvas.ALL_SAVE_FLAG);

            super.onDraw(bufferCanvas);

            bufferCanvas.restoreToCount(saved);
        } else {
            super.onDraw(bufferCanvas);
        }

        canvas.drawBitmap(buffer, bounds.left, bounds.top, null);
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Bounds are in local coordinates: a frame of (10, 20, 110, 70) gives (0, 0, 100, 50), so
        // the buffer is drawn at the view's top-left.
        bounds = new Rect(0, 0, r - l, b - t);
        boundsF = new RectF(bounds);

        if (drawable != null) {
            drawable.setBounds(bounds);
        }

        return changed;
    }

    @Override
    public final boolean verifyDrawable(@NonNull Drawable who) {
        return (who == drawable) || super.verifyDrawable(who);
    }
    public void setShapeDrawable(Drawable drawable) {
        this.drawable = drawable;

        if (drawable != null) {
            drawable.setCallback(this);
            if (bounds != null) {
                drawable.setBounds(bounds);
            }
        }

        initPaints();
    }

    public void setShapeDrawable(int resId) {
        if (resId == 0) {
            return;
        }
        // resId is both stored as shape and switched on, so only 1 and 2 replace the mask. Any
        // other value changes shape but keeps the current drawable.
        shape = resId;

        // Load the drawable into memory
        loadShapeDrawable(resId);

        initPaints();
    }
}
