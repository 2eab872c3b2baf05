/*
 * An ImageButton subclass whose only constructor is protected and takes no arguments.
 */
package com.syneno.snapcial;

import android.widget.ImageButton;

public class SquareImageButton extends ImageButton {

    protected SquareImageButton() {
        super(null);
    }
}
