/*
 * Feeds an onboarding list whose rows are either content pages or a full-screen native ad page,
 * picked by the sealed item type. getItemViewType maps each item to a view type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it in. Content rows
 * look up an optional small native ad or banner in lists indexed by the same adapter position,
 * rebuild the page-dot indicator, and pass button taps to onItemClick with the row's position. The
 * full-screen row binds the fullScreenAd given to the constructor, or leaves its layout untouched
 * when that ad is null.
 */
package com.syneno.snapcial.adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.syneno.OfflineAds
import com.syneno.isOfflineAdEnabled
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.ItemFullscreenNativeAdBinding
import com.syneno.snapcial.databinding.ItemOnBoardingBinding

/**
 * nativeAds and adViews are read by adapter position, so index i belongs to row i; when a list is
 * shorter, the later rows get no ad from it.
 */
class OnBoardingAdapter(
    private val activity: Activity,
    private val items: List<OnBoardingListItem>,
    private val fullScreenAd: NativeAd?,
    private val nativeAds: ArrayList<NativeAd?>,
    private val adViews: ArrayList<AdView?>,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type for content rows; full-screen ad rows use 1, and getItemViewType and
         * onCreateViewHolder must agree on both values.
         */
        const val DEFAULT_VIEW_TYPE = 0
    }

    inner class OnBoardingViewHolder(val binding: ItemOnBoardingBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AdViewHolder(val binding: ItemFullscreenNativeAdBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    /**
     * The when covers every subclass of the sealed class, so each item maps to a type without an
     * else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is OnBoardingListItem.ContentItem -> DEFAULT_VIEW_TYPE
            is OnBoardingListItem.FullScreenAdItem -> 1
        }
    }

    /**
     * Truncates toward zero; for example, 6 dp at density 2.75 gives 16.5 and returns 16.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * activity.resources.displayMetrics.density).toInt()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // Any type other than 0 or 1 throws IllegalArgumentException.
        return when (viewType) {
            DEFAULT_VIEW_TYPE -> {

                    // attachToParent is false because RecyclerView attaches the row itself.
                    OnBoardingViewHolder(binding = ItemOnBoardingBinding.inflate(inflater, parent, false))

            }

            1 -> {
                val binding = ItemFullscreenNativeAdBinding.inflate(inflater, parent, false)
                AdViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is OnBoardingListItem.ContentItem -> {
                val viewHolder = holder as OnBoardingViewHolder
                with(viewHolder.binding) {
                    ivOnBoarding.setImageResource(item.data.imageRes)
                    tvTitle.setText(item.data.titleRes)

                    // getOrNull yields null when the list has no entry at this position, which
                    // falls through to the next ad source or to hiding the container.
                    val nativeAd = nativeAds.getOrNull(position)
                    val adView = adViews.getOrNull(position)

                    flAds.apply {
                        // A native ad takes priority over a banner at the same position.
                        if (nativeAd != null) {
                            val nativeAdView =
                                activity.layoutInflater.inflate(R.layout.ads_native_small, null)
                                    as NativeAdView

                            with(nativeAdView) {
                                // Asset views are registered on the NativeAdView before
                                // setNativeAd, so the ad SDK can track clicks and impressions on
                                // them.
                                mediaView = nativeAdView.findViewById(R.id.ad_media)
                                headlineView =nativeAdView.findViewById(R.id.primary)
                                bodyView =nativeAdView.findViewById(R.id.secondary)
                                callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
                                iconView =nativeAdView.findViewById(R.id.icon)

                                (headlineView as TextView).text = nativeAd.headline
                                mediaView?.setMediaContent(nativeAd.mediaContent)
                                (bodyView as TextView?)?.apply {
                                    text = nativeAd.body
                                    // Body and call-to-action are hidden when the ad has no text
                                    // for them, so empty fields take no space.
                                    visibility = if (nativeAd.body.isNullOrEmpty()) View.GONE else View.VISIBLE
                                }
                                (callToActionView as AppCompatButton?)?.apply {
                                    text = nativeAd.callToAction
                                    visibility = if (nativeAd.callToAction.isNullOrEmpty()) View.GONE else View.VISIBLE
                                }
                                iconView?.apply {
                                    val icon = nativeAd.icon
                                    if (icon != null) {(this as ImageView).setImageDrawable(icon.drawable)
                                        visibility = View.VISIBLE} else visibility = View.GONE
                                }

                                setNativeAd(nativeAd)
                                (parent as? ViewGroup)?.removeView(nativeAdView)
                                // Holders are recycled and may still hold an earlier ad or banner,
                                // so the container is cleared before the new ad view is added.
                                this@apply.removeAllViews()
                                this@apply.addView(nativeAdView)
                            }

                            visibility = View.VISIBLE
                        } else if (adView != null) {
                            removeAllViews()
                            // A View can have only one parent, so the banner is detached from any
                            // earlier row first; otherwise addView throws IllegalStateException.
                            if (adView.parent is ViewGroup) {
                                (adView.parent as ViewGroup).removeView(adView)
                            }
                            addView(adView)
                            bringToFront()
                            visibility = View.VISIBLE
                        } else {
                            removeAllViews()
                            // With no ad for this position, the container is emptied and
                            // collapses.
                            visibility = View.GONE
                        }
                    }

                    // Because && binds tighter than ||, the animation always shows on position 0,
                    // and on position 2 only when the offline onboarding ad flag is enabled.
                    uiLottie.visibility =
                        if (position == 2 && OfflineAds.OFFLINE_NATIVE_ONBOARDING_FULL.isOfflineAdEnabled() || position == 0) View.VISIBLE else View.GONE

                    // One dot per item, ad rows included, so the dot count equals getItemCount.
                    val numDots = items.size
                    // Dots are rebuilt on every bind because recycled holders keep the dots from
                    // their previous row.
                    dotIndicator.removeAllViews()

                    for (i in 0 until numDots) {
                        val dot = ImageView(activity).apply {
                            setImageResource(R.drawable.ic_dot_inactive)
                            imageTintList = ColorStateList.valueOf(Color.parseColor("#6B46FF"))
                            layoutParams =
                                    LinearLayout.LayoutParams(dpToPx(6), dpToPx(6)).apply {
                                    setMargins(dpToPx(2), 0, dpToPx(2), 0)
                                }
                        }
                        dotIndicator.addView(dot)
                    }

                    if (position == 2) OfflineAds.OFFLINE_NATIVE_ONBOARDING_FULL.isOfflineAdEnabled()
                     // After the rebuild, childCount equals items.size, so the last row shows the
                     // start text and every other row shows next; with 4 items, only position 3
                     // reads start.
                     tvButtonText.text =
                        if (position == dotIndicator.childCount - 1)
                             activity.getString(R.string.start) else
                            activity.getString(R.string.next)
                    // The listener captures this bind's position, so the caller receives the index
                    // of the page whose button was tapped.
                    tvButtonText.setOnClickListener { onItemClick(position) }

                    val childCount = dotIndicator.childCount
                    // This second pass gives the dot at this position the active drawable and a
                    // size of 10 by 8 dp, and resets every other dot to 6 by 6 dp.
                    for (i in 0 until childCount) {
                        val dot = dotIndicator.getChildAt(i) as ImageView
                        if (i == position) {
                            dot.setImageResource(R.drawable.ic_dot_active)
                            dot.imageTintList = ColorStateList.valueOf(Color.parseColor("#714EFD"))
                            val width = dpToPx(10)
                            val height = dpToPx(8)
                            // Reusing the existing LayoutParams keeps the 2 dp side margins set
                            // when the dot was created; assigning them back triggers a relayout.
                            val params = dot.layoutParams.apply {
                                this.width = width
                                this.height = height
                            }
                            dot.layoutParams = params
                        } else {
                            dot.setImageResource(R.drawable.ic_dot_inactive)
                            dot.imageTintList = ColorStateList.valueOf(Color.parseColor("#D9D9D9"))
                            val width = dpToPx(6)
                            val height = dpToPx(6)
                            val params = dot.layoutParams.apply {
                                this.width = width
                                this.height = height
                            }
                            dot.layoutParams = params
                        }
                    }
                }
            }

            is OnBoardingListItem.FullScreenAdItem -> {
                val bind = (holder as AdViewHolder).binding
                // The root of this binding is itself the NativeAdView, so the asset views are
                // looked up on it directly.
                val adView = bind.root

                // When there is no full-screen ad, the inflated layout is left as it is.
                fullScreenAd?.let { nativeAd ->
                    adView.apply {
                        headlineView = findViewById<TextView>(R.id.ad_headline)
                        mediaView = findViewById<MediaView>(R.id.ad_media)
                        iconView = findViewById<ImageView>(R.id.ad_app_icon)
                        callToActionView = findViewById<Button>(R.id.ad_call_to_action)

                        (headlineView as? TextView)?.text = nativeAd.headline
                        (mediaView as? MediaView)?.setMediaContent(nativeAd.mediaContent)

                        // The icon view is shown only when the ad supplies an icon.
                        nativeAd.icon?.let { icon ->
                            (iconView as? ImageView)?.setImageDrawable(icon.drawable)
                            iconView?.visibility = View.VISIBLE
                        } ?: run {
                            iconView?.visibility = View.GONE
                        }

                        // The call-to-action is hidden both when the ad has no text and when the
                        // view found is not a Button.
                        nativeAd.callToAction?.let { ctaText ->
                            (callToActionView as? Button)?.apply {
                                text = ctaText
                                visibility = View.VISIBLE
                            } ?: run {
                                callToActionView?.visibility = View.GONE
                            }
                        } ?: run {
                            callToActionView?.visibility = View.GONE
                        }

                        // setNativeAd comes after every asset view has been registered and filled.
                        this.setNativeAd(nativeAd)
                    }
                }
            }
        }
    }
}
