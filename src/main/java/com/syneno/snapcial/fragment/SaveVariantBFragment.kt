/*
 * Shows a save screen that previews a bitmap and reports the user's choice as a string through a
 * callback. The host must set the public fields before the view is created, because onViewCreated
 * reads them once to set the title, size the preview and show or hide the pro and watermark rows.
 * Settings 92 and 133 are read from the settings DAO during that setup. Every click goes through
 * onClick, which maps the view id to an action name.
 */
package com.syneno.snapcial.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentSaveVariantBBinding

class SaveVariantBFragment: Fragment(), View.OnClickListener {

    /**
     * Inflated once, on first access and with no parent, from the host activity's inflater; it
     * stays null if the fragment has no activity at that moment. Because lazy keeps the value,
     * every later onCreateView returns the same root. NONE means no locking, so it must only be
     * touched from the main thread.
     */
    private val binding: FragmentSaveVariantBBinding? by lazy(LazyThreadSafetyMode.NONE) {
        FragmentSaveVariantBBinding.inflate(activity?.layoutInflater ?: return@lazy null)
    }

    var previewBitmap: Bitmap? = null
    /**
     * Receives action names such as "save", "pro" or "Whatsapp"; while it is null, clicks report
     * nothing.
     */
    var onActionSelected: ((String) -> Unit)? = null
    var isPro = false
    var showProOption = false
    /**
     * Width-to-height string used as the preview's dimensionRatio, for example "4:5".
     */
    var aspectRatio: String = "1:1"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bidding = binding ?: return

        bidding.txtPremium.visibility = View.GONE
        bidding.txtPremium.text = "GET PRO"

        if (isPro)
            bidding.actvtitlePro.text = "Unlock Premium"
        else
            bidding.actvtitlePro.text = "Remove Watermark and Ads"

        previewBitmap?.let {
            binding?.previewImg?.setImageBitmap(it)
        }
        // The cast throws ClassCastException if the preview's parent is not a ConstraintLayout.
        // Example: with aspectRatio "4:5" and setting 92 holding "1:1", the else branch runs and
        // sets "4:5".
        val params = bidding.previewImg.layoutParams as ConstraintLayout.LayoutParams
        // Update the aspect ratio.
        if (aspectRatio == RoomDatabaseGst.getAppSettingsDao()
                ?.getValue(92).orEmpty()
        ) {
            params.dimensionRatio =
                RoomDatabaseGst.getAppSettingsDao()?.getValue(
                    92
                ).orEmpty()
        } else {
            params.dimensionRatio = aspectRatio
        }
        // Anchor the preview to the option layout.
        params.bottomToTop = bidding.layoutOption.id
        // Reassigning the params makes the view request a new layout, so the ratio and the anchor
        // take effect.
        bidding.previewImg.layoutParams = params

        // Setting 133 is read as a boolean flag; when it is set, the pro actions are hidden.
        if (RoomDatabaseGst.getAppSettingsDao()
                ?.getValue(133)
                .orEmpty().toBoolean()
        ) {
            bidding.actionPro.visibility = View.GONE
            bidding.actionProFinalSave.visibility = View.GONE
        }

        // The watermark row is made visible only when setting 133 is not "true" (compared ignoring
        // case) and the host set showProOption.
        if (!(RoomDatabaseGst.getAppSettingsDao()
                ?.getValue(133)
                .orEmpty().toBoolean())
            && showProOption
        )
            bidding.layoutWatermark.visibility = View.VISIBLE

        bidding.actionCloseSave.setOnClickListener(this)
        bidding.actionCloseSaveFinal.setOnClickListener(this)
        bidding.actionPreviewWatermark.setOnClickListener(this)
        bidding.actionSaveToGallery.setOnClickListener(this)
        bidding.actionPro.setOnClickListener(this)
        bidding.actionProFinalSave.setOnClickListener(this)
        bidding.layoutWatermark.setOnClickListener(this)
        bidding.layoutWa.setOnClickListener(this)
        bidding.layoutFacebook.setOnClickListener(this)
        bidding.layoutInsta.setOnClickListener(this)
        bidding.layoutSnap.setOnClickListener(this)
        bidding.layoutMore.setOnClickListener(this)
        // No branch in onClick matches this view, so its clicks report no action.
        bidding.fragmentClick.setOnClickListener(this)

    }

    /**
     * Several ids share an action name: actionCloseSave, actionPro and actionProFinalSave all
     * report "pro", and actionPreviewWatermark and layoutWatermark both report "watermark". Ids
     * with no branch are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.actionCloseSave -> {
                onActionSelected?.invoke("pro")
            }

            R.id.actionCloseSaveFinal -> {
                onActionSelected?.invoke("close")
            }

            R.id.actionPreviewWatermark -> {
                onActionSelected?.invoke("watermark")
            }

            R.id.actionSaveToGallery -> {
                onActionSelected?.invoke("save")
            }

            R.id.actionPro -> {
                onActionSelected?.invoke("pro")
            }

            R.id.actionProFinalSave -> {
                onActionSelected?.invoke("pro")
            }

            R.id.layoutWatermark -> {
                onActionSelected?.invoke("watermark")
            }

            R.id.layoutWa -> {
                onActionSelected?.invoke("Whatsapp")
            }

            R.id.layoutFacebook -> {
                onActionSelected?.invoke("Facebook")
            }

            R.id.layoutInsta -> {
                onActionSelected?.invoke("Instagram")
            }

            R.id.layoutSnap -> {
                onActionSelected?.invoke("Snapchat")
            }

            R.id.layoutMore -> {
                onActionSelected?.invoke("more")
            }
        }
    }

}
