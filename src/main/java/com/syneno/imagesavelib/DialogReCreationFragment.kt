/*
 * Shows a full-screen, non-cancelable dialog for one saved gallery image and reports the user's
 * choice through `callback`. The host passes the image as a JSON `Gallery` in the "data" argument.
 * When the view is created, that JSON is parsed and the item's name is split into a `FileInfo`.
 * Each button then sends an action string with either that `FileInfo` or the raw `Gallery` item.
 */
package com.syneno.imagesavelib

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.syneno.gallerylib.Gallery
import com.syneno.launchWindowTask
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentDialogReCreationBinding

class DialogReCreationFragment : DialogFragment() {

    private var binding: FragmentDialogReCreationBinding? = null
    /**
     * Set by the host before buttons are tapped; while null, taps only dismiss (or, for share, do
     * nothing).
     */
    var callback: ((String, FileInfo?, Gallery?) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = R.style.background_down
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.setCanceledOnTouchOutside(false)
        // With both outside touches and back press disabled, the dialog closes only through its
        // buttons.
        dialog?.setCancelable(false)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#40000000")))
            launchWindowTask()
        }

        val view = FragmentDialogReCreationBinding.inflate(inflater);
        binding = view

        return view.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start so the window fills the screen over the translucent background.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            val gson = Gson()
            val item = gson.fromJson(arguments?.getString("data"), Gallery::class.java)

            // Name is either "menu-id" style (3 parts) or "menu-count-index"
            val value = item.name.split("-", "_")
            var fileInfo = FileInfo()
            // For "a-b-c", three parts give menu "a" and id "b"; for "m_4_2_x", four parts give
            // menu "m", count 4, index 2. toInt throws on non-numeric parts.
            if (value.size == 3) {
                fileInfo = fileInfo.copy(menu = value[0], id = value[1])
            } else {
                fileInfo = fileInfo.copy(menu = value[0], count = value[1].toInt(), index = value[2].toInt())
            }

            it.actionReCreate.setOnClickListener {
                callback?.invoke("ACTION_CONFIRM", fileInfo, null)
                dialog?.dismiss()
            }
            it.actionDelete.setOnClickListener {
                callback?.invoke("ACTION_DELETE", null, item)
                dialog?.dismiss()
            }
            it.actionShare.setOnClickListener {
                // Share leaves the dialog open.
                callback?.invoke("ACTION_SHARE", null, item)
            }
            it.actionClose.setOnClickListener {
                dialog?.dismiss()
            }
        }
    }
}
