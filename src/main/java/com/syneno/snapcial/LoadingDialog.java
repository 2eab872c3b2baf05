/*
 * A dialog that shows a loading layout on a colored background with a translucent status bar, then
 * hands its window to AppConstantKt.launchWindowTask. Neither an outside touch nor the back key
 * closes it, so whoever shows it must call dismiss().
 */
package com.syneno.snapcial;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.syneno.AppConstantKt;

import java.util.Objects;

/**
 * A dialog that displays a loading message.
 */
public class LoadingDialog extends Dialog {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView; calling it afterwards throws an
        // exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading_new);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(R.color.dialogbg);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        AppConstantKt.launchWindowTask(getWindow());

        // Prevent any interaction outside of the dialog.
        setCanceledOnTouchOutside(false);
        // With setCancelable(false), the back key is ignored as well.
        setCancelable(false);

    }

    public LoadingDialog(Context context) {
        super(context);
    }
}
