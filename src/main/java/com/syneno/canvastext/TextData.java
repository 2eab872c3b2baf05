/*
 * Holds the editable state of one text item: its string, size, letter spacing, position, width and
 * height, transform and inverse matrices, font path, style flags, rotation, flip, color, opacity
 * and cursor range, together with a fill paint and an outline paint. Constructors either set
 * defaults or rebuild another instance's paints and matrices through their copy constructors while
 * keeping its uuid. The state is written and read through Java serialization and through Parcel,
 * each with its own fixed field order. applyFont pushes typeface, bold, italic, underline and
 * strike-through choices onto both paints, and updateInverseMatrix stores a combined inverse
 * transform.
 */
package com.syneno.canvastext;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

import com.syneno.snapcial.R;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.UUID;

import pelroro.StickerDataCreator;

public class TextData extends BaseData implements Parcelable, Serializable {

   private static final long serialVersionUID = 3789254181897332363L;
   public float width;
   public float positionX;
   public float positionY;
   public float height;
   public float textSize;
   public float letterSpacing;
   public MyPaint outlinePaint;
   public MyPaint fillPaint;
   public String text;
   public MyMatrix matrix;
   /**
    * Stays null until updateInverseMatrix is given a matrix; the copy constructors and both
    * writers pass the null along.
    */
   public MyMatrix inverseMatrix;
   public String fontPath;
   public String uuid;
   /**
    * Boxed Booleans: every constructor except TextData(int) sets them to false, since writeObject
    * unboxes them and a null would throw.
    */
   public Boolean underlined;
   public Boolean strikeThrough;
   public Boolean bold;
   public Boolean italic;
   public float rotation;
   public boolean flipped;
   public int textColor;
   public int opacity;
   public int cursorStart;
   public int cursorEnd;

   /**
    * Sets the defaults and applies the given size to both paints; position and cursor are zeroed
    * explicitly here.
    */
   public TextData(float textSize) {
      Boolean disabled = false;
      this.underlined = disabled;
      this.strikeThrough = disabled;
      this.bold = disabled;
      this.italic = disabled;
      this.text = "Preview Text";
      this.rotation = 0.0F;
      this.flipped = false;
      this.textColor = 16777215;
      this.opacity = 255;
      this.matrix = new MyMatrix();
      this.textSize = textSize;
      this.letterSpacing = 0.0F;
      this.outlinePaint = new MyPaint();
      // The outline paint fills and strokes the glyphs, while fillPaint keeps Paint's default FILL
      // style.
      this.outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
      this.outlinePaint.setAntiAlias(true);
      this.outlinePaint.setColor(-65536);
      this.outlinePaint.setTextSize(textSize);
      this.fillPaint = new MyPaint();
      this.fillPaint.setAntiAlias(true);
      this.fillPaint.setColor(-771525);
      this.fillPaint.setTextSize(textSize);
      this.fontPath = null;
      // Each fresh instance gets its own random id; only the copy constructors reuse one.
      this.uuid = generateUuid();
      this.flipped = false;
      this.rotation = 0.0F;
      this.textColor = 16777215;
      this.opacity = 255;
      this.positionX = 0.0F;
      this.positionY = 0.0F;
      this.cursorStart = 0;
      this.cursorEnd = 0;
   }

   /**
    * Same defaults as TextData(float) with a size of 60; position and cursor are left at their 0
    * field defaults.
    */
   public TextData() {
      Boolean disabled = false;
      this.underlined = disabled;
      this.strikeThrough = disabled;
      this.bold = disabled;
      this.italic = disabled;
      this.text = "Preview Text";
      this.rotation = 0.0F;
      this.flipped = false;
      this.textColor = 16777215;
      this.opacity = 255;
      this.textSize = 60.0F;
      this.letterSpacing = 0.0F;
      this.matrix = new MyMatrix();
      this.outlinePaint = new MyPaint();
      this.outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
      this.outlinePaint.setAntiAlias(true);
      this.outlinePaint.setColor(-65536);
      this.outlinePaint.setTextSize(this.textSize);
      this.fillPaint = new MyPaint();
      this.fillPaint.setAntiAlias(true);
      this.fillPaint.setColor(-771525);
      this.fillPaint.setTextSize(this.textSize);
      this.fontPath = null;
      this.uuid = generateUuid();
      this.rotation = 0.0F;
      this.flipped = false;
      this.textColor = 16777215;
      this.opacity = 255;
   }

