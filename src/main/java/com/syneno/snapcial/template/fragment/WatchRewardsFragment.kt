/*
 * Shows a full-screen, non-cancellable dialog that offers to unlock a template by watching a
 * rewarded ad or by going Pro, and reports the choice through resultCallback as two flags.
 * onViewCreated starts loading the ad and sets up the watch option. If the ad isn't ready yet, a
 * runnable on pollHandler rechecks it every 250 ms until onDestroyView clears the handler.
 */
package com.syneno.snapcial.template.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.isLiveAdsEnabled
import com.syneno.launchWindowTask
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.syneno.snapcial.databinding.FragmentWatchRewardsBinding

class WatchRewardsFragment : DialogFragment() {

    private var binding: FragmentWatchRewardsBinding? = null
    /**
     * Receives (true, false) from the watch button, (false, true) from close and (false, false)
     * from Pro; it is read at click time, so it must be set before any tap.
     */
    var resultCallback: ((Boolean, Boolean) -> Unit)? = null

    /**
     * Read once in onViewCreated, so it must be set before the view is created.
     */
    var imageUrl = ""

    private val pollHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.launchWindowTask()
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        dialog?.setCanceledOnTouchOutside(false)
        // Back presses and outside taps don't close the dialog; the click handlers and
        // WatchRewardsRewardedListener do.
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.launchWindowTask()

        // Inflated without a parent, so the root's layout params are ignored; onStart sizes the
        // window instead.
        val itemView = inflater.inflate(R.layout.fragment_watch_rewards,null,false)
        binding = FragmentWatchRewardsBinding.bind(itemView)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // super.onStart() shows the dialog, so the match-parent size is applied to the shown
        // window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        // Stops pending polls from touching the views after they are destroyed.
        pollHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding?.apply {
            instance?.loadRewardedAd(requireActivity())

            actionClose.setOnClickListener {
                dismissAllowingStateLoss()
                resultCallback?.let {
                    it(false, true)
                }
            }

            dialogPro.setOnClickListener {
                dismissAllowingStateLoss()
                resultCallback?.let {
                    it(false, false)
                }
            }
            layoutWatch.setOnClickListener {
                dismissAllowingStateLoss()
                resultCallback?.let {
                    it(true, false)
                }
            }

            // DiskCacheStrategy.ALL with skipMemoryCache(true) loads repeat images from disk, not
            // memory; the shimmer shows until then.
            Glide.with(requireContext())
                .load(imageUrl)
                .placeholder(instance?.createShimmerDrawable())
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true))
                .into(imgPreview)

            val handler = pollHandler
            // Polls until the rewarded ad has loaded, then swaps the progress for the video icon
            val runnable = object : Runnable {
                override fun run() {
                    if (instance?.isRewardedAdReady() == true) {
                        progressAds.visibility = View.GONE
                        videoAdsIcon.visibility = View.VISIBLE
                    } else {
                        // Reschedules itself, so polling continues until the ad is ready or the
                        // handler is cleared.
                        handler.postDelayed(this, 250L)
                    }
                }
            }
            if (instance?.isRewardedAdReady() == true) {
                progressAds.visibility = View.GONE
                videoAdsIcon.visibility = View.VISIBLE
                layoutWatch.visibility = View.VISIBLE

            } else {
                // When live ads are off, layoutWatch keeps the visibility set by the layout and no
                // polling starts.
                if (isLiveAdsEnabled("Reward_Premium")) {
                    txtUnlock.text = "Unlock for free"
                    layoutWatch.visibility = View.VISIBLE

                    handler.postDelayed(runnable, 250L)
                } else {
                    txtUnlock.text = "Get Pro"
                }

            }


        }


    }

}
