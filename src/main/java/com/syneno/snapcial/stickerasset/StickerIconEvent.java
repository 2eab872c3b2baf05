/*
 * Touch callbacks for a sticker icon, each receiving the StickerView and the MotionEvent for down,
 * move or up.
 */
package com.syneno.snapcial.stickerasset;

import android.view.MotionEvent;

public interface StickerIconEvent {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
