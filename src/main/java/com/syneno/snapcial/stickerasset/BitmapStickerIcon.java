/*
 * A drawable sticker used as a touch icon: it keeps a gravity and a fixed radius of 30, and
 * forwards touch down, move and up to an optional iconEvent.
 */
package com.syneno.snapcial.stickerasset;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BitmapStickerIcon extends DrawableSticker implements StickerIconEvent {

  public @Gravity
  final int gravity;
  public final float iconRadius;
  public float iconX;
  public float iconY;
  public StickerIconEvent iconEvent;

  public BitmapStickerIcon(Drawable drawable, @Gravity int gravity) {
    this.drawable = drawable;
    // Bounds span the drawable's intrinsic size, matching getWidth and getHeight.
    drawableBounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    this.iconRadius = 30;
    this.gravity = gravity;
  }

  @Override
  public final void onActionDown(StickerView stickerView, MotionEvent event) {
    // With no iconEvent attached, touches on the icon are ignored.
    if (iconEvent != null) {
      iconEvent.onActionDown(stickerView, event);
    }
  }

  @Override
  public final void onActionMove(StickerView stickerView, MotionEvent event) {
    if (iconEvent != null) {
      iconEvent.onActionMove(stickerView, event);
    }
  }

  @Override
  public final void onActionUp(StickerView stickerView, MotionEvent event) {
    if (iconEvent != null) {
      iconEvent.onActionUp(stickerView, event);
    }
  }

  /**
   * Source retention: checked only at compile time and absent at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Gravity {
  }
}
