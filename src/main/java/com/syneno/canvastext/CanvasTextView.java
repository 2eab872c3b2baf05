/*
 * Draws one block of text, possibly several lines, through the transform held in its TextData,
 * with an outline pass and a fill pass. It lets the user move, rotate, scale, delete, duplicate or
 * open the text for editing by touch. The bounds rectangle and the four corner handle icons live
 * in the text's own coordinates, so each touch is first mapped back through the inverse of that
 * transform before hit testing. On ACTION_DOWN the view picks a mode (a corner handle,
 * rotate-and-scale, or drag) and records a start state; ACTION_MOVE then edits the matrix relative
 * to that state, and ACTION_UP clears it. Any change to the text or the data must be followed by
 * updateBounds so drawing and hit testing use the new rectangle.
 */
package com.syneno.canvastext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.intuit.sdp.R;
import com.syneno.collagelib.RotationGestureDetector;

import java.util.ArrayList;

import pelroro.UrlBuilder;
import pelroro.RemoveTextListener;
import pelroro.SnapcialListenerAdapter;
import pelroro.GestureListener;
import pelroro.TextRotationListener;
import pelroro.ScaleListener;

@SuppressLint("ViewConstructor")
public class CanvasTextView extends View {
    /**
     * Builds the paints, picks the starting text, computes the bounds and then places the four
     * handle icons at the corners. updateBounds must run before the handle matrices are built
     * because they read textBounds. iconBitmap becomes the close handle and resizeIconBitmap the
     * scale handle.
     */
    public CanvasTextView(Context context, TextData data, Bitmap iconBitmap, Bitmap resizeIconBitmap) {
        super(context);
        new PointF();
        new Matrix();
        new Paint(1);
        new Paint(1);
        float textSize = context.getResources().getDimension(R.dimen._35sdp);
        // lineLength is the screen width in pixels; it centres the default text and sizes the
        // handles.
        float lineLength = getResources().getDisplayMetrics().widthPixels;
        Paint borderPaint = new Paint(1);
        this.borderPaint = borderPaint;
        borderPaint.setColor(-16777216);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(1.0f);
        new Paint(1);
        new Paint(1).setColor(Color.parseColor("#6C47FF"));
        this.bitmapPaint.setFilterBitmap(true);
        Paint selectedBorderPaint = new Paint(1);
        this.selectedBorderPaint = selectedBorderPaint;
        selectedBorderPaint.setStyle(Paint.Style.STROKE);
        this.selectedBorderPaint.setStrokeWidth(1.0f);
        this.selectedBorderPaint.setColor(-65536);
        Rect textBounds = new Rect();
        new Paint(1).setColor(-16711936);
        Bitmap bitmap = this.openIconBitmap;
        // The open-editor icon is decoded from resources when it is absent or has been recycled.
        if (bitmap == null || bitmap.isRecycled()) {
            this.openIconBitmap = BitmapFactory.decodeResource(context.getResources(), com.syneno.snapcial.R.drawable.ic_text_open_edit);
        }
        // With no data, a default TextData is built and its left x (width) is set so the
        // placeholder is centred on the screen: on a 1080 px screen with a 300 px wide "Preview
        // Text", width is 540 - 150 = 390.
        if (data == null) {
            this.textData = new TextData(textSize);
            // 12 is the length of "Preview Text", so the whole placeholder is measured.
            this.textData.fillPaint.getTextBounds("Preview Text", 0, 12, textBounds);
            this.textData.width = (lineLength / 2.0f) - ((float) (textBounds.width() / 2));
        } else {
            this.textData = data;
            Paint textFillPaint = this.textData.fillPaint;
            TextData textData = this.textData;
            String text = textData.text;
            textFillPaint.getTextBounds(text, 0, text.length(), textBounds);
        }
        updateBounds();
        this.gestureDetector = new GestureDetector(context, new GestureListener(this));
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(0, this));
        TextRotationListener rotationListener = new TextRotationListener();
        rotationListener.view = this;
        this.rotationDetector = new RotationGestureDetector(rotationListener);
        // Handles are sized from the screen width, e.g. 1080 / 35 ≈ 30.9 px, with a slop of half
        // that. The slop is taken before the fallback below, so on a very narrow screen handleSize
        // becomes 25 while touchSlop keeps the small computed value.
        this.handleSize = lineLength / 35.0f;
        this.touchSlop = this.handleSize / 2.0f;
        if (this.handleSize <= 5.0f) {
            this.handleSize = 25.0f;
        }
        this.closeBitmap = iconBitmap;
        this.scaleBitmap = resizeIconBitmap;
        this.duplicateBitmap = BitmapFactory.decodeResource(context.getResources(), com.syneno.snapcial.R.drawable.ic_duplication_scapbook);
        // All four icons are scaled and centred using the close icon's width, for both axes.
        this.contentWidth = (float) iconBitmap.getWidth();
        this.closeMatrix.reset();
        this.openMatrix.reset();
        this.scaleMatrix.reset();
        this.duplicateMatrix.reset();
        // mScale makes each icon 2 × handleSize wide. For a 96 px icon and handleSize 30 it is
        // 0.625, giving a 60 px icon; translating by the corner minus 30 centres it on that
        // corner.
        float mScale = (this.handleSize * 2.0f) / this.contentWidth;
        this.closeMatrix.postScale(mScale, mScale);
        this.closeMatrix.postTranslate(this.textBounds.left - ((this.contentWidth * mScale) / 2.0f), this.textBounds.top - ((this.contentWidth * mScale) / 2.0f));
        this.openMatrix.postScale(mScale, mScale);
        this.openMatrix.postTranslate(this.textBounds.right - ((this.contentWidth * mScale) / 2.0f), this.textBounds.top - ((this.contentWidth * mScale) / 2.0f));
        this.scaleMatrix.postScale(mScale, mScale);
        this.scaleMatrix.postTranslate(this.textBounds.right - ((this.contentWidth * mScale) / 2.0f), this.textBounds.bottom - ((this.contentWidth * mScale) / 2.0f));
        this.duplicateMatrix.postScale(mScale, mScale);
        this.duplicateMatrix.postTranslate(this.textBounds.left - ((this.contentWidth * mScale) / 2.0f), this.textBounds.bottom - ((this.contentWidth * mScale) / 2.0f));
        this.scale = getScale();
        // Scaling each icon by 1/scale around its own corner cancels the text transform's zoom, so
        // the handles keep the same on-screen size as the text grows or shrinks; at scale 2 they
        // are halved in local units.
        this.scaleMatrix.postScale(1.0f / this.scale, 1.0f / this.scale, this.textBounds.right, this.textBounds.bottom);
        this.closeMatrix.postScale(1.0f / this.scale, 1.0f / this.scale, this.textBounds.left, this.textBounds.top);
        this.openMatrix.postScale(1.0f / this.scale, 1.0f / this.scale, this.textBounds.right, this.textBounds.top);
        this.duplicateMatrix.postScale(1.0f / this.scale, 1.0f / this.scale, this.textBounds.left, this.textBounds.bottom);
        this.xLinePaint = new Paint();
        this.xLinePaint.setColor(-1);
        this.xLinePaint.setStrokeWidth(5.0f);
        this.xLinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Tests a point, given in text-local coordinates, against textBounds with strict comparisons,
     * so a point exactly on an edge misses. A hit also marks the text selected; a miss leaves the
     * selection unchanged.
     */
    public final boolean containsPoint(float x, float y) {
        RectF rectF = this.textBounds;
        if (x > rectF.left && x < rectF.right && y > rectF.top && y < rectF.bottom) {
            this.textSelected = true;
            return true;
        }
        return false;
    }

