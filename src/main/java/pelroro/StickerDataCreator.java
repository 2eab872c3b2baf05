/*
 * Rebuilds placed items from a Parcel. The kind is fixed when the creator is built,
 * createFromParcel fills a fresh object by reading its fields one at a time, and newArray returns
 * an array of the same type. A Parcel carries no field names, so every read here must stay in step
 * with the writer; one read out of place shifts every later value.
 */
package pelroro;

import android.os.Parcel;
import android.os.Parcelable;

import com.syneno.canvastext.MyMatrix;
import com.syneno.canvastext.MyPaint;
import com.syneno.canvastext.TextData;
import com.syneno.sticker.StickerData;

/**
 * Parcelable.Creator of the placed items; kind 17 reads a StickerData, 19 a TextData, each in the
 * field order its writeToParcel writes.
 */
@SuppressWarnings("rawtypes")
public final class StickerDataCreator implements Parcelable.Creator {
    private final int kind;

    public StickerDataCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        if (kind == 17) {
            StickerData data = new StickerData();
            data.positionX = source.readFloat();
            data.positionY = source.readFloat();
            // Both sticker matrices are read with the class loader of com.syneno.sticker.MyMatrix,
            // not the imported canvastext MyMatrix.
            ClassLoader loader = com.syneno.sticker.MyMatrix.class.getClassLoader();
            data.transform = source.readParcelable(loader);
            data.originalMatrix = source.readParcelable(loader);
            data.type = source.readInt();
            return data;
        }
        // Any kind other than 17 reaches this branch, not only 19, so every other value reads a
        // TextData.
        TextData data = new TextData(0);
        data.width = source.readFloat();
        data.positionX = source.readFloat();
        data.positionY = source.readFloat();
        data.height = source.readFloat();
        data.textSize = source.readFloat();
        data.letterSpacing = source.readFloat();
        data.outlinePaint = source.readParcelable(MyPaint.class.getClassLoader());
        data.fillPaint = source.readParcelable(MyPaint.class.getClassLoader());
        data.text = source.readString();
        data.matrix = source.readParcelable(MyMatrix.class.getClassLoader());
        data.inverseMatrix = source.readParcelable(MyMatrix.class.getClassLoader());
        data.fontPath = source.readString();
        data.uuid = source.readString();
        data.rotation = source.readFloat();
        // The flag travels as one byte. Only the value 1 reads as true, and any other byte reads
        // as false.
        data.flipped = source.readByte() == 1;
        data.textColor = source.readInt();
        data.opacity = source.readInt();
        data.cursorStart = source.readInt();
        data.cursorEnd = source.readInt();
        return data;
    }

    @Override
    public Object[] newArray(int size) {
        // This uses the same split as createFromParcel: 17 gives a StickerData array, and any
        // other kind gives a TextData array.
        return kind == 17 ? new StickerData[size] : new TextData[size];
    }
}
