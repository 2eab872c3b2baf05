/*
 * Wraps an Android Paint so its color, text size, text alignment and alpha survive both Parcel and
 * Java serialization. The writers first refresh the public fields from the Paint getters, and the
 * readers apply the values back onto the Paint, switching anti-aliasing on each time. Alignment
 * travels as an integer code made by alignToCode and turned back by alignFromCode.
 */
package com.syneno.canvastext;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import pelroro.MatrixCreator;

public class MyPaint extends Paint implements Parcelable, Serializable {

   private static final long serialVersionUID = -2455397208601380474L;
   public int color;
   public float textSize;
   public int alignCode;
   public int alpha;

   // 0 = LEFT, 1 = CENTER, 2 = RIGHT
   public static int alignToCode(Paint paint) {
      Align align = paint.getTextAlign();
      // Any alignment that is neither RIGHT nor CENTER yields 0.
      return (align != Align.RIGHT) ? (align != Align.CENTER) ? 0 : 1 : 2;
   }

   public static Align alignFromCode(int alignCodex) {
      Align align = Align.LEFT;
      // Codes other than 1 or 2, such as 0 or an unknown 7, give LEFT.
      if (alignCodex == 2) {
         align = Align.RIGHT;
      } else if (alignCodex == 1) {
         align = Align.CENTER;
      }

      return align;
   }

   public MyPaint() {
      super.setAntiAlias(true);
   }

   public MyPaint(MyPaint other) {
      super(other);
      this.color = other.color;
      this.textSize = other.textSize;
      // Passing the source's alignment through its code keeps alignCode in step with the Paint
      // state copied by super(other).
      this.alignCode = alignToCode(other);
      setTextAlign(alignFromCode(this.alignCode));
      super.setAntiAlias(true);
   }

   public MyPaint(Parcel in) {
      this.color = in.readInt();
      this.textSize = in.readFloat();
      // Reads follow writeToParcel's order: color, size, alignment code, alpha.
      super.setColor(this.color);
      super.setTextSize(this.textSize);
      super.setAntiAlias(true);

      // A failed alignment or alpha read is ignored, leaving that field at 0 and the Paint as set
      // so far.
      try {
         this.alignCode = in.readInt();
         super.setTextAlign(alignFromCode(this.alignCode));
      } catch (Exception e) {
      }

      try {
         this.alpha = in.readInt();
         // Alpha goes on after setColor, because setColor also replaces the alpha channel.
         super.setAlpha(this.alpha);
      } catch (Exception e) {
      }
   }

   private void readObject(ObjectInputStream in) throws Exception {
      // Paint isn't Serializable, so its state is rebuilt from the values writeObject appends
      // after the default fields, read in the same order.
      in.defaultReadObject();
      this.color = in.readInt();
      this.textSize = in.readFloat();
      super.setColor(this.color);
      super.setTextSize(this.textSize);
      super.setAntiAlias(true);

      try {
         this.alignCode = in.readInt();
         super.setTextAlign(alignFromCode(this.alignCode));
      } catch (Exception e) {
      }

      try {
         this.alpha = in.readInt();
         super.setAlpha(this.alpha);
      } catch (Exception e) {
      }

   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      out.defaultWriteObject();
      // Setters called on the Paint don't update these fields, so they are refreshed before
      // writing.
      this.color = super.getColor();
      this.textSize = super.getTextSize();
      this.alignCode = alignToCode(this);
      out.writeInt(this.color);
      out.writeFloat(this.textSize);
      out.writeInt(this.alignCode);
      out.writeInt(super.getAlpha());
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      this.color = super.getColor();
      this.textSize = super.getTextSize();
      this.alignCode = alignToCode(this);
      this.alpha = this.getAlpha();
      dest.writeInt(this.color);
      dest.writeFloat(this.textSize);
      dest.writeInt(this.alignCode);
      dest.writeInt(this.alpha);
   }

   public static final Parcelable.Creator<MyPaint> CREATOR = new MatrixCreator(24);
}
