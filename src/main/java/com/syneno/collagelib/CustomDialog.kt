/*
 * Dialog that shows custom_dialog_layout and dismisses itself when its close button is tapped.
 */
package com.syneno.collagelib

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import com.syneno.snapcial.R

class CustomDialog protected constructor(context: Context) : Dialog(context) {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set first, or findViewById cannot find the close button.
        setContentView(R.layout.custom_dialog_layout)
        val btnBClose = findViewById<Button>(R.id.btnBClose)
        btnBClose.setOnClickListener { dismiss() }
    }

    companion object {
        const val initialValue = 0
    }
}