   /**
    * Copies other like TextData(TextData) but takes the given text instead; the four style flags
    * are not taken from other and start false.
    */
   public TextData(TextData other, String text) {
      Boolean disabled = false;
      this.underlined = disabled;
      this.strikeThrough = disabled;
      this.bold = disabled;
      this.italic = disabled;
      this.text = text;
      this.rotation = 0.0F;
      this.flipped = false;
      this.textColor = 16777215;
      this.opacity = 255;
      this.matrix = new MyMatrix(other.matrix);
      this.outlinePaint = new MyPaint(other.outlinePaint);
      this.fillPaint = new MyPaint(other.fillPaint);
      // A source without an inverse leaves this one null as well.
      if (other.inverseMatrix != null) {
         this.inverseMatrix = new MyMatrix(other.inverseMatrix);
      }

      this.outlinePaint.setAntiAlias(true);
      this.fillPaint.setAntiAlias(true);
      this.text = text;
      this.textSize = other.textSize;
      this.letterSpacing = other.letterSpacing;
      this.width = other.width;
      this.positionX = other.positionX;
      this.positionY = other.positionY;
      this.cursorStart = other.cursorStart;
      this.cursorEnd = other.cursorEnd;
      this.height = other.height;
      if (other.fontPath != null) {
         this.fontPath = other.fontPath;
      }

      // The copy shares the source's uuid, so both carry the same id; a null one is replaced with
      // a fresh random id.
      this.uuid = other.uuid;
      if (this.uuid == null) {
         this.uuid = generateUuid();
      }

      this.rotation = other.rotation;
      this.flipped = other.flipped;
      this.textColor = other.textColor;
      this.opacity = other.opacity;
   }

   /**
    * Copies every field declared here from other except the four style flags, which start false;
    * paints are rebuilt through MyPaint's copy constructor and matrices through MyMatrix's.
    */
   public TextData(TextData other) {
      Boolean disabled = false;
      this.underlined = disabled;
      this.strikeThrough = disabled;
      this.bold = disabled;
      this.italic = disabled;
      this.text = "Preview Text";
      this.rotation = 0.0F;
      this.flipped = false;
      this.textColor = 16777215;
      this.opacity = 255;
      this.matrix = new MyMatrix(other.matrix);
      this.outlinePaint = new MyPaint(other.outlinePaint);
      this.fillPaint = new MyPaint(other.fillPaint);
      if (other.inverseMatrix != null) {
         this.inverseMatrix = new MyMatrix(other.inverseMatrix);
      }

      this.outlinePaint.setAntiAlias(true);
      this.fillPaint.setAntiAlias(true);
      // other.text must be non-null, since new String(null) throws.
      this.text = new String(other.text);
      this.textSize = other.textSize;
      this.letterSpacing = other.letterSpacing;
      this.width = other.width;
      this.positionX = other.positionX;
      this.positionY = other.positionY;
      this.cursorStart = other.cursorStart;
      this.cursorEnd = other.cursorEnd;
      this.height = other.height;
      if (other.fontPath != null) {
         this.fontPath = other.fontPath;
      }

      this.uuid = other.uuid;
      if (this.uuid == null) {
         this.uuid = generateUuid();
      }

      this.rotation = other.rotation;
      this.flipped = other.flipped;
      this.textColor = other.textColor;
      this.opacity = other.opacity;
   }

   /**
    * UUID.randomUUID gives a random version-4 id, returned in its 36-character hyphenated form.
    */
   public static String generateUuid() {
      return UUID.randomUUID().toString();
   }

