/*
 * On touch up, removes the StickerView's selected sticker, tells the operation listener, clears
 * the selection and redraws.
 */
package com.syneno.snapcial.stickerasset;

import android.view.MotionEvent;

import java.util.ArrayList;

public class DeleteIconEvent implements StickerIconEvent {

    @Override
    public final void onActionDown(final StickerView stickerView, MotionEvent event) {
    }

    @Override
    public final void onActionMove(final StickerView stickerView, MotionEvent event) {
    }

    @Override
    public final void onActionUp(final StickerView stickerView, MotionEvent event) {
        final Sticker currentSticker = stickerView.currentSticker;
        final ArrayList<Sticker> stickers = stickerView.stickers;
        // If the selection is null or already gone from the list, nothing happens and no redraw is
        // triggered.
        if (stickers.contains(currentSticker)) {
            stickers.remove(currentSticker);
            final StickerView.OnStickerOperationListener operationListener = stickerView.operationListener;
            if (operationListener != null) {
                operationListener.onStickerDeleted(currentSticker);
            }
            // Rechecked because the listener callback above may already have selected another
            // sticker, which must not be cleared.
            if (stickerView.currentSticker == currentSticker) {
                stickerView.currentSticker = null;
            }
            stickerView.invalidate();
        }
    }
}
