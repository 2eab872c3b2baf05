/*
 * Flips the selected sticker of a StickerView when the touch lifts, with subclasses choosing the
 * axes through getFlipFlags bits: 1 horizontal, 2 vertical; down and move do nothing.
 */
package com.syneno.snapcial.stickerasset;

import android.graphics.Matrix;
import android.view.MotionEvent;

public abstract class AbstractFlipEvent implements StickerIconEvent {

    public abstract int getFlipFlags();

    @Override
    public final void onActionDown(final StickerView stickerView, MotionEvent event) {
    }

    @Override
    public final void onActionMove(final StickerView stickerView, MotionEvent event) {
    }

    @Override
    public final void onActionUp(final StickerView stickerView, MotionEvent event) {
        // Bit test example: flags 3 sets both bits, so both preScale calls run and the sticker is
        // mirrored on both axes.
        final int flips = getFlipFlags();
        Sticker currentSticker = stickerView.currentSticker;
        if (currentSticker != null) {
            // The pivot is the sticker's center in its own untransformed coordinates; preScale
            // applies the mirror before the existing transform, so the sticker flips in place.
            stickerView.midPoint.set(currentSticker.getWidth() * 1.0f / 2, currentSticker.getHeight() * 1.0f / 2);
            final Matrix matrix = currentSticker.matrix;
            if ((flips & 1) > 0) { // 水平翻转
                matrix.preScale(-1, 1, stickerView.midPoint.x, stickerView.midPoint.y);
                // The flag is toggled, so flipping twice restores it, keeping getCornerPoints in
                // step with the matrix.
                currentSticker.flippedHorizontally = !currentSticker.flippedHorizontally;
            }
            if ((flips & 2) > 0) { // 竖直翻转
                matrix.preScale(1, -1, stickerView.midPoint.x, stickerView.midPoint.y);
                currentSticker.flippedVertically = !currentSticker.flippedVertically;
            }
            final StickerView.OnStickerOperationListener operationListener = stickerView.operationListener;
            if (operationListener != null) {
                operationListener.onStickerFlipped(currentSticker);
            }
            stickerView.invalidate();
        }
    }
}
