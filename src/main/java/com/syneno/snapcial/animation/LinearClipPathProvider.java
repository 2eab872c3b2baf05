/*
 * Builds a rectangular clip path covering percent of a view, starting from the edge chosen by
 * direction.
 */
package com.syneno.snapcial.animation;

import android.graphics.Path;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class LinearClipPathProvider extends ClipPathProvider {
   @NotNull
   public Direction direction = Direction.LEFT_TO_RIGHT;

   // Clips to a rectangle that grows from the edge named by direction, percent of the view's size
   @Override
   @NotNull
   public Path createPath(@NotNull View view, float percent) {
      // Empties the path first so only this call's rectangle remains; rewind keeps the allocated
      // storage for the next call.
      getPath().rewind();
      switch (direction) {
      case LEFT_TO_RIGHT:
         // Example: percent 25 on a 400-pixel-wide view gives a right edge of 0.25 × 400 = 100, so
         // the left quarter is kept.
         getPath().addRect(0.0F, 0.0F, percent / 100 * view.getWidth(), view.getHeight(), Path.Direction.CW);
         break;
      case RIGHT_TO_LEFT:
         // Mirrored case: width 400 and percent 25 put the left edge at 400 - 100 = 300.
         getPath().addRect(view.getWidth() - percent / 100 * view.getWidth(), 0.0F, view.getWidth(), view.getHeight(), Path.Direction.CW);
         break;
      case TOP_TO_BOTTOM:
         getPath().addRect(0.0F, 0.0F, view.getWidth(), percent / 100 * view.getHeight(), Path.Direction.CW);
         break;
      case BOTTOM_TO_TOP:
         getPath().addRect(0.0F, view.getHeight() - percent / 100 * view.getHeight(), view.getWidth(), view.getHeight(), Path.Direction.CW);
         break;
      }

      return getPath();
   }

   public enum Direction {
      LEFT_TO_RIGHT,
      RIGHT_TO_LEFT,
      TOP_TO_BOTTOM,
      BOTTOM_TO_TOP;
   }
}