   /**
    * Reads must mirror writeObject's order exactly. From fontPath on, each value is read in its
    * own try block, so a stream that ends early leaves defaults: no font, a fresh uuid, zero
    * rotation, no flip, style flags off, the default text color, opacity 255 and a cursor range of
    * 0 to 0.
    */
   private void readObject(ObjectInputStream in) throws Exception, ClassNotFoundException {
      in.defaultReadObject();
      this.width = in.readFloat();
      this.positionX = in.readFloat();
      this.positionY = in.readFloat();
      this.height = in.readFloat();
      this.textSize = in.readFloat();
      this.letterSpacing = in.readFloat();
      this.outlinePaint = (MyPaint) in.readObject();
      this.fillPaint = (MyPaint) in.readObject();
      this.text = (String) in.readObject();
      this.matrix = (MyMatrix) in.readObject();
      this.inverseMatrix = (MyMatrix) in.readObject();

      try {
         this.fontPath = (String) in.readObject();
      } catch (Exception e) {
         this.fontPath = null;
      }

      try {
         this.uuid = (String) in.readObject();
      } catch (Exception e) {
         this.uuid = generateUuid();
      }

      try {
         this.rotation = in.readFloat();
      } catch (Exception e) {
         this.rotation = 0.0F;
      }

      try {
         this.flipped = in.readBoolean();
      } catch (Exception e) {
         this.flipped = false;
      }

      try {
         this.underlined = in.readBoolean();
      } catch (Exception e) {
         this.underlined = false;
      }

      try {
         this.strikeThrough = in.readBoolean();
      } catch (Exception e) {
         this.strikeThrough = false;
      }

      try {
         this.bold = in.readBoolean();
      } catch (Exception e) {
         this.bold = false;
      }

      try {
         this.italic = in.readBoolean();
      } catch (Exception e) {
         this.italic = false;
      }

      try {
         this.textColor = in.readInt();
      } catch (Exception e) {
         this.textColor = 16777215;
      }

      try {
         this.opacity = in.readInt();
      } catch (Exception e) {
         this.opacity = 255;
      }

      try {
         this.cursorStart = in.readInt();
      } catch (Exception e) {
         this.cursorStart = 0;
      }

      try {
         this.cursorEnd = in.readInt();
      } catch (Exception e) {
         this.cursorEnd = 0;
      }

      this.outlinePaint.setAntiAlias(true);
      this.fillPaint.setAntiAlias(true);
   }

