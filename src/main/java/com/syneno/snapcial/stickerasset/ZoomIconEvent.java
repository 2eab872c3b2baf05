/*
 * Does nothing on press and hands each move to StickerView.zoomAndRotateCurrentSticker. On release
 * it reports the selected sticker to onStickerZoomed, but only when both a listener and a
 * selection exist.
 */
package com.syneno.snapcial.stickerasset;

import android.view.MotionEvent;

/** Corner icon that scales and turns the selected sticker while it is dragged. */
public class ZoomIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.operationListener != null && stickerView.currentSticker != null) {
            stickerView.operationListener.onStickerZoomed(stickerView.currentSticker);
        }
    }
}
