/*
 * Presents the save-or-remove-watermark choice as a full-screen dialog that the caller configures
 * through its public fields before it is shown. onViewCreated fills in the optional preview and
 * the titles chosen by isRewardMode and saveButtonText. It hands every button to
 * RemoveWatermarkClickListener with a fixed code. When the dialog is dismissed with dismissParent
 * set, onDismiss also closes the loadingDialog of the hosting SpiralRoot activity, so the host
 * must be a SpiralRoot.
 */
package com.syneno.snapcial.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.syneno.SpiralRoot
import com.syneno.launchWindowTask
import com.syneno.snapcial.R
import com.syneno.snapcial.activity.RemoveWatermarkListener
import com.syneno.snapcial.databinding.FragmentDialogRemoveWatermarkBinding
import pelroro.RemoveWatermarkClickListener

class RemoveWatermarkDialogFragment : DialogFragment() {

    var listener: RemoveWatermarkListener? = null
    var previewBitmap: Bitmap? = null
    var isRewardMode = false
    /**
     * Shown on actvSaveText and also picks the title: only the exact text "Share with Watermark"
     * gives "Share", and anything else, including the default, gives "Save Photo".
     */
    var saveButtonText: String = "Save Photo"
    var dismissParent = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Set on the window in onCreateDialog so the custom animation is in place before the
        // dialog appears.
        dialog.window?.attributes?.windowAnimations = R.style.animationDialog

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogRemoveWatermarkBinding.bind(inflater.inflate(R.layout.fragment_dialog_remove_watermark, container, false))

        return binding.root
    }

    lateinit var binding: FragmentDialogRemoveWatermarkBinding

    /**
     * activity is cast to SpiralRoot without a check once dismissParent is true, so a host of
     * another type, or a detached fragment, throws there.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closing via the close button also dismisses the host's dialog
        if (dismissParent && (activity as SpiralRoot).loadingDialog != null) {
            (activity as SpiralRoot).loadingDialog?.dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireDialog().window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requireDialog().window?.launchWindowTask()

        // Cleared on every view creation, so only a close click during this showing can make
        // onDismiss close the host's dialog.
        dismissParent = false;
        dialog?.setOnDismissListener {
            onDismiss(it)
        }
        // Without a bitmap the preview view is removed from the layout rather than left empty.
        if (previewBitmap != null)
            binding.savePreview.setImageBitmap(previewBitmap)
        else
            binding.savePreview.visibility = View.GONE

        // Reward mode only swaps the title texts. Both branches show the pro and reward buttons,
        // and the other branch sets them visible again after 2000 ms on the main looper.
        if (isRewardMode) {
            binding.dialogTitleSub.text = "Watch Video Ad to use Premium Contents"
            binding.vipTitle.text = "Unlock Premium"
            binding.dialogProVip.visibility = View.VISIBLE
            binding.dialogRwd.visibility = View.VISIBLE
        } else {
            binding.dialogProVip.visibility = View.VISIBLE
            binding.dialogRwd.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                binding.dialogProVip.visibility = View.VISIBLE
                binding.dialogRwd.visibility = View.VISIBLE
            }, 2000)
        }

        if (saveButtonText == "Share with Watermark") {
            binding.dialogTitle.text = "Share"
        } else {
            binding.dialogTitle.text = "Save Photo"
        }

        binding.actvSaveText.text = saveButtonText


        // Each button sends a fixed code through RemoveWatermarkClickListener: 0 here, 1
        // dialogSaveWithoutWatermark, 2 dialogProVip, 3 dialogRwd, 4 dialogClose (which also sets
        // dismissParent); with no listener nothing is reported.
        binding.dialogNoThanks.setOnClickListener(RemoveWatermarkClickListener(this, 0))
        binding.dialogSaveWithoutWatermark.setOnClickListener(RemoveWatermarkClickListener(this, 1))
        binding.dialogProVip.setOnClickListener(RemoveWatermarkClickListener(this, 2))
        binding.dialogRwd.setOnClickListener(RemoveWatermarkClickListener(this, 3))
        binding.dialogClose.setOnClickListener(RemoveWatermarkClickListener(this, 4))
    }

}
