/*
 * Makes an android.graphics.Matrix that can travel in a Parcel or through Java serialization. In
 * both forms its state is the nine floats from getValues, restored with setValues. writeToParcel
 * and the Parcel constructor must stay in step on that single float array. writeObject and
 * readObject likewise write or read the default fields first, then the array as one object.
 */
package com.syneno.sticker;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import pelroro.MatrixCreator;

public class MyMatrix extends Matrix implements Serializable, Parcelable {
    public static final Creator CREATOR = new MatrixCreator(21);
    private static final long serialVersionUID = 6346371585195628612L;

    public MyMatrix() {
    }

    public MyMatrix(Parcel parcel) {
        // A Matrix holds a 3 x 3 grid, so nine floats cover all of it.
        float[] values = new float[9];
        parcel.readFloatArray(values);
        super.setValues(values);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        float[] values = new float[9];
        super.getValues(values);
        parcel.writeFloatArray(values);
    }

    private void readObject(ObjectInputStream objectInputStream) throws Exception, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        super.setValues((float[]) objectInputStream.readObject());
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        float[] values = new float[9];
        super.getValues(values);
        objectOutputStream.writeObject(values);
    }
}
