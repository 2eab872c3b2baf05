/*
 * Text view that replaces its typeface with the Poppins medium font, loaded from app assets,
 * whenever it is created from XML attributes.
 */
package com.syneno.snapcial;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SnapcialTextView extends AppCompatTextView {

    public SnapcialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor preview, asset loading is skipped and the default typeface is kept.
        if (!isInEditMode()) {
            Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/b_poppins_medium.ttf");
            setTypeface(face);
        }
    }
}
