/*
 * Draws one sticker bitmap inside a padded frame and lets the user move, rotate, scale, flip, copy
 * or delete it by touch. Geometry lives in the sticker's own space: bounds and the bitmap position
 * stay fixed after construction, and every move, turn or resize changes stickerData.transform,
 * which onDraw installs as the canvas matrix. onTouchEvent maps each down point through the
 * inverse transform for hit tests and stores the screen-space center as a pivot. ACTION_MOVE then
 * rotates and scales around that pivot or drags from a snapshot taken at the down. Results reach
 * the owner through StickerViewSelectedListener, which must be set before touches arrive.
 */
package com.syneno.sticker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.syneno.collagelib.RotationGestureDetector;
import com.syneno.snapcial.R;

import pelroro.CommonUtils2;
import pelroro.GestureListener;
import pelroro.RotationListener;
import pelroro.ScaleListener;

public class StickerView extends View {
    /**
     * Static, so every StickerView shares it: each constructor whose bitmap exceeds three handle
     * sizes overwrites it, and the latest value limits shrinking for all stickers.
     */
    public static float minScale = ((float) 0.4);
    public StickerViewSelectedListener selectedListener;
    /**
     * Set when a down hits the delete, copy or flip corner; while set, ACTION_MOVE skips the
     * scale-handle rotation and scaling.
     */
    public boolean actionHandled = false;
    public float touchX = ((float) 0);
    public float touchY = ((float) 0);
    public boolean flipped = false;
    public float rotation = ((float) 0);
    public Bitmap stickerBitmap;
    public final StickerData stickerData;
    /**
     * The bitmap's rectangle at (positionX, positionY), padded by 25 on each side, in sticker
     * coordinates; hit tests, corner icons and guide lines all use it.
     */
    public final RectF bounds;
    public final Bitmap deleteIcon;
    public final Bitmap copyIcon;
    public final Bitmap scaleIcon;
    public final Bitmap flipIcon;
    public final Paint bitmapPaint;
    public final Paint borderPaint;
    public final Paint activeBorderPaint;
    public final Paint guidePaint;
    public final Paint iconPaint;
    /**
     * Width of the delete icon; the same 2 * handleSize / iconSize factor is applied to all four
     * icons.
     */
    public final float iconSize;
    /**
     * Radius of a corner handle; the constructor sets it to the shorter screen side / 28, e.g.
     * 1080 / 28 ≈ 38.6.
     */
    public float handleSize = ((float) 25);
    /**
     * Scratch array reused by getScale, so reading the matrix allocates nothing.
     */
    public final float[] matrixValues = new float[9];
    /**
     * Cached uniform scale of the transform, used for hit radii and the minScale check; refreshed
     * in onDraw and after each scale step.
     */
    public float scale = ((float) 1);
    public boolean selected = false;
    /**
     * True from a down until the next up; together with selected it picks the active border and
     * turns on the guide lines.
     */
    public boolean pressed = false;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public RotationGestureDetector rotationDetector;
    public final Matrix deleteMatrix = new Matrix();
    public final Matrix copyMatrix = new Matrix();
    public final Matrix flipMatrix = new Matrix();
    public final Matrix scaleMatrix = new Matrix();
    /**
     * Extra touch radius added to handleSize in hit tests.
     */
    public float touchPadding = ((float) 5);
    /**
     * Whether the last down landed inside bounds; only then does ACTION_MOVE drag the sticker.
     */
    public boolean inside = false;
    /**
     * Whether the last down landed on the bottom-right scale handle; ACTION_MOVE then rotates and
     * scales instead of dragging.
     */
    public boolean nearScaleHandle = false;
    public boolean rotationLocked = false;
    public final PointF downPoint = new PointF();
    /**
     * Screen point of the last down; a drag moves by the offset from here, not from the previous
     * move event.
     */
    public final PointF lastPoint = new PointF();
    /**
     * Screen point where the last scale step was applied; the next factor compares the finger's
     * distance from the pivot with this point's.
     */
    public final PointF movePoint = new PointF();
    /**
     * Transform copied at the down, so a drag rebuilds from it and offsets never pile up across
     * events.
     */
    public final Matrix startMatrix = new Matrix();
    /**
     * Negated finger angle around the pivot at the last rotation step, in degrees.
     */
    public double lastAngle = 0.0d;
    public final Matrix inverseMatrix = new Matrix();
    /**
     * Two-float scratch shared across events: ACTION_DOWN first puts the touch in sticker
     * coordinates here, then the sticker center in screen coordinates, which ACTION_MOVE uses as
     * its pivot.
     */
    public final float[] mappedPoint = new float[2];

