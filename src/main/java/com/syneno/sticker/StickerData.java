/*
 * Holds where a sticker sits: its bitmap's top-left position, a transform matrix, an
 * originalMatrix and an int type. It writes these to a Parcel or a Java object stream in one fixed
 * order: positionX, positionY, transform, originalMatrix, then type. Anything that reads either
 * form must follow the same order.
 */
package com.syneno.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import pelroro.StickerDataCreator;

public class StickerData implements Serializable, Parcelable {
    public static final Creator CREATOR = new StickerDataCreator(17);
    private static final long serialVersionUID = 3789254141896332763L;
    public MyMatrix originalMatrix;
    public float positionX;
    public float positionY;
    /**
     * StickerView fills this from its constructor's last argument when it builds a new
     * StickerData.
     */
    public int type;
    public MyMatrix transform;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(this.positionX);
        parcel.writeFloat(this.positionY);
        parcel.writeParcelable(this.transform, flags);
        parcel.writeParcelable(this.originalMatrix, flags);
        parcel.writeInt(this.type);
    }

    /**
     * Reads in exactly the order writeObject writes; reordering either one makes the cast or the
     * typed read fail.
     */
    private void readObject(ObjectInputStream objectInputStream) throws Exception, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        this.positionX = objectInputStream.readFloat();
        this.positionY = objectInputStream.readFloat();
        this.transform = (MyMatrix) objectInputStream.readObject();
        this.originalMatrix = (MyMatrix) objectInputStream.readObject();
        this.type = objectInputStream.readInt();
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeFloat(this.positionX);
        objectOutputStream.writeFloat(this.positionY);
        objectOutputStream.writeObject(this.transform);
        objectOutputStream.writeObject(this.originalMatrix);
        objectOutputStream.writeInt(this.type);
    }
}
