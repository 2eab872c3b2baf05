/*
 * An AppCompatButton subclass with only the constructor that takes a context and attributes, the
 * one used when a layout inflates it.
 */
package com.syneno.snapcial;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SnapcialButton extends AppCompatButton {

    public SnapcialButton(Context context, AttributeSet attr) {
        super(context,attr);
    }
}