    /**
     * Returns the angle of (x, y) around the center in whole degrees, measured from the positive x
     * axis and growing clockwise on screen because y points down. Each branch covers one quadrant
     * and adds its base angle to an arctangent truncated by the int cast: (cx + 10, cy + 10) gives
     * 45, and (cx, cy - 10) gives 0 + 270 = 270. A point exactly on the center matches no branch
     * and throws IllegalArgumentException.
     */
    public static int computeAngle(float x, float y, float centerX, float centerY) {
        if (x >= centerX && y < centerY) {
            return (int) Math.toDegrees(Math.atan(((double) (x - centerX)) / ((double) (centerY - y)))) + 270;
        }
        if (x > centerX && y >= centerY) {
            return (int) Math.toDegrees(Math.atan(((double) (y - centerY)) / ((double) (x - centerX))));
        }
        if (x <= centerX && y > centerY) {
            return (int) Math.toDegrees(Math.atan(((double) (centerX - x)) / ((double) (y - centerY)))) + 90;
        }
        if (x < centerX && y <= centerY) {
            return (int) Math.toDegrees(Math.atan(((double) (centerY - y)) / ((double) (centerX - x)))) + 180;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Loads the four corner icons, builds the paints and gesture detectors, and sizes the handles
     * from the screen. A null stickerData means a new sticker: stickerIconSize becomes its type,
     * and the transform scales by the shorter screen side / 1080. Given data is used as it is, so
     * a restored sticker keeps its transform.
     */
    public StickerView(Context context, Bitmap bitmap, StickerData stickerData, int stickerIconSize) {
        super(context);
        new PointF();
        this.stickerBitmap = bitmap;
        Resources resources = context.getResources();
        this.deleteIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_glass_shape);
        this.copyIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_duplication_scapbook);
        this.scaleIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_scale_scapbook);
        this.flipIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_scale_mirror);
        float screenWidth = getResources().getDisplayMetrics().widthPixels;
        float screenHeight = getResources().getDisplayMetrics().heightPixels;
        float minScreenSide = Math.min(screenWidth, screenHeight);
        Paint paint = new Paint(1);
        this.borderPaint = paint;
        paint.setColor(-16777216);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(5.0f);
        this.borderPaint.setAntiAlias(true);
        paint = new Paint(1);
        this.activeBorderPaint = paint;
        paint.setColor(-16777216);
        this.activeBorderPaint.setStyle(Paint.Style.STROKE);
        this.activeBorderPaint.setStrokeWidth(5.0f);
        this.activeBorderPaint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (stickerData == null) {
            stickerData = new StickerData();
            MyMatrix myMatrix = new MyMatrix();
            stickerData.transform = myMatrix;
            myMatrix.reset();
            stickerData.type = stickerIconSize;
            float initialScale = minScreenSide / 1080.0f;
            stickerData.transform.postScale(initialScale, initialScale);
            stickerData.transform.postTranslate(0.1f, 0.1f);
            // Positions are in unscaled sticker units, so the screen size is divided by
            // initialScale first. On a 720 x 1280 screen initialScale ≈ 0.667, and a 200-wide
            // bitmap gets positionX = (1080 - 200) / 2 = 440 and positionY = 1280 / (0.667 * 6) =
            // 320. After scaling, that is centered across and one sixth of the way down.
            stickerData.positionX = (screenWidth / initialScale - ((float) rect.width())) / 2.0f;
            stickerData.positionY = screenHeight / (initialScale * 6.0f);
        }
        this.stickerData = stickerData;
        float left = stickerData.positionX - ((float) 25);
        float top = this.stickerData.positionY - ((float) 25);
        float right = stickerData.positionX + ((float) rect.width()) + ((float) 25);
        float bottom = this.stickerData.positionY + ((float) rect.height()) + ((float) 25);
        this.iconSize = (float) this.deleteIcon.getWidth();
        this.bounds = new RectF(left, top, right, bottom);
        // The detector fields are still null here, so each detector is always created; each
        // listener gets this view as its target.
        if (this.gestureDetector == null) {
            GestureListener gestureListener = new GestureListener();
            gestureListener.stickerView = this;
            this.gestureDetector = new GestureDetector(context, gestureListener);
        }
        if (this.scaleDetector == null) {
            ScaleListener scaleListener = new ScaleListener();
            scaleListener.stickerView = this;
            this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
        }
        if (this.rotationDetector == null) {
            RotationListener rotationListener = new RotationListener();
            rotationListener.stickerView = this;
            this.rotationDetector = new RotationGestureDetector(rotationListener);
        }
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setFilterBitmap(true);
        paint = new Paint(1);
        paint.setColor(-1);
        Paint paint2 = new Paint(1);
        paint2.setColor(-1);
        this.iconPaint = new Paint(1);
        this.iconPaint.setFilterBitmap(true);
        this.handleSize = minScreenSide / ((float) 28);
        float maxBitmapSide = (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A bitmap larger than three handles sets minScale so shrinking stops once its longer side
        // falls below about three handle sizes. With handleSize 38.6 and a 500-pixel bitmap, that
        // is 115.7 / 500 ≈ 0.23.
        if (maxBitmapSide > this.handleSize * 3.0f) {
            minScale = this.handleSize * 3.0f;
            minScale /= maxBitmapSide;
        }
        // Taken before the small-handle fallback below, so that fallback leaves the padding
        // unchanged.
        this.touchPadding = this.handleSize / 2.0f;
        if (this.handleSize <= 5.0f) {
            this.handleSize = 25.0f;
        }
        this.deleteMatrix.reset();
        this.copyMatrix.reset();
        this.flipMatrix.reset();
        this.scaleMatrix.reset();
        // Each icon is drawn 2 * handleSize wide and centered on its bounds corner; onDraw
        // rebuilds the same matrices on every frame.
        float iconScale = (this.handleSize * 2.0f) / this.iconSize;
        this.deleteMatrix.postScale(iconScale, iconScale);
        this.copyMatrix.postScale(iconScale, iconScale);
        this.copyMatrix.postTranslate(this.bounds.left - (((this.iconSize * iconScale) / 2.0f) - 0.0f), this.bounds.bottom - (((this.iconSize * iconScale) / 2.0f) - 0.0f));
        this.flipMatrix.postScale(iconScale, iconScale);
        this.flipMatrix.postTranslate(this.bounds.right - (((this.iconSize * iconScale) / 2.0f) - 0.0f), this.bounds.top - (((this.iconSize * iconScale) / 2.0f) - 0.0f));
        this.deleteMatrix.postTranslate(this.bounds.left - (((this.iconSize * iconScale) / 2.0f) - 0.0f), this.bounds.top - (((this.iconSize * iconScale) / 2.0f) - 0.0f));
        this.scaleMatrix.postScale(iconScale, iconScale);
        this.scaleMatrix.postTranslate(this.bounds.right - (((this.iconSize * iconScale) / 2.0f) - 0.0f), this.bounds.bottom - (((this.iconSize * iconScale) / 2.0f) - 0.0f));
        this.scale = getScale();
        // Shrinking each icon by 1 / scale around its own corner cancels the transform's scale
        // once the canvas applies it, so icons keep one size on screen however large the sticker
        // grows.
        this.scaleMatrix.postScale(1.0f / this.scale, 1.0f / this.scale, this.bounds.right, this.bounds.bottom);
        this.deleteMatrix.postScale(1.0f / this.scale, 1.0f / this.scale, this.bounds.left, this.bounds.top);
        this.copyMatrix.postScale(1.0f / this.scale, 1.0f / this.scale, this.bounds.left, this.bounds.bottom);
        this.flipMatrix.postScale(1.0f / this.scale, 1.0f / this.scale, this.bounds.right, this.bounds.top);
        paint2 = new Paint();
        this.guidePaint = paint2;
        paint2.setColor(-1);
        this.guidePaint.setStrokeWidth(5.0f);
        this.guidePaint.setStyle(Paint.Style.STROKE);
        invalidate();
    }

    /**
     * Tests a point in sticker coordinates against bounds with strict edges, so a point on the
     * border counts as outside; the result is also stored in selected.
     */
    public final boolean isPointInside(float x, float y) {
        if (x > this.bounds.left && x < this.bounds.right && y > this.bounds.top && y < this.bounds.bottom) {
            this.selected = true;
            return true;
        }
        this.selected = false;
        return false;
    }

    /**
     * Maps the bounds center through the current transform and returns it in screen coordinates as
     * a new array.
     */
    public float[] getMappedCenter() {
        float[] center = new float[]{this.bounds.centerX(), this.bounds.centerY()};
        this.stickerData.transform.mapPoints(center);
        return center;
    }

    /**
     * values[0] and values[3] are MSCALE_X and MSKEW_Y, which for a rotation θ with uniform scale
     * s equal s cos θ and s sin θ. The root of their squares is therefore s at any angle: scale 2
     * turned 90° gives sqrt(0 + 4) = 2.
     */
    public float getScale() {
        this.stickerData.transform.getValues(this.matrixValues);
        float scaleX = this.matrixValues[0];
        float skewY = this.matrixValues[3];
        return (float) Math.sqrt((double) ((scaleX * scaleX) + (skewY * skewY)));
    }

    public StickerData getStickerData() {
        return this.stickerData;
    }

    /**
     * Installs the transform as the canvas matrix, so the frame, icons and bitmap move, turn and
     * scale together. The icon matrices are rebuilt on every frame because the scale they cancel
     * may have changed since the last draw.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        canvas.setMatrix(this.stickerData.transform);
        this.deleteMatrix.reset();
        this.scaleMatrix.reset();
        this.copyMatrix.reset();
        this.flipMatrix.reset();
        float iconScale = (this.handleSize * 2.0f) / this.iconSize;
        this.deleteMatrix.postScale(iconScale, iconScale);
        this.deleteMatrix.postTranslate((this.bounds.left - ((this.iconSize * iconScale) / 2.0f)) - 0.0f, (this.bounds.top - ((this.iconSize * iconScale) / 2.0f)) - 0.0f);
        this.copyMatrix.postScale(iconScale, iconScale);
        this.copyMatrix.postTranslate((this.bounds.left - ((this.iconSize * iconScale) / 2.0f)) - 0.0f, (this.bounds.bottom - ((this.iconSize * iconScale) / 2.0f)) - 0.0f);
        this.flipMatrix.postScale(iconScale, iconScale);
        this.flipMatrix.postTranslate((this.bounds.right - ((this.iconSize * iconScale) / 2.0f)) - 0.0f, (this.bounds.top - ((this.iconSize * iconScale) / 2.0f)) - 0.0f);
        this.scaleMatrix.postScale(iconScale, iconScale);
        this.scaleMatrix.postTranslate((this.bounds.right - ((this.iconSize * iconScale) / 2.0f)) - 0.0f, (this.bounds.bottom - ((this.iconSize * iconScale) / 2.0f)) - 0.0f);
        this.scale = getScale();
        this.scaleMatrix.postScale(1.0f / this.scale, 1.0f / this.scale, this.bounds.right, this.bounds.bottom);
        this.deleteMatrix.postScale(1.0f / this.scale, 1.0f / this.scale, this.bounds.left, this.bounds.top);
        this.copyMatrix.postScale(1.0f / this.scale, 1.0f / this.scale, this.bounds.left, this.bounds.bottom);
        this.flipMatrix.postScale(1.0f / this.scale, 1.0f / this.scale, this.bounds.right, this.bounds.top);
        // The frame and all four icons appear only while selected; pressed switches the frame to
        // activeBorderPaint.
        if (this.selected) {
            if (this.pressed) {
                canvas.drawRect(this.bounds, this.activeBorderPaint);
            } else {
                canvas.drawRect(this.bounds, this.borderPaint);
            }
            canvas.drawBitmap(this.scaleIcon, this.scaleMatrix, this.iconPaint);
            canvas.drawBitmap(this.deleteIcon, this.deleteMatrix, this.iconPaint);
            canvas.drawBitmap(this.copyIcon, this.copyMatrix, this.iconPaint);
            canvas.drawBitmap(this.flipIcon, this.flipMatrix, this.iconPaint);
        }
        // After the delete corner is hit, the bitmap is null or recycled and is no longer drawn.
        if (!(this.stickerBitmap == null || this.stickerBitmap.isRecycled())) {
            Matrix matrix = new Matrix();
            if (this.flipped) {
                // Mirroring around x = 0 and shifting by positionX + width keeps the flipped image
                // in the same rectangle: with positionX 440 and width 200, pixel x 0 lands at 640
                // and x 200 at 440.
                matrix.preScale(-1.0f, 1.0f);
                matrix.postTranslate(this.stickerData.positionX + ((float) this.stickerBitmap.getWidth()), this.stickerData.positionY);
                canvas.drawBitmap(this.stickerBitmap, matrix, this.bitmapPaint);
            } else {
                canvas.drawBitmap(this.stickerBitmap, this.stickerData.positionX, this.stickerData.positionY, this.bitmapPaint);
            }
        }
        if (this.pressed && this.selected) {
            // values[1] is MSKEW_X, which is -s sin θ, so atan2 gives the negated rotation; the
            // constant converts radians to degrees. postRotate(30) therefore reads as -30 and is
            // stored as 330.
            float[] values = new float[9];
            this.stickerData.transform.getValues(values);
            // Normalized into [0, 360), so the guide check also tests 360 for angles just below it.
            float angle = (float) Math.round(Math.atan2((double) values[1], (double) values[0]) * 57.29577951308232d);
            if (!(angle >= 0.0f)) {
                angle += 360.0f;
            }
            this.rotation = angle % 360.0f;
            // Show the center guide lines when the sticker is nearly axis-aligned
            if (Math.abs(this.rotation - 0.0f) < 2.0f || Math.abs(this.rotation - 90.0f) < 2.0f || Math.abs(this.rotation - 180.0f) < 2.0f || Math.abs(this.rotation - 270.0f) < 2.0f || Math.abs(this.rotation - 360.0f) < 2.0f) {
                // rotation is a whole number, so the < 2 test allows at most 1 degree off each
                // right angle: 1 and 359 draw the guides, but 2 and 358 do not.
                canvas.drawLine(this.bounds.left, this.bounds.centerY(), this.bounds.right, this.bounds.centerY(), this.guidePaint);
                canvas.drawLine(this.bounds.centerX(), this.bounds.top, this.bounds.centerX(), this.bounds.bottom, this.guidePaint);
            }
        }
    }

    /**
     * Handles one touch in screen coordinates, changing the transform or calling the listener, and
     * then passes the event to the gesture detectors.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        this.touchX = motionEvent.getX();
        this.touchY = motionEvent.getY();
        // Masks out the pointer index.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                this.pressed = true;
                this.actionHandled = false;
                this.mappedPoint[0] = this.touchX;
                this.mappedPoint[1] = this.touchY;
                // Hit tests run in sticker coordinates, so the touch goes through the inverse
                // transform and bounds can be used unmapped.
                this.stickerData.transform.invert(this.inverseMatrix);
                this.inverseMatrix.mapPoints(this.mappedPoint, this.mappedPoint);
                if (this.selected) {
                    float x = this.mappedPoint[0];
                    float y = this.mappedPoint[1];
                    float hitRadius = this.handleSize + this.touchPadding;
                    // Icons are shrunk by 1 / scale in sticker space, so the touch radius shrinks
                    // with them, and comparing squares avoids a square root. With handleSize 38.6,
                    // padding 19.3 and scale 2, a hit must lie within 57.9 / 2 ≈ 28.9 sticker
                    // units of the corner.
                    float hitRadiusSquared = (hitRadius * hitRadius) / (this.scale * this.scale);
                    float dxLeft = x - this.bounds.left;
                    float dyTop = y - this.bounds.top;
                    float dyBottom = y - this.bounds.bottom;
                    float dxRight = x - this.bounds.right;
                    // 1 = delete (top-left), 2 = copy (bottom-left), 3 = flip (top-right), 4 = none
                    int touchedHandle;
                    // Corners are tested in this order, so where a small sticker's corner zones
                    // overlap, delete wins; the bottom-right scale corner is tested separately
                    // below.
                    if ((dyTop * dyTop) + (dxLeft * dxLeft) < hitRadiusSquared) {
                        this.selected = true;
                        touchedHandle = 1;
                    } else if ((dyBottom * dyBottom) + (dxLeft * dxLeft) < hitRadiusSquared) {
                        this.selected = true;
                        touchedHandle = 2;
                    } else if ((dxRight * dxRight) + (dyTop * dyTop) < hitRadiusSquared) {
                        this.selected = true;
                        touchedHandle = 3;
                    } else {
                        this.selected = false;
                        touchedHandle = 4;
                    }
                    // Each handled corner returns true at once, so neither the rest of the down
                    // handling nor any gesture detector sees this event.
                    switch (CommonUtils2.toIndex(touchedHandle)) {
                        case 0:
                            this.actionHandled = true;
                            ((ViewGroup) getParent()).removeView(this);
                            this.stickerBitmap.recycle();
                            this.stickerBitmap = null;
                            return true;
                        case 1:
                            this.actionHandled = true;
                            // The listener gets a new mutable copy, which stays usable if this
                            // sticker's bitmap is recycled later.
                            this.selectedListener.onStickerCopied(this.stickerBitmap.copy(this.stickerBitmap.getConfig(), true));
                            return true;
                        case 2:
                            // Flipping changes only drawing; flipped is not part of StickerData,
                            // so onStickerEdited does not carry it.
                            this.flipped = !this.flipped;
                            this.actionHandled = true;
                            invalidate();
                            return true;
                        default:
                            this.actionHandled = false;
                            break;
                    }
                }
                // The writes to selected above are all overwritten before anything reads them; the
                // check at the end of this case sets the final value.
                this.inside = isPointInside(this.mappedPoint[0], this.mappedPoint[1]);
                float dxRight = this.mappedPoint[0] - this.bounds.right;
                float dyBottom = this.mappedPoint[1] - this.bounds.bottom;
                float hitRadius = this.handleSize + this.touchPadding;
                boolean onScaleHandle;
                // Unlike the other corners, the bottom-right handle is tested on every down, even
                // when the sticker was not selected.
                if ((dyBottom * dyBottom) + (dxRight * dxRight) < (hitRadius * hitRadius) / (this.scale * this.scale)) {
                    this.selected = true;
                    onScaleHandle = true;
                } else {
                    this.selected = false;
                    onScaleHandle = false;
                }
                this.nearScaleHandle = onScaleHandle;
                this.downPoint.set(this.touchX, this.touchY);
                this.lastPoint.set(this.touchX, this.touchY);
                this.movePoint.set(this.touchX, this.touchY);
                // mappedPoint now becomes the pivot: the bounds center in screen coordinates, held
                // for the rest of the gesture.
                this.mappedPoint[0] = this.bounds.centerX();
                this.mappedPoint[1] = this.bounds.centerY();
                this.stickerData.transform.mapPoints(this.mappedPoint, this.mappedPoint);
                // Stored negated, so that in ACTION_MOVE lastAngle - angle equals the finger's
                // clockwise sweep since the last step.
                this.lastAngle = (double) (-computeAngle(this.touchX, this.touchY, this.mappedPoint[0], this.mappedPoint[1]));
                this.startMatrix.set(this.stickerData.transform);
                // A down on the scale handle or inside bounds selects the sticker and notifies the
                // listener; a down anywhere else deselects it.
                if (this.nearScaleHandle || this.inside || this.rotationLocked) {
                    this.selected = true;
                    this.selectedListener.onStickerSelected(this);
                } else {
                    this.selected = false;
                }
                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
                // Reports the data on every up, whether or not the sticker changed.
                this.selectedListener.onStickerEdited(this.stickerData);
                this.pressed = false;
                this.inside = false;
                this.rotationLocked = false;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE: {
                // Finger angle around the pivot stored at the down, negated like lastAngle.
                float angle = (float) (-computeAngle(this.touchX, this.touchY, this.mappedPoint[0], this.mappedPoint[1]));
                if (this.nearScaleHandle) {
                    if (!this.actionHandled) {
                        if (!this.rotationLocked) {
                            // Turns by the finger's sweep: moving from 45° to 50° gives -45 -
                            // (-50) = 5°. Crossing 0°, from 359° to 1°, gives -358°, the same
                            // orientation as +2°.
                            this.stickerData.transform.postRotate((float) (this.lastAngle - ((double) angle)), this.mappedPoint[0], this.mappedPoint[1]);
                            this.lastAngle = (double) angle;
                        }
                        float dx = this.touchX - this.mappedPoint[0];
                        float dy = this.touchY - this.mappedPoint[1];
                        float distance = (float) Math.sqrt((double) ((dy * dy) + (dx * dx)));
                        float startDx = this.movePoint.x - this.mappedPoint[0];
                        float startDy = this.movePoint.y - this.mappedPoint[1];
                        // Ratio of the finger's distance from the pivot now to its distance at the
                        // last applied step: 120 / 100 = 1.2 enlarges the sticker by 20%.
                        float scaleFactor = distance / (float) Math.sqrt((double) ((startDy * startDy) + (startDx * startDx)));
                        // Below minScale only enlarging steps apply; a skipped step leaves
                        // movePoint in place, so the next ratio is still measured from the last
                        // applied point.
                        if (this.selected && (this.scale >= minScale || (this.scale < minScale && scaleFactor > 1.0f))) {
                            this.stickerData.transform.postScale(scaleFactor, scaleFactor, this.mappedPoint[0], this.mappedPoint[1]);
                            this.movePoint.set(this.touchX, this.touchY);
                            this.scale = getScale();
                        }
                    }
                    invalidate();
                } else if (!this.rotationLocked && this.inside) {
                    // Rebuilds from the down snapshot and moves by the whole offset since the
                    // down: a down at (100, 100) with the finger now at (130, 90) shifts the
                    // sticker by (30, -10).
                    this.stickerData.transform.set(this.startMatrix);
                    this.stickerData.transform.postTranslate(this.touchX - this.lastPoint.x, this.touchY - this.lastPoint.y);
                    invalidate();
                }
                break;
            }
        }
        // The rotation detector gets every event. The scale detector gets one only when the
        // sticker is selected and the gesture detector did not consume the event, because || stops
        // at the first true.
        this.rotationDetector.onTouchEvent(motionEvent);
        return this.gestureDetector.onTouchEvent(motionEvent) || (this.selected && this.scaleDetector.onTouchEvent(motionEvent));
    }

    public void setStickerViewSelectedListener(StickerViewSelectedListener stickerViewSelectedListener) {
        this.selectedListener = stickerViewSelectedListener;
    }

    /**
     * Sets selection from outside and redraws, so the frame and icons show or hide at once.
     */
    public void setViewSelected(boolean viewSelected) {
        this.selected = viewSelected;
        invalidate();
    }

    /**
     * Callbacks to the owner: a fresh bitmap when the copy corner is hit, the sticker's data after
     * each touch ends, and this view when a down selects it.
     */
    public interface StickerViewSelectedListener {
        void onStickerCopied(Bitmap bitmap);

        void onStickerEdited(StickerData stickerData);

        void onStickerSelected(StickerView stickerView);
    }
}
