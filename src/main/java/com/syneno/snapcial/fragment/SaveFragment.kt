/*
 * Shows a save screen and configures it. onCreateView returns the root of a lazily inflated
 * binding, then onViewCreated sets texts, sizes the preview from app settings, hides the pro
 * action by a stored flag and routes the screen's clicks to onClick. Settings come from the
 * settings DAO of RoomDatabaseGst, with fixed defaults when the DAO or a value is null.
 */
package com.syneno.snapcial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.FragmentSaveBinding

class SaveFragment : Fragment(), View.OnClickListener {
    /**
     * Inflated once, on first access, with the activity's inflater. If there is no activity at
     * that moment, null is cached, and the fragment then shows no view.
     */
    private val binding: FragmentSaveBinding? by lazy(LazyThreadSafetyMode.NONE) {
        FragmentSaveBinding.inflate(
            activity?.layoutInflater ?: return@lazy null
        )
    }

    private val aspectRatio: String = "1:1"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
          txtPremium.visibility=View.GONE
            val res = com.syneno.aspectRatio
            txtPremium.text = "GET PRO"
            actvtitlePro.text = "Remove Watermark and Ads"
            val params: ConstraintLayout.LayoutParams =
                previewImgLayout.layoutParams as ConstraintLayout.LayoutParams
            val appSettingsDao = RoomDatabaseGst.getAppSettingsDao()
            // A stored "1:1" yields "1:1". A stored "16:9", a missing DAO or a missing value (the
            // empty string) yields the fallback "1:1".
            params.dimensionRatio = if (aspectRatio == appSettingsDao?.getValue(92) ?: "")
                RoomDatabaseGst.getAppSettingsDao()?.getValue(92) ?: "" else aspectRatio
            // Anchors the preview's bottom to the top of layoutSnap.
            params.bottomToTop = layoutSnap.id
            previewImgLayout.layoutParams = params
            val appSettingsDao3 = RoomDatabaseGst.getAppSettingsDao()
            // The flag is read with toBoolean, so only "true" in any letter case hides actionPro.
            // A missing value counts as "false".
            if ((appSettingsDao3?.getValue(133) ?: "false").toBoolean()) {
                actionPro.visibility = View.GONE
            }
            val appSettingsDao4 = RoomDatabaseGst.getAppSettingsDao()
            (appSettingsDao4?.getValue(133) ?: "false").toBoolean()

            // Each of these views sends its clicks to onClick, which picks the action by view id.
            actionSaveToGallery.setOnClickListener(this@SaveFragment)
            actionCloseSaveFinal.setOnClickListener(this@SaveFragment)
            actionPro.setOnClickListener(this@SaveFragment)
            layoutWatermark.setOnClickListener(this@SaveFragment)
            layoutInsta.setOnClickListener(this@SaveFragment)
            layoutMore.setOnClickListener(this@SaveFragment)
            layoutWa.setOnClickListener(this@SaveFragment)
            layoutOption.setOnClickListener(this@SaveFragment)
            previewImg.setOnClickListener(this@SaveFragment)
            actionPreviewWatermark.setOnClickListener(this@SaveFragment)
            actionCloseSave.setOnClickListener(this@SaveFragment)
            layoutFacebook.setOnClickListener(this@SaveFragment)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {

        }
    }

}
