/*
 * Keeps an ordered list of stickers and draws them over the frame's children, with later entries
 * drawn on top and found first by a touch. At ACTION_DOWN, onTouchEvent records the selected
 * sticker's matrix, centre, distance and angle. Each move rebuilds the matrix from that snapshot
 * rather than adding deltas. The corner icons get the same down, move and up sequence through
 * their onAction methods. mapCorners fills the shared corners array, which placeIcon and iconAt
 * both read, so it must run before either of them.
 */
package com.syneno.snapcial.stickerasset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds stickers (pictures and text) over a picture: a touch selects the sticker under it, a drag
 * moves it, and the corner icons of the selected sticker run their events (delete, zoom, flip).
 */
public class StickerView extends FrameLayout {

    /**
     * This class itself calls onStickerAdded, onStickerTouched, onStickerDragged,
     * onStickerDoubleTapped and onStickerSelected; ZoomIconEvent calls onStickerZoomed.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        /**
         * Receives null when the touched sticker is not a TextSticker.
         */
        void onStickerTouched(TextSticker sticker);

        void onStickerZoomed(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDragged(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerSelected(Sticker sticker);
    }

    /**
     * Drawn from index 0 upward, so a later sticker covers an earlier one; the touch search runs
     * from the end for the same reason.
     */
    public final ArrayList<Sticker> stickers = new ArrayList<>();
    public final ArrayList<BitmapStickerIcon> icons = new ArrayList<>();
    /**
     * Screen centre of the selected sticker at ACTION_DOWN, used as the pivot by
     * zoomAndRotateCurrentSticker.
     */
    public final PointF midPoint = new PointF();
    public Sticker currentSticker;
    public OnStickerOperationListener operationListener;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The four corners on screen as x,y pairs in the order top-left, top-right, bottom-left,
     * bottom-right; rewritten on each draw and each icon hit test.
     */
    private final float[] corners = new float[8];
    /**
     * Reused by contains for the touch point, so the hit test allocates no point array.
     */
    private final float[] touch = new float[2];
    private boolean locked;
    private boolean showBorder = true;
    private boolean showIcons = true;
    private BitmapStickerIcon currentIcon;
    private float downX;
    private float downY;
    /**
     * Distance and angle in degrees from the sticker centre to the down touch; zooming scales by
     * the current distance divided by downDistance.
     */
    private float downDistance;
    private float downAngle;
    /**
     * Becomes true once the finger strays more than 4 px from the down point on either axis, and
     * then decides drag or tap at ACTION_UP.
     */
    private boolean moved;
    /**
     * Event time of the previous ACTION_UP; an up within 300 ms of it counts as a double tap.
     */
    private long lastTapTime;
    /**
     * The selected sticker's matrix at ACTION_DOWN; each move restarts from it, so small errors do
     * not add up over a gesture.
     */
    private final Matrix downMatrix = new Matrix();

    public StickerView(Context context) {
        super(context);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.operationListener = listener;
    }

    public void setBackgroundBorderVisibility(boolean border, boolean icons) {
        this.showBorder = border;
        this.showIcons = icons;
        invalidate();
    }

    public void setBackgroundTransparent(boolean transparent) {
        setBackgroundColor(transparent ? Color.TRANSPARENT : Color.argb(1, 0, 0, 0));
    }

    /** Adds the sticker centred in the view and selects it. */
    public void addSticker(Sticker sticker) {
        // A view not laid out yet (a sticker added as it is created) centres on its given size.
        int width = getWidth() > 0 || getLayoutParams() == null ? getWidth() : getLayoutParams().width;
        int height = getHeight() > 0 || getLayoutParams() == null ? getHeight() : getLayoutParams().height;
        // Example: a 1080-wide view and a 400-wide sticker give dx = 340. A sticker wider than the
        // view gives a negative dx, which is clamped to 0 so its left edge sits at the view's
        // left.
        float dx = (width - sticker.getWidth()) / 2f;
        float dy = (height - sticker.getHeight()) / 2f;
        // Added to whatever transform the sticker already carries.
        sticker.matrix.postTranslate(Math.max(0f, dx), Math.max(0f, dy));
        stickers.add(sticker);
        // The new sticker becomes the selection, so the next draw puts the border and icons on it.
        currentSticker = sticker;
        if (operationListener != null) {
            operationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public void addTextSticker(TextSticker sticker) {
        addSticker(sticker);
    }

    /** Puts the sticker in the place of the selected one, keeping its position. */
    public void replace(Sticker sticker) {
        if (currentSticker == null) {
            addSticker(sticker);
            return;
        }
        // This is -1 when the selection is not in the list; the new sticker is then appended.
        int index = stickers.indexOf(currentSticker);
        if (sticker != currentSticker) {
            // Copies the full transform, including scale and rotation. A sticker of a different
            // size is anchored at the same top-left corner.
            sticker.matrix.set(currentSticker.matrix);
            if (index >= 0) stickers.set(index, sticker); else stickers.add(sticker);
            currentSticker = sticker;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Each sticker draws itself through its own matrix.
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // The border and icons appear only for a selected sticker while the view is unlocked.
        if (currentSticker != null && !locked) {
            mapCorners(currentSticker);
            if (showBorder) {
                // These four lines link TL-TR, TL-BL, TR-BR and BR-BL, outlining the box even when
                // it is rotated.
                canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
                canvas.drawLine(corners[0], corners[1], corners[4], corners[5], borderPaint);
                canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
                canvas.drawLine(corners[6], corners[7], corners[4], corners[5], borderPaint);
            }
            if (showIcons) {
                for (BitmapStickerIcon icon : icons) {
                    placeIcon(icon);
                    // Reset on each frame, then shifted by half the icon's size so its centre sits
                    // on the corner.
                    icon.matrix.reset();
                    icon.matrix.postTranslate(icon.iconX - icon.getWidth() / 2f, icon.iconY - icon.getHeight() / 2f);
                    icon.draw(canvas);
                }
            }
        }
    }

    /** corners = top-left, top-right, bottom-left, bottom-right of the sticker on screen. */
    private void mapCorners(Sticker sticker) {
        float w = sticker.getWidth();
        float h = sticker.getHeight();
        float[] src = {0, 0, w, 0, 0, h, w, h};
        sticker.matrix.mapPoints(corners, src);
    }

    /** Gravity 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. */
    private void placeIcon(BitmapStickerIcon icon) {
        // The gravity is clamped to 0..3 and doubled into a corners index; for example, gravity 3
        // reads corners[6] and corners[7], the bottom-right corner.
        int i = Math.max(0, Math.min(3, icon.gravity)) * 2;
        icon.iconX = corners[i];
        icon.iconY = corners[i + 1];
    }

    private boolean contains(Sticker sticker, float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, such as one with zero scale, counts as no hit.
        if (!sticker.matrix.invert(inverse)) return false;
        touch[0] = x;
        touch[1] = y;
        // Maps the touch back into the sticker's own unscaled box, so a rotated sticker is tested
        // against its true outline. Example: with a plain translation of (100,50), a touch at
        // (150,80) maps to (50,30).
        inverse.mapPoints(touch);
        return touch[0] >= 0 && touch[1] >= 0 && touch[0] <= sticker.getWidth() && touch[1] <= sticker.getHeight();
    }

    private BitmapStickerIcon iconAt(float x, float y) {
        if (currentSticker == null || !showIcons) return null;
        // The corners are recomputed here because the last draw may have left them stale.
        mapCorners(currentSticker);
        for (BitmapStickerIcon icon : icons) {
            placeIcon(icon);
            float dx = icon.iconX - x;
            float dy = icon.iconY - y;
            // The hit radius is the icon radius plus 10 px; a radius of 30 accepts touches within
            // 40 px of the corner.
            if (dx * dx + dy * dy <= (icon.iconRadius + 10f) * (icon.iconRadius + 10f)) return icon;
        }
        return null;
    }

    private PointF centreOf(Sticker sticker) {
        float[] c = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        // The local centre, half the width and height, is mapped to the screen.
        sticker.matrix.mapPoints(c);
        return new PointF(c[0], c[1]);
    }

    /** Scales and turns the selected sticker about its centre so that its corner follows the touch. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        // downDistance is 0 when no sticker was selected at down or the touch hit the exact
        // centre; returning here avoids dividing by zero.
        if (currentSticker == null || downDistance == 0f) return;
        PointF mid = centreOf(currentSticker);
        float distance = (float) Math.hypot(event.getX() - midPoint.x, event.getY() - midPoint.y);
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - midPoint.y, event.getX() - midPoint.x));
        currentSticker.matrix.set(downMatrix);
        // Example: a down 100 px from the centre and a finger now 150 px away give a scale of 1.5
        // about midPoint. postRotate then adds the change in angle.
        currentSticker.matrix.postScale(distance / downDistance, distance / downDistance, midPoint.x, midPoint.y);
        currentSticker.matrix.postRotate(angle - downAngle, midPoint.x, midPoint.y);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While locked, touches go to FrameLayout and no sticker is selected or moved.
        if (locked) return super.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                // Icons are checked before stickers, so an icon lying over another sticker wins.
                currentIcon = iconAt(x, y);
                // The snapshot is taken for the sticker selected before this touch, which the zoom
                // icon needs.
                if (currentSticker != null) {
                    downMatrix.set(currentSticker.matrix);
                    PointF mid = centreOf(currentSticker);
                    midPoint.set(mid.x, mid.y);
                    downDistance = (float) Math.hypot(x - mid.x, y - mid.y);
                    downAngle = (float) Math.toDegrees(Math.atan2(y - mid.y, x - mid.x));
                }
                if (currentIcon != null) {
                    currentIcon.onActionDown(this, event);
                    // An icon hit keeps the current selection and consumes the whole gesture.
                    return true;
                }
                Sticker touched = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (contains(stickers.get(i), x, y)) {
                        touched = stickers.get(i);
                        break;
                    }
                }
                // A touch on empty space clears the selection, which hides the border and icons.
                currentSticker = touched;
                if (touched != null) {
                    downMatrix.set(touched.matrix);
                    if (operationListener != null) {
                        operationListener.onStickerTouched(touched instanceof TextSticker ? (TextSticker) touched : null);
                    }
                }
                invalidate();
                // Returning false over empty space means this view gets no further events for the
                // gesture.
                return touched != null;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - downX) > 4 || Math.abs(y - downY) > 4) moved = true;
                if (currentIcon != null) {
                    currentIcon.onActionMove(this, event);
                } else if (currentSticker != null) {
                    currentSticker.matrix.set(downMatrix);
                    // The translation is the total offset since the down touch, applied to the
                    // snapshot.
                    currentSticker.matrix.postTranslate(x - downX, y - downY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.onActionUp(this, event);
                } else if (currentSticker != null && operationListener != null) {
                    // Checked in order: a drag first, then a double tap, otherwise a plain
                    // selection.
                    if (moved) {
                        operationListener.onStickerDragged(currentSticker);
                    } else if (event.getEventTime() - lastTapTime < 300) {
                        operationListener.onStickerDoubleTapped(currentSticker);
                    } else {
                        operationListener.onStickerSelected(currentSticker);
                    }
                }
                // Updated on every up, including drags and icon releases, so the 300 ms window
                // counts from the previous up of any kind.
                lastTapTime = event.getEventTime();
                currentIcon = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
