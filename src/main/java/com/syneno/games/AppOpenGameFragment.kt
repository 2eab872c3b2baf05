/*
 * Shows the app-open game ad as a full-screen dialog that back and outside taps can't cancel. Once
 * the view exists, it picks gameUrl, loads the APP_OPEN image with Glide and hands this fragment
 * to GameFragmentClickListener, with kind 1 for the image and 0 for the close button. The caller
 * sets callback before showing the dialog.
 */
package com.syneno.games

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.syneno.GameAdsType
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentAppOpenGameBinding
import pelroro.GameFragmentClickListener

/**
 * In-house game ad shown full screen: the image opens gameUrl (a random enabled game link), the
 * close button dismisses it and runs callback.
 */
class AppOpenGameFragment : DialogFragment() {

    var callback: (() -> Unit)? = null
    var gameUrl: String = ""

    lateinit var binding: FragmentAppOpenGameBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAppOpenGameBinding.inflate(inflater, container, false)
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Set in onStart, once the dialog window exists: the clear background and full-screen
            // size let the ad fill the screen without the default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gameUrl = pickRandomGameAdId()
        val image = getGameAdId(GameAdsType.APP_OPEN)
        // An empty image value loads the bundled offline_game_native drawable instead, so the
        // dialog still shows a picture.
        Glide.with(this)
            .load(if (image == "") R.drawable.offline_game_native else image)
            .into(binding.imageView)
        binding.imageView.setOnClickListener(GameFragmentClickListener(this, 1))
        binding.closeButton.setOnClickListener(GameFragmentClickListener(this, 0))
    }
}
