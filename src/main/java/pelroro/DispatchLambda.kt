package pelroro

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.getColumnIndexOrThrow
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bramerel.collagelist.pojo.CollageThumb
import com.syneno.SpiralRoot
import com.syneno.createShimmerDrawable
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.extension.computeViewScale
import com.syneno.collagelib.viewModel.CollageViewModel
import com.syneno.db.rooms.Backgrounds
import com.syneno.db.rooms.LiveAdsMaster
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.event.trackHomeMenuClick
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.syneno.snapcial.activity.OnBoardingActivity
import com.syneno.snapcial.backgroundremover.effects.BackgroundRemoveEraserActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEraserBinding
import com.syneno.snapcial.databinding.ActivityOnBoardingBinding
import com.syneno.snapcial.databinding.FragmentFont2Binding
import com.syneno.snapcial.databinding.FragmentHomeTagBinding
import com.syneno.snapcial.databinding.FragmentPurchaseOfferDialogBinding
import com.syneno.snapcial.fragment.HomeTagFragment
import com.syneno.snapcial.fragment.PurchaseOfferDialogFragment
import com.syneno.snapcial.fragment.purchase.BannerAdapter
import com.syneno.snapcial.fragment.purchase.BenefitsAdapter
import com.syneno.snapcial.fragment.purchase.PlanAdapter
import com.syneno.snapcial.fragment.purchase.PurchaseNewDialog
import com.syneno.snapcial.store.isCollage
import com.syneno.snapcial.store.isSaved
import com.syneno.snapcial.store.fragment.FontFragment
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.models.PricingPhase
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One callback shared by several call sites; [kind] selects what is done with [owner] and [argument].
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
) : Function1<Any?, Any?> {
    /**
     * kind selects the casts. If owner, argument or p1 do not match the types for that kind, the
     * cast throws ClassCastException. Insert kinds return null, except kind 10, which returns
     * Unit. Query kinds return the entity or null. UI kinds return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0, 1, 2, 3, 5, 6, 7, 9, 10, 13, 14, 15, 17, 18, 19, 20, 22, 23, 24, 25, 26 -> RoomDispatchLambda(kind, owner, argument).invoke(p1)
        // Kinds 0 to 3, 5 to 7, 13 to 15, 18 to 20, 23, 25 and 26 insert argument through the
        // owner DAO's insertion adapter, on the connection passed as p1.
        4 -> run {
            // The views are only hidden when the flag is true; a false flag never shows them
            // again. The launch is bound to the activity's lifecycleScope, so it is cancelled once
            // the activity is destroyed. The hide happens after invoke returns.
            val forcePremiumAtLifeTime = p1 as Boolean
            val activity = owner as BackgroundRemoveEraserActivity
            val binding = argument as ActivityBackgroundEraserBinding
            activity.lifecycleScope.launch {
                if (forcePremiumAtLifeTime) {
                    binding.bannerAdLayout.visibility = View.GONE
                    binding.frameLayout.visibility = View.GONE
                }
            }
            Unit
        }
        8 -> run {
            val thumbnails = p1 as ArrayList<CollageThumb>
            val activity = owner as CollageActivity
            val model = argument as CollageViewModel

            if (thumbnails.isNotEmpty()) {
                val adapter = activity.getCollageThumbsAdapter()
                // The thumbs are copied into a new list, so later changes to the list passed in do
                // not reach the adapter. An empty list skips everything, and the adapter keeps its
                // old thumbs.
                adapter.collageThumbs = ArrayList(thumbnails)
                adapter.notifyDataSetChanged()
                activity.collageView?.let { view ->
                    if (activity.hasPendingChange) {
                        // A pending change reloads the thumbs at a size derived from the view
                        // scale and skips the selection logic below. For example, a scale of (1.5,
                        // 2.0) with collageStyle 100 requests 150 x 200. toInt truncates any
                        // fractional part.
                        val rawRatio = computeViewScale(view, activity.baseScale, activity.baseRotation)
                        val width = (rawRatio.x * activity.collageStyle).toInt()
                        val height = (rawRatio.y * activity.collageStyle).toInt()
                        model.loadCollageThumbs(width, height, activity.collageCount)
                    } else {

                        // The index is looked up again by id in the new list. When the id is
                        // absent (-1), the existing currentCollageIndex is kept.
                        val currentId = activity.collageThumb?.idOnline
                        if (currentId != null && isSaved(currentId)) {
                            val index = thumbnails.indexOfFirst { it.idOnline == activity.collageThumb?.idOnline }.takeIf { it != -1 }
                            view.currentCollageIndex = index ?: view.currentCollageIndex
                        } else {
                            // When the id is not a saved one, the index moves only if the id is a
                            // collage id; otherwise it is left as it was.
                            activity.collageThumb?.idOnline?.takeIf { isCollage(it) }?.let {
                                val index = thumbnails.indexOfFirst { thumb -> thumb.idOnline == activity.collageThumb?.idOnline }.takeIf { it != -1 }
                                view.currentCollageIndex = index ?: view.currentCollageIndex
                            }
                        }

                        activity.binding?.let { binding ->
                            val constraintLayout2 = binding.constraintLayout2
                            val textView2 = binding.textView2
                            val relativeLayout5 = binding.relativeLayout5
                            val relativeLayout4 = binding.relativeLayout4
                            val frameCollageId = binding.recyclerView9

                            val onlineId = activity.collageThumb?.idOnline
                            val savedId = activity.collageThumb?.idOnline

                            // This branch runs when the thumb id is neither a collage nor a saved
                            // one. A missing id selects position 0. The click is posted 1000 ms
                            // after scrolling so the target row can be laid out. If no view holder
                            // is bound by then, findViewHolderForAdapterPosition returns null and
                            // no click happens.
                            if (onlineId != null && !isCollage(onlineId) && savedId != null && !isSaved(savedId)) {
                                val index = thumbnails.indexOfFirst { it.idOnline == activity.collageThumb?.idOnline }.takeIf { it != -1 } ?: 0
                                activity.getCollageThumbsAdapter().selectedPosition = index
                                activity.getCollageThumbsAdapter().notifyItemRangeChanged(0, index)
                                frameCollageId.scrollToPosition(index)
                                frameCollageId.postDelayed({
                                    binding.recyclerView9.findViewHolderForAdapterPosition(index)?.itemView?.performClick()
                                }, 1000L)
                            } else {
                                // No matching online collage: fall back to the current index
                                if (view.currentCollageIndex == -1) view.currentCollageIndex = 0

                                // At this point the index is at least 0, because -1 has just been
                                // turned into 0. It is used as the selected adapter position and
                                // as the scroll target.
                                activity.getCollageThumbsAdapter().selectedPosition = view.currentCollageIndex
                                activity.getCollageThumbsAdapter().notifyItemRangeChanged(0, view.currentCollageIndex)
                                frameCollageId.scrollToPosition(view.currentCollageIndex)

                                // thumbnails[view.currentCollageIndex] throws when the index is at
                                // or beyond the list size. The catch then shows the same plain
                                // state as the else branch. needsProCollage and needsFreeCollage
                                // are left untouched there, as they are in the else branch.
                                try {
                                    // The setting is read as text and defaults to "false" when the
                                    // DAO or the value is missing. toBoolean is true only for
                                    // "true", ignoring case. The premium test comes first, so a
                                    // thumb marked both premium and free shows the pro state.
                                    val premiumEnabled =
                                        RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"

                                    when {
                                        !premiumEnabled.toBoolean() && thumbnails[view.currentCollageIndex].premium -> {
                                            relativeLayout4.visibility = View.VISIBLE
                                            relativeLayout5.visibility = View.GONE
                                            textView2.visibility = View.GONE
                                            constraintLayout2.visibility = View.VISIBLE
                                            activity.needsProCollage = true
                                            activity.needsFreeCollage = false
                                        }

                                        !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean() && thumbnails[view.currentCollageIndex].free -> {
                                            relativeLayout5.visibility = View.VISIBLE
                                            textView2.visibility = View.GONE
                                            relativeLayout4.visibility = View.GONE
                                            constraintLayout2.visibility = View.VISIBLE
                                            activity.needsProCollage = false
                                            activity.needsFreeCollage = true
                                        }

                                        else -> {
                                            relativeLayout4.visibility = View.GONE
                                            relativeLayout5.visibility = View.GONE
                                            textView2.visibility = View.VISIBLE
                                            constraintLayout2.visibility = View.GONE
                                        }
                                    }
                                } catch (e: IndexOutOfBoundsException) {
                                    relativeLayout4.visibility = View.GONE
                                    relativeLayout5.visibility = View.GONE
                                    textView2.visibility = View.VISIBLE
                                    constraintLayout2.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
            Unit
        }
        // A null idOnline is bound as NULL. In SQL "idOnline = NULL" matches no row, so the result
        // is null. Only the first row is read. getColumnIndexOrThrow fails if a column is missing,
        // and the finally block still closes the statement in that case.
        11 -> run {
            val downloadedBg = p1 as Int
            CoroutineScope(Dispatchers.Main).launch {
                (owner as ((Int, Backgrounds) -> Unit)).invoke(
                    downloadedBg, argument as Backgrounds
                )
            }
            Unit
        }
        12 -> run {
            // This follows kind 11 but for a sticker. The owner callback receives the id from p1
            // and the Sticker from argument on the main dispatcher, after invoke has already
            // returned.
            val downloadedStickerId = p1 as Int
            CoroutineScope(Dispatchers.Main).launch {
                (owner as ((Int, Sticker) -> Unit)).invoke(
                    downloadedStickerId,
                    argument as Sticker
                )
            }
            Unit
        }
        16 -> run {
            val fontlist = p1 as ArrayList<String>
            val binding = owner as FragmentFont2Binding
            if (binding.recyclerView.adapter == null) {
                val code = argument as FontFragment
                binding.recyclerView.adapter = code.adapter
                val fontAdapter = code.adapter
                fontAdapter.fonts.addAll(fontlist)
                fontAdapter.notifyDataSetChanged()
            }
            return@run Unit
        }
        // The row is matched on id. A null id is bound as NULL and returns null. enable is read as
        // an Int, not a Boolean, and frameImages always goes through the converter, even when the
        // column is NULL.
        21 -> {
            val newItems = p1 as ArrayList<*>
            val binding = owner as FragmentHomeTagBinding
            val fragment = argument as HomeTagFragment

            if (newItems.isEmpty()) {

                binding.bigB.visibility = View.GONE


                binding.bigG.visibility = View.GONE
                if (fragment.adapter.items.isEmpty()) {
                    binding.centerView1
                        .visibility = View.VISIBLE
                }
            } else {
                fragment.onItemsLoaded(binding, newItems)
            }
            Unit
        }
        // The row is matched on placementName. Fields are set one by one on a LiveAdsMaster made
        // with no arguments, and liveAdsChild comes from the converter.
        27 -> run {
            val nextPosition = p1 as Int
            val activity = owner as OnBoardingActivity
            val binding = argument as ActivityOnBoardingBinding
            // With a null listItems the last index counts as 0, so any position of 0 or more ends
            // the onboarding. With three items the last index is 2: position 1 scrolls to 2, and
            // position 2 opens the main app.
            if (nextPosition < (activity.listItems?.lastIndex ?: 0)) {
                binding.onboardingList.smoothScrollToPosition(nextPosition + 1)
            } else {
                // runOnUiThread runs at once on the UI thread and posts otherwise. The tracking
                // call that follows can therefore run before openMainApp.
                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        activity.openMainApp()
                    }

                })
                trackHomeMenuClick(activity, "onboarding_complete")
            }
            Unit
        }
        28 -> {
            val dialog = owner as PurchaseNewDialog
            dialog.run {
                val offerings = p1 as Offerings
                // Nothing is changed when the dialog has no activity or the offering key is
                // absent. selectedPlan is replaced with that offering's packages before any
                // metadata is read.
                if (activity != null) {
                    offerings["20-to-40"]?.let { offering ->
                        offering.toString()
                        selectedPlan = offering.availablePackages as ArrayList<Package>

                        // All the theming below, including the final visibility switch, runs only
                        // when the metadata is not empty. For each key, an absent key gives null,
                        // and the default passed to getMetadataString applies only when the key is
                        // present.
                        if (offering.metadata.isNotEmpty()) {
                            val backgroundColor = when {
                                offering.metadata.containsKey("background_color") -> offering.getMetadataString(
                                    "background_color", "#FFFFFF"
                                )

                                else -> null
                            }
                            val backgroundImageUrl = when {
                                offering.metadata.containsKey("background_image") -> offering.getMetadataString(
                                    "background_image", ""
                                )

                                else -> null
                            }
                            val textImageUrl = when {
                                offering.metadata.containsKey("title_text_image") -> offering.getMetadataString(
                                    "title_text_image", ""
                                )

                                else -> null
                            }
                            val subTitleImageUrl = when {
                                offering.metadata.containsKey("sub_title_image") -> offering.getMetadataString(
                                    "sub_title_image", ""
                                )

                                else -> null
                            }
                            val otherTextColorStr = when {
                                offering.metadata.containsKey("other_text_color") -> offering.getMetadataString(
                                    "other_text_color", "#9E9E9E"
                                )

                                else -> null
                            }

                            val bannerObject = when {
                                offering.metadata.containsKey("banner") -> offering.metadata.getValue(
                                    "banner"
                                ) as? Map<String, Any>

                                else -> null
                            }
                            // Dots are built only when there is more than one banner. dotsLayout
                            // is cleared first, so a repeated call does not add a second set of
                            // dots. Each dot is 6 dp square with 2 dp margins on each side, so it
                            // takes 10 dp of width. updateDotIndicator then recolors the first
                            // dot.
                            bannerObject?.let { banner ->
                                val dotSelectionColorStr = banner["banner_dot_selection_color"] as? String ?: "#6B46FF"
                                val bannerRaw = banner["banner_image"] as? List<String>
                                val banners = bannerRaw as ArrayList<String>
                                bannerAdapter = BannerAdapter(requireActivity(), banners) { id ->

                                }
                                getBinding()?.let { binding ->
                                    binding.bannerRecyclerView.run {
                                        layoutManager = LinearLayoutManager(
                                            requireContext(), LinearLayoutManager.HORIZONTAL, false
                                        )
                                        adapter = bannerAdapter
                                        if (banners.size > 1) {
                                            val dotCount = banners.size

                                            getBinding()?.dotsLayout?.removeAllViews()
                                            for (i in 0 until dotCount) {
                                                val dot = ImageView(requireActivity()).apply {
                                                    setImageResource(R.drawable.ic_dot_inactive_purchase)
                                                    imageTintList = ColorStateList.valueOf(Color.parseColor("#6B46FF"))
                                                    val sizeInPx = dpToPx(6)
                                                    val params = LinearLayout.LayoutParams(sizeInPx, dpToPx(6))
                                                    params.setMargins(dpToPx(2), 0, dpToPx(2), 0)
                                                    layoutParams = params
                                                }
                                                getBinding()?.dotsLayout?.addView(dot)
                                            }
                                            updateDotIndicator(0, dotSelectionColorStr)
                                        }

                                        addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.HORIZONTAL))
                                        // PagerSnapHelper.attachToRecyclerView throws
                                        // IllegalStateException when the RecyclerView already has
                                        // an OnFlingListener, as it does if this block runs a
                                        // second time on the same view. The catch swallows that,
                                        // so the snap helper attached first stays in effect.
                                        try {
                                            val snapHelper = PagerSnapHelper()
                                            snapHelper.attachToRecyclerView(this)
                                        } catch (e: Exception) {
                                        }
                                        // Keeps the dot indicator in step with the visible banner
                                        addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                                super.onScrolled(recyclerView, dx, dy)

                                                if (banners.size > 1) {
                                                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                                                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                                                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

                                                    // Calculate which item is most visible
                                                    val centerPosition = (firstVisiblePosition + lastVisiblePosition) / 2
                                                    // The midpoint of the first and last visible
                                                    // positions uses integer division. For example,
                                                    // positions 2 and 3 give 2, and a single visible
                                                    // item gives its own position.
                                                    updateDotIndicator(centerPosition, dotSelectionColorStr)
                                                }
                                            }
                                        })
                                        try {
                                            // Auto-scrolls the banners, starting after a short delay
                                            val runnable = object : Runnable {
                                                override fun run() {
                                                    val manager = binding.bannerRecyclerView.layoutManager as? LinearLayoutManager
                                                    if (manager != null && banners.size > 1) {
                                                        val firstItemPosition = manager.findFirstVisibleItemPosition()
                                                        val nextItem = if (firstItemPosition < banners.size - 1) firstItemPosition + 1 else 0
                                                        binding.bannerRecyclerView.smoothScrollToPosition(nextItem)
                                                        updateDotIndicator(nextItem, dotSelectionColorStr)
                                                    }
                                                    handler.postDelayed(this, 2000L)
                                                }
                                            }
                                            autoScrollRunnable = runnable
                                            handler.postDelayed(runnable, 2000L)
                                        } catch (_: Exception) {
                                        }
                                    }

                                }
                            }
                            val benefitsObject = when {
                                offering.metadata.containsKey("benefits") -> offering.metadata.getValue(
                                    "benefits"
                                ) as? Map<String, Any>

                                else -> null
                            }
                            // Texts are looked up first in benefits_texts under the language code,
                            // then under "en", and last in the benefits_text list. The language
                            // code is the setting read with 115, or "en" when that is missing.
                            benefitsObject?.let { benefits ->
                                val benefitsIconColor = benefits["benefits_icon_color"] as? String ?: "#54A34C"

                                // The per-language texts win over the plain list; English is the fallback
                                var benefitsTexts: Any? = benefits["benefits_text"] as? List<String>
                                val textsMap = benefits["benefits_texts"] as? Map<String, Any>
                                if (textsMap != null) {
                                    val langCode = RoomDatabaseGst.getAppSettingsDao()?.getValue(115) ?: "en"
                                    benefitsTexts = textsMap[langCode] ?: textsMap["en"] ?: benefitsTexts
                                }
                                // Get text colors for benefits
                                val benefitTextColor = benefits["benefits_text_color"] as? String ?: "#000000"


                                getBinding()?.let { binding ->
                                    val benefitAdapter = BenefitsAdapter(
                                        requireActivity(), benefitsTexts as ArrayList<String>, benefitsIconColor, benefitTextColor
                                    )
                                    binding.benefitsRecyclerView.run {
                                        layoutManager = LinearLayoutManager(requireContext())
                                        adapter = benefitAdapter
                                    }
                                }
                            }
                            val bgCardMap = when {
                                offering.metadata.containsKey("common_background_card") -> offering.metadata.getValue(
                                    "common_background_card"
                                ) as? Map<String, Any>

                                else -> null
                            }

                            // bannerColors is kept on the dialog and passed to PaywallTheme below.
                            // Without this key, bannerColors keeps whatever value it already had.
                            // These colors get no leading '#', so they must already include it for
                            // Color.parseColor. The 16 dp radius is scaled by the display density,
                            // so at density 3 it becomes 48 px.
                            bgCardMap?.let { bg ->
                                val startColor = bg["start_color"] as? String ?: "#7E5DFD"
                                val endColor = bg["end_color"] as? String ?: "#7251F6"

                                bannerColors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))

                                val bannerGradientDrawable = GradientDrawable(
                                    GradientDrawable.Orientation.LEFT_RIGHT, bannerColors
                                )
                                val dynamicDrawable = GradientDrawable(
                                    GradientDrawable.Orientation.LEFT_RIGHT, bannerColors
                                )

                                // Set corner radius for banner card
                                bannerGradientDrawable.cornerRadius = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 16f, getBinding()?.backgroundCard?.context?.resources?.displayMetrics
                                )

                                getBinding()?.backgroundCard?.background = bannerGradientDrawable

                            }
                            val pricingObjects = offering.metadata["plans_object"] as? Map<String, Any>

                            pricingObjects?.let { pricing ->
                                // Extract colors for pricing plans
                                val planUnselectionBorderColor = pricing["plan_unselection_border_color"] as? String ?: "#FEFEFE"
                                val planTitleColor = pricing["plan_title_text_color"] as? String ?: "#525252"
                                val planPriceColor = pricing["plan_price_text_color"] as? String ?: "#1E1E1E"
                                val planDiscountPriceColor = pricing["plan_discount_offer_price_text_color"] as? String ?: "#858585"
                                val planDaysTextColor = pricing["plan_days_text_color"] as? String ?: "#FEFEFE"
                                val planDaysTextColorUnselection = pricing["plan_days_text_color_unselection"] as? String ?: "#2E2E2E"
                                val planUnselectionBgColor = pricing["plan_unselection_background_color"] as? String ?: "#FEF4F2"

                                // Plan ids taken from the offering metadata
                                val planIds = pricing["plan_id"] as? List<String>
                                // Only phase 0 of an option is recorded, and only when the option
                                // id is listed in plan_id. An option with more than one pricing
                                // phase counts as a trial. Trial phases are grouped under "true "
                                // plus the paid phase's micros, so a paid phase of 4_990_000
                                // micros gives the key "true 4990000" and the amount 4.99. Other
                                // phases are grouped under their ISO 8601 billing period, such as
                                // "P1Y". Several phases with the same key go into the same list.
                                selectedPlan?.let { packages ->
                                    var hasPrice = false
                                    packages.forEachIndexed { outerIndex, pkg ->
                                        pkg.product.subscriptionOptions?.forEach { option ->
                                            val isTrial = (option.pricingPhases.size > 1)
                                            val pType = if (isTrial) "true" else option.id
                                            option.pricingPhases.forEachIndexed { pIndex, daysPrice ->
                                                if (planIds != null && planIds.contains(option.id) && pIndex == 0) {
                                                    val price = daysPrice.price
                                                    option.id
                                                    price.toString()

                                                    if (pType == "true") {
                                                        // Trial plans are keyed by "true " and the price of the paid phase
                                                        (plansMap.getOrPut("true ${option.pricingPhases[1].price.amountMicros}") { ArrayList() } as MutableList<PricingPhase>)
                                                            .add(daysPrice)
                                                        val amount = option.pricingPhases[1].price.amountMicros / 1_000_000.0
                                                        val trialText = resources.getString(R.string.after_first_week_pay)
                                                        val currencyCode = option.pricingPhases[1].price.currencyCode
                                                        val currencySymbol: String? =
                                                            if (currencyCode != null && currencyCode.length == 3) {
                                                                try {
                                                                    val currency = Currency.getInstance(currencyCode.uppercase(Locale.ROOT))
                                                                    currency.getSymbol(Locale.getDefault())
                                                                } catch (e: IllegalArgumentException) {
                                                                    e.message
                                                                    null
                                                                } catch (e: Exception) {
                                                                    e.message
                                                                    e.printStackTrace()
                                                                    null
                                                                }
                                                            } else {
                                                                null
                                                            }
                                                        val per = resources.getString(R.string.per_week)
                                                        trialPlanText = "$trialText $currencySymbol$amount" + " " + per
                                                        getBinding()?.autoRenewalText?.visibility = View.VISIBLE

                                                        hasPrice = true
                                                    } else {
                                                        (plansMap.getOrPut(daysPrice.billingPeriod.iso8601) { ArrayList() } as MutableList<PricingPhase>)
                                                            .add(daysPrice)
                                                    }
                                                }

                                                // Any phase of any option with a three-day period
                                                // turns on isSplashMode, whether or not its option
                                                // id is in plan_id. isSplashMode is read later when
                                                // the button text is chosen, so the plan loop has to
                                                // run before the button_theme block.
                                                if (daysPrice.billingPeriod.iso8601 == "P3D") {
                                                    isSplashMode = true
                                                }

                                            }

                                            // Package 0 always becomes selectedPackage. Package 1
                                            // replaces it only while its current option is not a
                                            // trial and no trial price has been recorded yet. The
                                            // check runs once per subscription option, so within a
                                            // package the last option that matches wins. The
                                            // purchase builder always uses that package's first
                                            // subscription option.
                                            if (outerIndex == 1 && pType != "true" && !hasPrice) {
                                                selectedPackage = pkg
                                                val subs = pkg.product.subscriptionOptions!![0]
                                                purchaseParamsBuilder = PurchaseParams.Builder(requireActivity(), subs)
                                            } else if (outerIndex == 0) {
                                                selectedPackage = pkg
                                                val subs = pkg.product.subscriptionOptions!![0]
                                                purchaseParamsBuilder = PurchaseParams.Builder(requireActivity(), subs)
                                            }

                                        }
                                    }
                                }

                                paywallTheme = PurchaseNewDialog.PaywallTheme(
                                    planUnselectionBorderColor,
                                    planTitleColor,
                                    planPriceColor,
                                    planDiscountPriceColor,
                                    planDaysTextColor,
                                    planDaysTextColorUnselection,
                                    planUnselectionBgColor,
                                    bannerColors
                                )
                                // Only the first key in plansMap's iteration order picks the
                                // renewal text. "true" is tested first, then the periods. "P1M"
                                // does not match "P3M" or "P6M", and any other key, "P1W"
                                // included, falls through to the weekly text.
                                getBinding()?.autoRenewalText?.text = if (plansMap.keys.elementAt(0).contains("true")) {
                                    trialPlanText
                                } else if (plansMap.keys.elementAt(0).contains("P1Y")) {
                                    getString(R.string.auto_renewal_year)
                                } else if (plansMap.keys.elementAt(0).contains("P6M")) {
                                    getString(R.string.auto_renewal_half_year)
                                } else if (plansMap.keys.elementAt(0).contains("P3M")) {
                                    getString(R.string.auto_renewal_quarter)
                                } else if (plansMap.keys.elementAt(0).contains("P1M")) {
                                    getString(R.string.auto_renewal_month)
                                } else {
                                    getString(R.string.auto_renewal_week)
                                }
                                // PlanAdapter is built only when both paywallTheme and
                                // selectedPlan are set; otherwise the list gets a null adapter.
                                // The selection callback applies the same first-key rule as above.
                                getBinding()?.let { binding ->
                                    val planAdapter = paywallTheme?.let {
                                        plansMap.size.toString()
                                        selectedPlan?.let { it1 ->
                                            PlanAdapter(
                                                requireContext(), it, plansMap, it1
                                            ) { newSelectedPackage ->
                                                binding.autoRenewalText.text = if (plansMap.keys.elementAt(0).contains("true")) {
                                                    trialPlanText
                                                } else if (plansMap.keys.elementAt(0).contains("P1Y")) {
                                                    getString(R.string.auto_renewal_year)
                                                } else if (plansMap.keys.elementAt(0).contains("P6M")) {
                                                    getString(R.string.auto_renewal_half_year)
                                                } else if (plansMap.keys.elementAt(0).contains("P3M")) {
                                                    getString(R.string.auto_renewal_quarter)
                                                } else if (plansMap.keys.elementAt(0).contains("P1M")) {
                                                    getString(R.string.auto_renewal_month)
                                                } else {
                                                    getString(R.string.auto_renewal_week)
                                                }
                                            }
                                        }
                                    }
                                    binding.plansRecyclerView.run {
                                        layoutManager = LinearLayoutManager(
                                            requireContext(), LinearLayoutManager.HORIZONTAL, false
                                        )

                                        adapter = planAdapter
                                    }
                                }
                            }
                            val buttonTheme = when {
                                offering.metadata.containsKey("button_theme") -> offering.metadata.getValue(
                                    "button_theme"
                                ) as? Map<String, Any>

                                else -> null
                            }
                            // The button text is looked up under the language code, then under
                            // "en", then the continue string resource. A color without '#' gets
                            // one added, so "FFFFFF" becomes "#FFFFFF". In splash mode the
                            // three-day string replaces any configured text.
                            buttonTheme?.let { theme ->
                                val buttonTextColor = theme["button_text_color"] as? String ?: "#FFFFFF"
                                val buttonTextMap = theme["button_text"] as? Map<String, Any>

                                val buttonText: Any = buttonTextMap?.let {
                                    it[RoomDatabaseGst.getAppSettingsDao()?.getValue(115) ?: "en"]
                                } ?: buttonTextMap?.get("en") ?: getString(R.string.txt_continue_1)
                                val cancelTextColor = theme["cancel_text_color"] as? String ?: "#FF5329"

                                getBinding()?.apply {
                                    val formatColor = if (buttonTextColor.contains("#")) {
                                        buttonTextColor
                                    } else {
                                        "#$buttonTextColor"
                                    }
                                    continueButtonText.setTextColor(ColorStateList.valueOf(Color.parseColor(formatColor)))
                                    val formatCancelColor = if (cancelTextColor.contains("#")) {
                                        cancelTextColor
                                    } else {
                                        "#$cancelTextColor"
                                    }
                                    cancelText.setTextColor(ColorStateList.valueOf(Color.parseColor(formatCancelColor)))
                                    val finalButtonText: Any = if (!isSplashMode) {
                                        if (buttonText.toString().isNotEmpty()) buttonText else getString(R.string.txt_continue_1)
                                    } else {
                                        resources.getString(R.string.try_3_days_free)
                                    }
                                    getBinding()?.continueButtonText?.text = finalButtonText.toString()
                                }

                            }
                            val closeButtonMap = when {
                                offering.metadata.containsKey("close_button") -> offering.metadata.getValue(
                                    "close_button"
                                ) as? Map<String, Any>

                                else -> null
                            }
                            // The close icon tint and card background get the same '#' handling as
                            // the button colors. White and light grey apply only when a value is
                            // missing or is not a string.
                            closeButtonMap?.let { closeButton ->
                                // Get color values with default values to handle null
                                val closeBtnColor = closeButton["close_button_color"] as? String ?: "#FFFFFF"
                                val closeBtnBgColor = closeButton["close_button_background_color"] as? String ?: "#F4F4F4"
                                getBinding()?.apply {
                                    closeIcon.imageTintList = ColorStateList.valueOf(
                                        if (closeBtnColor.contains("#")) {
                                            Color.parseColor(closeBtnColor)
                                        } else {
                                            Color.parseColor("#$closeBtnColor")
                                        }
                                    )
                                    closeButtonCard.setCardBackgroundColor(
                                        ColorStateList.valueOf(
                                            Color.parseColor(if (closeBtnBgColor.contains("#")) closeBtnBgColor else "#$closeBtnBgColor")
                                        )
                                    )


                                }
                            }
                            getBinding()?.apply {
                                // The image is shown unless the URL is null, empty or the literal
                                // "image_url". The app bar is made transparent so the image shows
                                // through it. Without an image, both backgrounds are tinted with
                                // backgroundColor, or have their tint cleared when there is none.
                                if (backgroundImageUrl != "" && backgroundImageUrl != null && backgroundImageUrl != "image_url") {
                                    bgLogo.visibility = View.VISIBLE
                                    val hostActivity = requireActivity()
                                    Glide.with(hostActivity)
                                        .load(backgroundImageUrl)
                                        .placeholder(instance?.createShimmerDrawable())
                                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.a)).into(bgLogo)
                                    appBarLayout.backgroundTintList = ColorStateList.valueOf(
                                        Color.parseColor("#00000000")
                                    )
                                } else {
                                    bgLogo.visibility = View.GONE
                                    mainLayout.backgroundTintList =
                                        if (backgroundColor != null) {
                                            ColorStateList.valueOf(
                                                Color.parseColor(backgroundColor)
                                            )
                                        } else {
                                            null
                                        }
                                    appBarLayout.backgroundTintList =
                                        if (backgroundColor != null) {
                                            ColorStateList.valueOf(
                                                Color.parseColor(backgroundColor)
                                            )
                                        } else {
                                            null
                                        }
                                }

                                getBinding()?.titleTextImage?.let {
                                    // Glide.with(dialog) ties these loads to the dialog fragment's
                                    // lifecycle, while the background load uses the host activity.
                                    Glide.with(dialog).load(textImageUrl)
                                        .placeholder(instance?.createShimmerDrawable())
                                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.a)).into(it)
                                }
                                getBinding()?.subTitleImage?.let {
                                    Glide.with(dialog).load(subTitleImageUrl)
                                        .placeholder(instance?.createShimmerDrawable())
                                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.a)).into(it)
                                }
                                // The four secondary text views are recolored only when
                                // other_text_color is present, with '#' added when it is missing.
                                if (otherTextColorStr != null) {
                                    footerText.setTextColor(
                                        ColorStateList.valueOf(
                                            if (otherTextColorStr.contains("#")) {
                                                Color.parseColor(otherTextColorStr)
                                            } else {
                                                Color.parseColor("#$otherTextColorStr")
                                            }
                                        )
                                    )
                                    noteText.setTextColor(
                                        ColorStateList.valueOf(
                                            if (otherTextColorStr.contains("#")) {
                                                Color.parseColor(otherTextColorStr)
                                            } else {
                                                Color.parseColor("#$otherTextColorStr")
                                            }
                                        )
                                    )

                                    secondaryText.setTextColor(
                                        ColorStateList.valueOf(
                                            if (otherTextColorStr.contains("#")) {
                                                Color.parseColor(otherTextColorStr)
                                            } else {
                                                Color.parseColor("#$otherTextColorStr")
                                            }
                                        )
                                    )
                                    autoRenewalText.setTextColor(
                                        ColorStateList.valueOf(
                                            if (otherTextColorStr.contains("#")) {
                                                Color.parseColor(otherTextColorStr)
                                            } else {
                                                Color.parseColor("#$otherTextColorStr")
                                            }
                                        )
                                    )
                                }
                                // The content is revealed and the progress hidden as the last
                                // step, after the theme has been applied.
                                getBinding()?.closeButtonCard?.visibility = View.VISIBLE
                                getBinding()?.appBarLayout?.visibility = View.VISIBLE
                                getBinding()?.contentLayout?.visibility = View.VISIBLE
                                getBinding()?.progressLayout?.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            Unit
        }

        else -> {
            // Every kind not listed above ends up here. A null current offering changes nothing.
            // The host activity has to be a SpiralRoot, because it is cast to one for each
            // purchase builder.
            val current = (p1 as Offerings).current
            if (current != null) {
                val packages = current.availablePackages as ArrayList<Package>
                val fragment = owner as PurchaseOfferDialogFragment
                val binding = argument as FragmentPurchaseOfferDialogBinding
                // With exactly three packages, the weekly slot matches "P1W". With any other count
                // it matches "P1M". Only yearly options set selectedPackage and
                // selectedPurchaseParams.
                if (packages.size == 3) {
                    for (pkg in packages) {
                        pkg.product.subscriptionOptions?.forEach { option ->
                            if (option.pricingPhases.size == 1) {
                                if (option.billingPeriod?.iso8601 == "P1Y" && fragment.activity != null) {
                                    fragment.yearlyPackage = pkg
                                    fragment.yearlyPurchaseParams = PurchaseParams.Builder(fragment.activity as SpiralRoot, option)
                                    fragment.selectedPackage = pkg
                                    fragment.selectedPurchaseParams = PurchaseParams.Builder(fragment.activity as SpiralRoot, option)
                                    binding.yearlyTitle.text = "Yearly"
                                    binding.yearlyPrice.text = option.pricingPhases[0].price.formatted
                                    binding.yearlyBadge.text = "Best Offer"
                                    fragment.yearlyRenewalText = "Automatic year renewal. Cancel anytime"
                                } else if (option.billingPeriod?.iso8601 == "P1W" && fragment.activity != null) {
                                    fragment.weeklyPackage = pkg
                                    fragment.weeklyPurchaseParams = PurchaseParams.Builder(fragment.activity as SpiralRoot, option)
                                    binding.weeklyTitle.text = "Weekly"
                                    binding.weeklyPrice.text = option.pricingPhases[0].price.formatted
                                    binding.weeklyBadge.text = "Cheapest"
                                    fragment.weeklyRenewalText = "Automatic week renewal. Cancel anytime"
                                }
                            } else {
                                // For a multi-phase option the price comes from phase 1. A
                                // three-day phase sets the trial badge. The default badge is
                                // written only while the badge is empty, so a later phase never
                                // overwrites the trial badge.
                                if (option.billingPeriod?.iso8601 == "P1Y" && fragment.activity != null) {
                                    for (phase in option.pricingPhases) {
                                        if (phase.billingPeriod.iso8601 == "P3D") {
                                            binding.yearlyBadge.text = "3-Day Free Trial"
                                        } else if (binding.yearlyBadge.text.isEmpty()) {
                                            binding.yearlyBadge.text = "Best Offer"
                                        }
                                        if (phase.billingPeriod.iso8601 == "P1Y") {
                                            fragment.yearlyPackage = pkg
                                            fragment.yearlyPurchaseParams = PurchaseParams.Builder(fragment.activity as SpiralRoot, option)
                                            fragment.selectedPackage = pkg
                                            fragment.selectedPurchaseParams = PurchaseParams.Builder(fragment.activity as SpiralRoot, option)
                                            binding.yearlyTitle.text = "Yearly"
                                            binding.yearlyPrice.text = option.pricingPhases[1].price.formatted
                                            fragment.yearlyRenewalText = "Automatic year renewal. Cancel anytime"
                                        }
                                    }
                                } else if (option.billingPeriod?.iso8601 == "P1W" && fragment.activity != null) {
                                    for (phase in option.pricingPhases) {
                                        if (phase.billingPeriod.iso8601 == "P3D") {
                                            binding.weeklyBadge.text = "3-Day Free Trial"
                                        } else if (binding.weeklyBadge.text.isEmpty()) {
                                            binding.weeklyBadge.text = "Cheapest"
                                        }
                                        if (phase.billingPeriod.iso8601 == "P1W") {
                                            binding.weeklyTitle.text = "Weekly"
                                            binding.weeklyPrice.text = option.pricingPhases[1].price.formatted
                                            fragment.weeklyPackage = pkg
                                            fragment.weeklyPurchaseParams = PurchaseParams.Builder(fragment.activity as SpiralRoot, option)
                                            fragment.weeklyRenewalText = "Automatic week renewal. Cancel anytime"
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    for (pkg in packages) {
                        pkg.product.subscriptionOptions?.forEach { option ->
                            if (option.pricingPhases.size == 1) {
                                if (option.billingPeriod?.iso8601 == "P1Y" && fragment.activity != null) {
                                    fragment.yearlyPackage = pkg
                                    fragment.yearlyPurchaseParams = PurchaseParams.Builder(fragment.activity as SpiralRoot, option)
                                    fragment.selectedPackage = pkg
                                    fragment.selectedPurchaseParams = PurchaseParams.Builder(fragment.activity as SpiralRoot, option)
                                    binding.yearlyTitle.text = "Yearly"
                                    binding.yearlyPrice.text = option.pricingPhases[0].price.formatted
                                    binding.yearlyBadge.text = "Best Offer"
                                    fragment.yearlyRenewalText = "Automatic year renewal. Cancel anytime"
                                } else if (option.billingPeriod?.iso8601 == "P1M" && fragment.activity != null) {
                                    binding.weeklyTitle.text = "Weekly"
                                    binding.weeklyPrice.text = option.pricingPhases[0].price.formatted
                                    binding.weeklyBadge.text = "Cheapest"
                                    fragment.weeklyPackage = pkg
                                    fragment.weeklyPurchaseParams = PurchaseParams.Builder(fragment.activity as SpiralRoot, option)
                                    fragment.weeklyRenewalText = "Automatic week renewal. Cancel anytime"
                                }
                            } else {
                                if (option.billingPeriod?.iso8601 == "P1Y" && fragment.activity != null) {
                                    for (phase in option.pricingPhases) {
                                        if (phase.billingPeriod.iso8601 == "P3D") {
                                            binding.yearlyBadge.text = "3-Day Free Trial"
                                        } else if (binding.yearlyBadge.text.isEmpty()) {
                                            binding.yearlyBadge.text = "Best Offer"
                                        }
                                        if (phase.billingPeriod.iso8601 == "P1Y") {
                                            fragment.yearlyPackage = pkg
                                            fragment.yearlyPurchaseParams = PurchaseParams.Builder(fragment.activity as SpiralRoot, option)
                                            fragment.selectedPackage = pkg
                                            fragment.selectedPurchaseParams = PurchaseParams.Builder(fragment.activity as SpiralRoot, option)
                                            binding.yearlyTitle.text = "Yearly"
                                            binding.yearlyPrice.text = option.pricingPhases[1].price.formatted
                                            fragment.yearlyRenewalText = "Automatic year renewal. Cancel anytime"
                                        }
                                    }
                                } else if (option.billingPeriod?.iso8601 == "P1M" && fragment.activity != null) {
                                    for (phase in option.pricingPhases) {
                                        if (phase.billingPeriod.iso8601 == "P3D") {
                                            binding.weeklyBadge.text = "3-Day Free Trial"
                                        } else if (binding.weeklyBadge.text.isEmpty()) {
                                            binding.weeklyBadge.text = "Cheapest"
                                        }
                                        if (phase.billingPeriod.iso8601 == "P1W") {
                                            binding.weeklyTitle.text = "Weekly"
                                            binding.weeklyPrice.text = option.pricingPhases[1].price.formatted
                                            fragment.weeklyPackage = pkg
                                            fragment.weeklyPurchaseParams = PurchaseParams.Builder(fragment.activity as SpiralRoot, option)
                                            fragment.weeklyRenewalText = "Automatic week renewal. Cancel anytime"
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Unit
        }
    }
}