    public final void updateBounds() {
        // \R splits on any line break sequence. Empty text still yields one empty line, so the
        // bounds keep one line's height and zero text width.
        String[] split = this.textData.text.split("\\R");
        // A line's height runs from the ascent, which is negative, down to the descent.
        float lineHeight = (-this.textData.fillPaint.ascent()) + this.textData.fillPaint.descent();
        int length = split.length;
        float maxLine = 0.0f;
        for (String text : split) {
            maxLine = Math.max(maxLine, this.textData.fillPaint.measureText(text));
        }
        float textBlockHeight = ((float) length) * lineHeight;
        // This value is the top edge of the text block, half the block's height above
        // textData.height.
        float centerY = this.textData.height - (textBlockHeight / 2.0f);
        float verticalPadding = this.verticalPadding;
        float top = centerY - verticalPadding;
        TextData textData = this.textData;
        float textX = textData.width;
        float left = textX - this.horizontalPadding;
        float right = textX + maxLine;
        float horizontalPadding = this.horizontalPadding;
        this.textBounds = new RectF(left, top, right + horizontalPadding, (verticalPadding * 2.0f) + (textBlockHeight + top));
    }

    // Angle in degrees (0..360) of the point (x, y) around the centre (centerX, centerY).
    public static int calculateAngle(float x, float y, float centerX, float centerY) {
        try {
            // Angles are measured clockwise from the positive x axis in screen coordinates, where
            // y grows downward, and each branch handles one quadrant. A point 10 right and 10
            // below the centre takes the second branch and gives atan(10/10) = 45; 10 right and 10
            // above gives 45 + 270 = 315. Results are truncated to whole degrees.
            if (x >= centerX && y < centerY) {
                return ((int) Math.toDegrees(Math.atan((double) (x - centerX) / (centerY - y)))) + 270;
            }
            if (x > centerX && y >= centerY) {
                return (int) Math.toDegrees(Math.atan((double) (y - centerY) / (x - centerX)));
            }
            if (x <= centerX && y > centerY) {
                return ((int) Math.toDegrees(Math.atan((double) (centerX - x) / (y - centerY)))) + 90;
            }
            // Only the centre itself reaches this test, and it gives 0. The last line covers
            // points left of the centre and not below it, giving 180..269.
            if (x >= centerX || y > centerY) {
                return 0;
            }
            return ((int) Math.toDegrees(Math.atan((double) (centerY - y) / (centerX - x)))) + 180;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Recovers the uniform zoom of textData.matrix. With rotation θ and scale s, value 0 is s·cosθ
     * and value 3 is s·sinθ, so the root of their squares is s at any angle; for example, s = 2 at
     * 30° gives √(1.732² + 1²) = 2. Skew and unequal axis scales are not separated out.
     */
    public float getScale() {
        this.textData.matrix.getValues(this.matrixValues);
        float[] mMat = this.matrixValues;
        return (float) Math.sqrt((mMat[3] * mMat[3]) + (mMat[0] * mMat[0]));
    }

    public boolean getTextSelected() {
        return this.textSelected;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Everything below, including the bounds, handles and guides, is drawn in the text's local
        // coordinates through its matrix.
        canvas.setMatrix(this.textData.matrix);
        String[] lines = this.textData.text.split("\\R");
        float lineCount = (float) lines.length;
        float lineHeight = (-this.textData.fillPaint.ascent()) + this.textData.fillPaint.descent();
        float textHeight = lineHeight * lineCount;
        // The bounds are exactly textHeight + 2 × verticalPadding high, so the centring term
        // equals verticalPadding (25). The first baseline therefore sits that padding plus the
        // ascent below the top.
        float y = this.textBounds.top + ((this.textBounds.height() - textHeight) / 2.0f) + (-this.textData.fillPaint.ascent());
        int length = lines.length;
        for (int i = 0; i < length; i = i + 1) {
            String line = lines[i];
            // The outline is drawn first and the fill on top of it.
            canvas.drawText(line, this.textData.width, y, this.textData.outlinePaint);
            canvas.drawText(line, this.textData.width, y, this.textData.fillPaint);
            y += this.textData.fillPaint.descent() + (-this.textData.fillPaint.ascent());
        }
        // The handle matrices are rebuilt every frame from the current bounds and scale, so their
        // positions follow updateBounds and any matrix change. The steps are the same as in the
        // constructor (scale, centre on the corner, then 1/scale), with the offset here taken from
        // UrlBuilder.centeredOffset.
        this.closeMatrix.reset();
        this.openMatrix.reset();
        this.scaleMatrix.reset();
        this.duplicateMatrix.reset();
        float handleScale = (this.handleSize * 2.0f) / this.contentWidth;
        this.closeMatrix.postScale(handleScale, handleScale);
        this.closeMatrix.postTranslate(UrlBuilder.centeredOffset(this.contentWidth, handleScale, 2.0f, this.textBounds.left), UrlBuilder.centeredOffset(this.contentWidth, handleScale, 2.0f, this.textBounds.top));
        this.openMatrix.postScale(handleScale, handleScale);
        this.openMatrix.postTranslate(UrlBuilder.centeredOffset(this.contentWidth, handleScale, 2.0f, this.textBounds.right), UrlBuilder.centeredOffset(this.contentWidth, handleScale, 2.0f, this.textBounds.top));
        this.scaleMatrix.postScale(handleScale, handleScale);
        this.scaleMatrix.postTranslate(UrlBuilder.centeredOffset(this.contentWidth, handleScale, 2.0f, this.textBounds.right), UrlBuilder.centeredOffset(this.contentWidth, handleScale, 2.0f, this.textBounds.bottom));
        this.duplicateMatrix.postScale(handleScale, handleScale);
        this.duplicateMatrix.postTranslate(UrlBuilder.centeredOffset(this.contentWidth, handleScale, 2.0f, this.textBounds.left), UrlBuilder.centeredOffset(this.contentWidth, handleScale, 2.0f, this.textBounds.bottom));
        this.scale = getScale();
        this.scaleMatrix.postScale(1.0f / this.scale, 1.0f / this.scale, this.textBounds.right, this.textBounds.bottom);
        this.closeMatrix.postScale(1.0f / this.scale, 1.0f / this.scale, this.textBounds.left, this.textBounds.top);
        this.openMatrix.postScale(1.0f / this.scale, 1.0f / this.scale, this.textBounds.right, this.textBounds.top);
        this.duplicateMatrix.postScale(1.0f / this.scale, 1.0f / this.scale, this.textBounds.left, this.textBounds.bottom);
        // The border paint shows whether a finger is down; the handles appear only while the text
        // is selected.
        if (this.textSelected) {
            if (this.touchDown) {
                canvas.drawRect(this.textBounds, this.selectedBorderPaint);
            } else {
                canvas.drawRect(this.textBounds, this.borderPaint);
            }
            canvas.drawBitmap(this.scaleBitmap, this.scaleMatrix, this.bitmapPaint);
            canvas.drawBitmap(this.duplicateBitmap, this.duplicateMatrix, this.bitmapPaint);
            canvas.drawBitmap(this.closeBitmap, this.closeMatrix, this.bitmapPaint);
            canvas.drawBitmap(this.openIconBitmap, this.openMatrix, this.bitmapPaint);
        }
        if (this.touchDown && this.textSelected) {
            Matrix matrix = this.textData.matrix;
            float[] mat = new float[9];
            matrix.getValues(mat);
            // 57.29577951308232 is 180/π. Values 1 and 0 of the matrix are the negated sine and
            // the cosine, each times the scale, so this is the rotation with its sign flipped.
            // Negative results get 360 added, e.g. -90 becomes 270, so results lie in 0..359.
            float angle = Math.round(Math.atan2(mat[1], mat[0]) * 57.29577951308232);
            if (!(angle >= 0.0f)) {
                angle += 360.0f;
            }
            this.rotationAngle = angle % 360.0f;
            // guide lines are shown when the text is close to a right angle
            if (Math.abs(this.rotationAngle - 0.0f) < 2.0f || Math.abs(this.rotationAngle - 90.0f) < 2.0f || Math.abs(this.rotationAngle - 180.0f) < 2.0f || Math.abs(this.rotationAngle - 270.0f) < 2.0f) {
                // The guides run through the centre of the bounds in local coordinates, so they
                // turn with the text.
                canvas.drawLine(this.textBounds.left, this.textBounds.centerY(), this.textBounds.right, this.textBounds.centerY(), this.xLinePaint);
                canvas.drawLine(this.textBounds.centerX(), this.textBounds.top, this.textBounds.centerX(), this.textBounds.bottom, this.xLinePaint);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        this.touchX = event.getX();
        this.touchY = event.getY();
        int action = event.getAction();
        float[] point = this.mappedPoint;
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE. Any other action, such as
        // a cancel, changes no state below but still redraws and reaches the detectors.
        if (action == 0) {
            this.touchDown = true;
            point[0] = this.touchX;
            point[1] = this.touchY;
            // The touch is mapped through the inverse text matrix into local coordinates, the
            // space in which textBounds and the handles live.
            this.textData.matrix.invert(this.inverseMatrix);
            this.inverseMatrix.mapPoints(point, point);
            boolean wasSelected = this.textSelected;
            // The reach is in screen pixels; dividing by scale gives local units, and squares are
            // compared to avoid a square root. For example, handleSize 30 and slop 15 give 45 px,
            // which is 22.5 local units at scale 2. The handles respond only when the text was
            // already selected and are tried in the order close, duplicate, editor. Each hit
            // returns false at once, skipping the redraw and the gesture detectors.
            float handleReach = this.handleSize + this.touchSlop;
            if (wasSelected) {
                // close handle at the top-left corner
                float x = point[0] - this.textBounds.left;
                float y = point[1] - this.textBounds.top;
                if ((y * y) + (x * x) < (handleReach * handleReach) / (this.scale * this.scale)) {
                    this.textSelected = true;
                    // The remove listener must be a SnapcialListenerAdapter, as the layout
                    // installs, or this cast throws. The view removed is the one at the layout's
                    // selectedIndex, taken out of the module, textViews and textDataList.
                    // Selection then moves to the new last view, or selectedIndex becomes -1 when
                    // none remain.
                    CustomSnapcialRelativeLayout layout = ((SnapcialListenerAdapter) this.removeTextListener).layout;
                    if (!layout.textViews.isEmpty()) {
                        ArrayList textViews = layout.textViews;
                        CanvasTextView view = (CanvasTextView) textViews.get(layout.selectedIndex);
                        layout.textModule.removeView(view);
                        textViews.remove(view);
                        layout.textDataList.remove(view.textData);
                        layout.selectedIndex = textViews.size() - 1;
                        if (!textViews.isEmpty()) {
                            ((CanvasTextView) textViews.get(layout.selectedIndex)).setTextSelected(true);
                        }
                    }
                    return false;
                }
            }
            if (wasSelected) {
                // duplicate handle at the bottom-left corner
                float x = point[0] - this.textBounds.left;
                float y = point[1] - this.textBounds.bottom;
                if ((y * y) + (x * x) < (handleReach * handleReach) / (this.scale * this.scale)) {
                    this.textSelected = true;
                    TextData data = this.textData;
                    if (data != null) {
                        this.duplicationListener.onDuplicate(data);
                    }
                    return false;
                }
            }
            if (wasSelected) {
                // editor handle at the top-right corner
                float x = point[0] - this.textBounds.right;
                float y = point[1] - this.textBounds.top;
                if ((y * y) + (x * x) < (handleReach * handleReach) / (this.scale * this.scale)) {
                    this.textSelected = true;
                    this.openEditorListener.onOpenEditor(this.textData);
                    return false;
                }
            }
            // A drag starts only when the down lands inside the bounds; containsPoint also selects
            // the text.
            this.dragging = containsPoint(point[0], point[1]);
            // rotate/scale handle at the bottom-right corner
            float x = point[0] - this.textBounds.right;
            float y = point[1] - this.textBounds.bottom;
            // The bottom-right handle starts rotate-and-scale mode using the fixed handleRadius
            // rather than the handle reach, and it works even when the text was not selected
            // before.
            if ((y * y) + (x * x) < (this.handleRadius * this.handleRadius) / (this.scale * this.scale)) {
                this.textSelected = true;
                this.rotating = true;
            } else {
                this.rotating = false;
            }
            // lastPoint and scalePoint hold this down position; later moves measure the drag
            // offset and the scale ratio from them.
            this.downPoint.set(this.touchX, this.touchY);
            this.lastPoint.set(this.touchX, this.touchY);
            this.scalePoint.set(this.touchX, this.touchY);
            // mappedPoint is reused to hold the bounds centre in view coordinates and keeps that
            // value until the next down. Every move uses it as the pivot for rotation and scaling,
            // and since rotating or scaling around it leaves it fixed, it stays valid during the
            // gesture.
            point[0] = this.textBounds.centerX();
            point[1] = this.textBounds.centerY();
            this.textData.matrix.mapPoints(point, point);
            // The angle is negated and kept in startAngle so that each move can rotate by the
            // change since the last step.
            this.startAngle = -calculateAngle(this.touchX, this.touchY, point[0], point[1]);
            this.startMatrix.set(this.textData.matrix);
            if (this.rotating || this.dragging || this.keepAngle) {
                this.viewSelectedListener.onViewSelected(this);
            }
        } else if (action != 1) {
            if (action == 2) {
                if (this.rotating) {
                    // Example: a down at 45° clockwise from the centre stores -45, and a move to
                    // 60° gives -60, so the matrix turns by -45 - (-60) = 15°, following the
                    // finger clockwise. Crossing from 359° to 0° gives a turn of -359°, which is
                    // the same orientation as +1°.
                    float degrees = -calculateAngle(this.touchX, this.touchY, point[0], point[1]);
                    if (!this.keepAngle) {
                        this.textData.matrix.postRotate((float) (this.startAngle - ((double) degrees)), point[0], point[1]);
                        this.startAngle = degrees;
                    }
                    float x3 = this.touchX - point[0];
                    float y3 = this.touchY - point[1];
                    float currentDistance = (float) Math.sqrt((y3 * y3) + (x3 * x3));
                    float x4 = this.scalePoint.x - point[0];
                    float y4 = this.scalePoint.y - point[1];
                    // The scale step is the finger's distance from the centre divided by
                    // scalePoint's distance, e.g. 120 / 100 gives 1.2.
                    float distance = currentDistance / (float) Math.sqrt((y4 * y4) + (x4 * x4));
                    this.scale = getScale();
                    float currentScale = this.scale;
                    // Shrinking is refused once the overall scale is below 0.5, but enlarging
                    // still works. When a step is refused, scalePoint is not moved, so the ratio
                    // keeps measuring from the last applied point.
                    if (currentScale >= 0.5f || (currentScale < 0.5f && distance > 1.0f)) {
                        this.textData.matrix.postScale(distance, distance, point[0], point[1]);
                        this.scalePoint.set(this.touchX, this.touchY);
                        this.scale = getScale();
                        // Each handle is scaled by the inverse step around its corner so the icons
                        // keep their screen size until onDraw rebuilds them.
                        this.scaleMatrix.postScale(1.0f / distance, 1.0f / distance, this.textBounds.right, this.textBounds.bottom);
                        this.duplicateMatrix.postScale(1.0f / distance, 1.0f / distance, this.textBounds.left, this.textBounds.bottom);
                        this.closeMatrix.postScale(1.0f / distance, 1.0f / distance, this.textBounds.left, this.textBounds.top);
                        this.openMatrix.postScale(1.0f / distance, 1.0f / distance, this.textBounds.right, this.textBounds.top);
                    }
                } else if (!this.keepAngle && this.dragging) {
                    // Dragging restores the matrix saved on down and adds the whole offset from
                    // the down point. lastPoint is not updated during moves, so the offsets do not
                    // pile up across move events.
                    this.textData.matrix.set(this.startMatrix);
                    this.textData.matrix.postTranslate(this.touchX - this.lastPoint.x, this.touchY - this.lastPoint.y);
                }
            }
        } else {
            // Lifting the finger ends dragging; rotating stays set until the next down recomputes
            // it.
            this.touchDown = false;
            this.dragging = false;
            this.keepAngle = false;
        }
        postInvalidate();
        this.rotationDetector.onTouchEvent(event);
        // The rotation detector gets every event. Because of short-circuit evaluation, the scale
        // detector is fed only when the gesture detector returns false and the text is selected.
        return this.gestureDetector.onTouchEvent(event) || (this.textSelected && this.scaleDetector.onTouchEvent(event));
    }

    public void setDuplication(DuplicationTextListener duplicationTextListener) {
        this.duplicationListener = duplicationTextListener;
    }

    public void setMatrix(MyMatrix newMatrix) {
        // The matrix object itself is stored, not copied, so later changes made through it affect
        // this view; scale is refreshed from it.
        this.textData.matrix = newMatrix;
        this.scale = getScale();
    }

    public void setMessage(CharSequence keyValue) {
        // Empty input falls back to the "Preview Text" placeholder, so the block keeps a visible
        // width.
        if (keyValue.length() == 0) {
            this.textData.text = "Preview Text";
        } else {
            this.textData.text = keyValue.toString();
        }
        updateBounds();
        postInvalidate();
    }

    public void setNewTextData(TextData text) {
        // Bounds are recomputed because the new data may carry different text, position or paint.
        this.textData = text;
        updateBounds();
        postInvalidate();
    }

    public void setRemoveTextListener(RemoveTextListener removeTextListener) {
        this.removeTextListener = removeTextListener;
    }

    public void setSingleTapListener(SingleTap singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    public void setTextColor(int optionState) {
        // Only the fill paint changes; the outline keeps its colour.
        this.textData.fillPaint.setColor(optionState);
        postInvalidate();
    }

    public void setTextSelected(boolean selected) {
        this.textSelected = selected;
        // Bounds are recomputed before the redraw so the border and handles match the current
        // text.
        updateBounds();
        postInvalidate();
    }

    public void setViewSelectedListener(ViewSelectedListener viewSelectedListener) {
        this.viewSelectedListener = viewSelectedListener;
    }

    public ViewSelectedListener viewSelectedListener;
    public SingleTap singleTapListener;
    /**
     * Copy of the text matrix taken on ACTION_DOWN; dragging rebuilds the matrix from it.
     */
    public final Matrix startMatrix = new Matrix();
    /**
     * Padding in local units added above and below the text block inside textBounds.
     */
    public final float verticalPadding = 25.0f;
    public final float horizontalPadding = 20.0f;
    /**
     * Fixed hit radius, in screen pixels before dividing by scale, for the bottom-right
     * rotate-and-scale handle.
     */
    public final float handleRadius = 40.0f;
    public TextData textData;
    /**
     * Rectangle in text-local coordinates used for drawing, hit testing and handle placement; it
     * is null until updateBounds runs.
     */
    public RectF textBounds;
    public float handleSize = 25.0f;
    public float touchX = 0.0f;
    public float touchY = 0.0f;
    public float touchSlop = 5.0f;
    /**
     * Negated angle of the finger around the text centre at the last rotation step.
     */
    public double startAngle = 0.0d;
    public final PointF lastPoint = new PointF();
    public final PointF downPoint = new PointF();
    public final PointF scalePoint = new PointF();
    public final Matrix inverseMatrix = new Matrix();
    public final Paint borderPaint;
    public final Paint xLinePaint;
    public final Paint bitmapPaint = new Paint(1);
    public final float[] matrixValues = new float[9];
    /**
     * Width of the close icon in pixels; it sets the icon scale for all four handles.
     */
    public final float contentWidth;
    /**
     * Cached zoom of the text matrix, refreshed by getScale in setMatrix, in onDraw and during
     * scaling.
     */
    public float scale = 1.0f;
    public final Bitmap closeBitmap;
    public final Bitmap scaleBitmap;
    public final Bitmap duplicateBitmap;
    public Bitmap openIconBitmap;
    public boolean rotating = false;
    public boolean dragging = false;
    public boolean keepAngle = false;
    public boolean textSelected = false;
    /**
     * True between ACTION_DOWN and ACTION_UP; it picks the border paint and enables the guide
     * lines.
     */
    public boolean touchDown = false;
    public final Matrix closeMatrix = new Matrix();
    public final Matrix openMatrix = new Matrix();
    public final Matrix scaleMatrix = new Matrix();
    public final Matrix duplicateMatrix = new Matrix();
    public RemoveTextListener removeTextListener;
    public OpenEditorListener openEditorListener;
    public DuplicationTextListener duplicationListener;
    /**
     * Two-element buffer for point mapping that also carries the text centre from a down to the
     * moves that follow.
     */
    public final float[] mappedPoint = new float[2];
    /**
     * Rotation of the text in whole degrees, 0..359, updated in onDraw while the text is touched.
     */
    public float rotationAngle = 0.0f;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public final RotationGestureDetector rotationDetector;
    public final Paint selectedBorderPaint;
}
