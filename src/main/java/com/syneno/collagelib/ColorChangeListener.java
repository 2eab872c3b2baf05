/*
 * Callback that takes a color resource id and resolves it through ContextCompat.getColor against
 * the activity. It sets the result as the collage view's pattern color, then resets selection in
 * the text, sticker and frame color adapters.
 */
package com.syneno.collagelib;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorChangeListener implements Function1 {
    public final CollageActivity activity;

    public ColorChangeListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Anything other than a Number fails this cast.
        int intValue = ((Number) obj).intValue();
        CollageActivity activity = this.activity;
        CollageActivity.CollageView cv = activity.getCollageView();
        if (cv != null) {
            com.syneno.collagelib.extension.ExtensionKtKt.setPatternColor(cv, ContextCompat.getColor(activity, intValue));
        }
        activity.getTextColorAdapter().resetSelection();
        activity.getStickerColorAdapter().resetSelection();
        activity.getFrameColorAdapter().resetSelection();
        return Unit.INSTANCE;
    }
}
