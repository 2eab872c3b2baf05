/*
 * Pages through HomeBanner entries and shows either a remote image or an ad on each page. An entry
 * with a non-empty banner field loads an image whose URL is the settings value for key 5, then
 * "HOME_BANNER/", then the banner name. An empty field turns the page into an ad slot, filled from
 * nativeAdView or, when that is null, from adView. The same ad view object is moved into whichever
 * ad page binds last, so only one page holds it at a time.
 */
package com.syneno.snapcial.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.HomeBanner
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.ItemHomeBannerImageBinding
import com.syneno.snapcial.instance

class HomeBannerViewPagerAdapter(
    val context: Context,
    val banners: ArrayList<HomeBanner>,
    val onBannerClick: (HomeBanner?) -> Unit
) : RecyclerView.Adapter<HomeBannerViewPagerAdapter.ImageViewHolder>() {


    var nativeAdView: NativeAdView? = null
    var adView: AdView? = null

    override fun getItemCount(): Int {
        return banners.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = banners[position]
        holder.binding.apply {
            if (item.banner.isNotEmpty()) {
                bannerImage.visibility = View.VISIBLE
                bannerLayout.visibility = View.GONE
                // If the settings DAO or its value is null, orEmpty leaves the URL as
                // "HOME_BANNER/" plus the name. The shimmer placeholder is built only when
                // instance is non-null.
                Glide.with(context).load(
                    RoomDatabaseGst.getAppSettingsDao()?.getValue(
                        5
                    ).orEmpty() + "HOME_BANNER/" + item.banner
                ).placeholder(
                    instance?.let {
                        it.createShimmerDrawable()
                    }
                ).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(bannerImage)
            } else {
                bannerImage.visibility = View.GONE
                bannerLayout.visibility = View.VISIBLE
                // With neither ad set, bannerLayout is made visible with its children left as they
                // were.
                if (nativeAdView != null) {
                    // A view can have only one parent, so the ad is detached from the page that
                    // held it before being added here. Otherwise addView would throw
                    // IllegalStateException.
                    var viewGroup = nativeAdView!!.parent
                    if (viewGroup != null) {
                        viewGroup = viewGroup as ViewGroup
                        viewGroup.removeView(nativeAdView)
                    }

                    bannerLayout.removeAllViews()
                    bannerLayout.addView(nativeAdView)
                    bannerLayout.bringToFront()
                } else if (adView != null) {
                    var viewGroup = adView!!.parent
                    if (viewGroup != null) {
                        viewGroup = viewGroup as ViewGroup
                        viewGroup.removeView(adView)
                    }

                    bannerLayout.removeAllViews()
                    // The banner ad is wrapped in a new CardView on every bind, with 12sdp rounded
                    // corners and a 2sdp elevation. The previous card is dropped by removeAllViews
                    // above.
                    val cardView = CardView(context)
                    val elevation = cardView.resources.getDimension(
                        com.intuit.sdp.R.dimen._2sdp
                    ).toInt()

                    cardView.layoutParams =
                        ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT
                        )
                    cardView.radius = cardView.resources.getDimension(
                        com.intuit.sdp.R.dimen._12sdp
                    )
                    cardView.cardElevation = elevation.toFloat()
                    cardView.addView(adView)
                    bannerLayout.addView(cardView)
                    bannerLayout.bringToFront()
                }
            }

            // The lambda captures the position at bind time. getOrNull passes null instead of
            // throwing if the list has since shrunk below that position.
            holder.itemView.setOnClickListener {
                onBannerClick(banners.getOrNull(position))
            }
        }
    }

    class ImageViewHolder(
        val binding: ItemHomeBannerImageBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageViewHolder {
        return ImageViewHolder(
            ItemHomeBannerImageBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }
}
