package pelroro;

import android.os.Parcel;
import android.os.Parcelable;

import com.syneno.canvastext.MyPaint;

/**
 * Parcelable.Creator of the parcelled drawing state; kind picks the class: 21 the sticker matrix
 * (com.syneno.sticker.MyMatrix), 23 the text matrix (com.syneno.canvastext.MyMatrix), 24 the text
 * paint (MyPaint). Each is read by its Parcel constructor.
 */
@SuppressWarnings("rawtypes")
public final class MatrixCreator implements Parcelable.Creator {
    private final int kind;

    public MatrixCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            case 21:
                return new com.syneno.sticker.MyMatrix(source);
            case 23:
                return new com.syneno.canvastext.MyMatrix(source);
            default:
                return new MyPaint(source);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 21:
                return new com.syneno.sticker.MyMatrix[size];
            case 23:
                return new com.syneno.canvastext.MyMatrix[size];
            default:
                return new MyPaint[size];
        }
    }
}