   /**
    * Defines the stream format readObject expects; new values belong at the end so older streams
    * still load through its fallbacks.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      out.defaultWriteObject();
      out.writeFloat(this.width);
      out.writeFloat(this.positionX);
      out.writeFloat(this.positionY);
      out.writeFloat(this.height);
      out.writeFloat(this.textSize);
      out.writeFloat(this.letterSpacing);
      out.writeObject(this.outlinePaint);
      out.writeObject(this.fillPaint);
      out.writeObject(this.text);
      out.writeObject(this.matrix);
      out.writeObject(this.inverseMatrix);
      out.writeObject(this.fontPath);
      out.writeObject(this.uuid);
      out.writeFloat(this.rotation);
      out.writeBoolean(this.flipped);
      out.writeBoolean(this.underlined);
      out.writeBoolean(this.strikeThrough);
      out.writeBoolean(this.bold);
      out.writeBoolean(this.italic);
      out.writeInt(this.textColor);
      out.writeInt(this.opacity);
      out.writeInt(this.cursorStart);
      out.writeInt(this.cursorEnd);
   }

   // Stores the inverse of the given matrix, pre-concatenated with this text's matrix.
   public final void updateInverseMatrix(Matrix invert) {
      // A null argument leaves inverseMatrix untouched. The result is inverse(invert) × matrix, so
      // points pass through this text's matrix first and then the inverse; when invert equals
      // matrix, the stored result is the identity.
      if (invert != null) {
         MyMatrix inverted = new MyMatrix();
         invert.invert(inverted);
         Matrix current = new MyMatrix();
         current.set(this.matrix);
         inverted.preConcat(current);
         this.inverseMatrix = inverted;
      }
   }

   /**
    * Stores fontPath even when null, but a null path leaves both paints as they are. The bundled
    * inter_bold file comes from app resources and any other path from FontCache; if no typeface
    * results, decorations and style stay unchanged. Once a typeface is found the Boolean arguments
    * are unboxed, so they must not be null.
    */
   public final void applyFont(String fontPath, Context context, Boolean isBold, Boolean isItalic,
      Boolean isUnderlined, Boolean isStrikeThrough) {
      this.fontPath = fontPath;
      if (fontPath != null) {
         Typeface typeface;
         if (fontPath.equals("fonts/inter_bold.ttf")) {
            typeface = context.getResources().getFont(R.font.inter_bold);
         } else {
            typeface = FontCache.Companion.loadTypeface(context, this.fontPath);
         }

         if (typeface != null) {
            int fillFlags = this.fillPaint.getFlags();
            int outlineFlags = this.outlinePaint.getFlags();
            // -25 is ~24, clearing bits 8 and 16 (Paint's underline and strike-through flags);
            // each branch then starts again from the saved flags and sets 8, 16 or both (24). For
            // example, saved flags 13 with only strike-through become 13 & -25 = 5, then 5 | 16 =
            // 21.
            this.fillPaint.setFlags(fillFlags & -25);
            this.outlinePaint.setFlags(outlineFlags & -25);
            if (isUnderlined && isStrikeThrough) {
               this.fillPaint.setFlags((fillFlags & -25) | 24);
               this.outlinePaint.setFlags((outlineFlags & -25) | 24);
            } else if (isUnderlined) {
               this.fillPaint.setFlags((fillFlags & -25) | 8);
               this.outlinePaint.setFlags((outlineFlags & -25) | 8);
            } else if (isStrikeThrough) {
               this.fillPaint.setFlags((fillFlags & -25) | 16);
               this.outlinePaint.setFlags((outlineFlags & -25) | 16);
            }

            // Bold is synthesized with fake bold on both paints.
            if (isBold && isItalic) {
               // Bold italic combines fake bold with a BOLD_ITALIC style derived from the loaded
               // typeface.
               this.fillPaint.setFakeBoldText(true);
               this.outlinePaint.setFakeBoldText(true);
               this.fillPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD_ITALIC));
               this.outlinePaint.setTypeface(Typeface.create(typeface, Typeface.BOLD_ITALIC));
            } else if (isBold) {
               // Bold alone keeps the loaded typeface as is and relies on fake bold only.
               this.fillPaint.setTypeface(typeface);
               this.outlinePaint.setTypeface(typeface);
               this.fillPaint.setFakeBoldText(true);
               this.outlinePaint.setFakeBoldText(true);
            } else if (isItalic) {
               // Fake bold is cleared so an earlier bold choice doesn't remain on the paints.
               this.fillPaint.setFakeBoldText(false);
               this.outlinePaint.setFakeBoldText(false);
               this.fillPaint.setTypeface(Typeface.create(typeface, Typeface.ITALIC));
               this.outlinePaint.setTypeface(Typeface.create(typeface, Typeface.ITALIC));
            } else {
               this.fillPaint.setFakeBoldText(false);
               this.outlinePaint.setFakeBoldText(false);
               this.fillPaint.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
               this.outlinePaint.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
            }

         }
      }
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // This order must match what CREATOR reads back, and it differs from writeObject's order.
      dest.writeFloat(this.width);
      dest.writeFloat(this.positionX);
      dest.writeFloat(this.positionY);
      dest.writeFloat(this.height);
      dest.writeFloat(this.textSize);
      dest.writeFloat(this.letterSpacing);
      dest.writeParcelable(this.outlinePaint, flags);
      dest.writeParcelable(this.fillPaint, flags);
      dest.writeString(this.text);
      dest.writeParcelable(this.matrix, flags);
      dest.writeParcelable(this.inverseMatrix, flags);
      dest.writeString(this.fontPath);
      dest.writeString(this.uuid);
      dest.writeFloat(this.rotation);
      dest.writeByte((byte) (this.flipped ? 1 : '\uffff'));
      dest.writeInt(this.textColor);
      dest.writeInt(this.opacity);
      dest.writeInt(this.cursorStart);
      dest.writeInt(this.cursorEnd);
   }

   // Creates an instance without any field initialisation.
   public TextData(int i) {}

   /**
    * Parcel rebuilds TextData instances through this creator.
    */
   public static final Parcelable.Creator<TextData> CREATOR = new StickerDataCreator(19);
}
