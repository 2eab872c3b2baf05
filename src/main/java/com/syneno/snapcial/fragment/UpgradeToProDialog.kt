package com.syneno.snapcial.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.syneno.snapcial.databinding.FragmentUpgradeToProDialogBinding
import pelroro.UpgradeDialogClickListener

/**
 * Offered before a save when setting 111 is on: shows the picture about to be saved and lets the
 * user pick "purchase" or "watermark" (see UpgradeDialogClickListener), reported to callback.
 */
class UpgradeToProDialog : DialogFragment() {

    var bitmap: Bitmap? = null
    /** Width:height of the preview, e.g. "1:1" or "9:16"; empty keeps the layout's ratio. */
    var ratio: String = ""
    var callback: ((String) -> Unit)? = null

    lateinit var binding: FragmentUpgradeToProDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUpgradeToProDialogBinding.inflate(inflater, container, false)
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ratio.isNotEmpty()) {
            (binding.imgPreview.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = ratio
        }
        bitmap?.let { binding.imgPreview.setImageBitmap(it) }
        binding.actionUpgrade.setOnClickListener(UpgradeDialogClickListener(this, 0))
        binding.actionWatermark.setOnClickListener(UpgradeDialogClickListener(this, 1))
    }
}
