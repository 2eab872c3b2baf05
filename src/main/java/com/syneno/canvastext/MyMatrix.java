/*
 * Lets a Matrix travel through a Parcel or through Java serialization by writing its nine values
 * as one float array and restoring them with setValues. Both paths keep the order of
 * Matrix.getValues.
 */
package com.syneno.canvastext;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import pelroro.MatrixCreator;

public class MyMatrix extends Matrix implements Parcelable, Serializable {
    private static final long serialVersionUID = 6346371585195628612L;
    public static final Creator<MyMatrix> CREATOR = new MatrixCreator(23);

    public MyMatrix() {
    }

    public MyMatrix(Matrix matrix) {
        super(matrix);
    }

    /**
     * The parcel must hold a nine-value array as written by writeToParcel.
     */
    public MyMatrix(Parcel parcel) {
        float[] fArr = new float[9];
        parcel.readFloatArray(fArr);
        super.setValues(fArr);
    }

    private void readObject(ObjectInputStream objectInputStream) throws Exception, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // Reads in the same order that writeObject writes: default fields first, then the value
        // array.
        super.setValues((float[]) objectInputStream.readObject());
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        float[] fArr = new float[9];
        super.getValues(fArr);
        objectOutputStream.writeObject(fArr);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        float[] fArr = new float[9];
        super.getValues(fArr);
        parcel.writeFloatArray(fArr);
    }
}
