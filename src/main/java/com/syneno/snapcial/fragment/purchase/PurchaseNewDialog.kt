/*
 * Shows a full-screen subscription paywall that can't be cancelled, and takes its look and plan
 * list from the metadata of one RevenueCat offering. onViewCreated shows a progress layout and
 * requests offerings, and applyOffering then reads the metadata maps in a fixed order. That pass
 * fills plansMap, isSplashMode, trialPlanText, bannerColors, selectedPackage and
 * purchaseParamsBuilder, which later steps and purchaseSelected read. The plans step must run
 * before the button step, because the button text depends on isSplashMode. Continue hands
 * purchaseParamsBuilder to Purchases, and onPurchaseResult stores the outcome, reports it through
 * purchaseCallback and dismisses the dialog. A main-thread handler drives banner auto-scrolling
 * until onDestroyView removes its runnable, and analytics events mark opening and closing.
 */
package com.syneno.snapcial.fragment.purchase

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.revenuecat.purchases.Offerings
import java.util.Currency
import java.util.Locale

import com.google.firebase.analytics.FirebaseAnalytics
import com.syneno.SpiralRoot
import com.syneno.customTabOpen
import com.syneno.launchWindowTask
import com.syneno.saveAppSetting
import com.syneno.snapcial.VApp
import com.syneno.snapcial.fragment.PurchaseDialog
import com.syneno.snapcial.instance
import com.syneno.snapcial.logPurchaseEvent
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.PurchaseNewDialogBinding
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.purchaseWith

import pelroro.PurchaseCallbacks
import pelroro.PurchaseDialogClickListener2

/**
 * Full-screen paywall. The offering's metadata themes it (applyOffering: banners, benefits,
 * plans, button and close colours) and lists its packages as plans; Continue buys the
 * selected package. The outcome goes to purchaseCallback as (purchased, source).
 */
class PurchaseNewDialog : DialogFragment() {

    /**
     * Set in onCreate and used for the open and close events; every call goes through ?. so it is
     * skipped while this is null.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Replaced with a fresh Bundle for each event, so the open and close events never share keys.
     */
    var eventBundle: Bundle = Bundle()
    /**
     * Caller-set label sent in both analytics events and passed back to purchaseCallback; onCreate
     * copies its current value, so it must be set before onCreate for the open event to carry it.
     */
    var source: String = ""
    /**
     * Receives (true, source) when a purchase leaves an active subscription, and (false, source)
     * when it doesn't or when no purchase parameters exist; it is always invoked before dismiss.
     */
    var purchaseCallback: ((Boolean, String) -> Unit)? = null

    /**
     * Built in the plans step of applyOffering and handed to PlanAdapter; stays null when the
     * offering has no plans_object.
     */
    var paywallTheme: PaywallTheme? = null
    /**
     * Default purchase parameters, built from subscriptionOptions[0] of the package chosen in the
     * plans step; while null, purchaseSelected takes its error path.
     */
    var purchaseParamsBuilder: PurchaseParams.Builder? = null
    /**
     * Package that purchaseParamsBuilder was built from; onPurchaseResult logs it after a
     * successful purchase.
     */
    var selectedPackage: Package? = null
    /** The packages of the paywall offering, one plan each. */
    var selectedPlan: ArrayList<Package>? = null
    /** Pricing phases of the listed plans, keyed by billing period ("P1Y"...) or "true <micros>" for a trial. */
    val plansMap: LinkedHashMap<String, MutableList<PricingPhase>> = LinkedHashMap()
    /**
     * Filled in the plans step from the after-first-week string, the currency symbol, the price
     * and the per-week string; shown when the first key of plansMap is a trial key.
     */
    var trialPlanText: String = ""
    /** Set when a plan has a three-day phase: the button then offers the free trial. */
    var isSplashMode: Boolean = false
    /**
     * Start and end gradient colours from common_background_card; also copied into
     * PaywallTheme.intArray, so that stays null when the map is absent.
     */
    var bannerColors: IntArray? = null
    /**
     * Adapter over the banner image URLs; the item callback it is given does nothing.
     */
    var bannerAdapter: BannerAdapter? = null

    /**
     * Handler on the main looper that runs the banner auto-scroll runnable every two seconds.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so onDestroyView can remove the runnable, which reposts itself; stays null when no
     * banner map was read.
     */
    var autoScrollRunnable: Runnable? = null

    /**
     * View binding set in onCreateView; code elsewhere reaches it through getBinding() and must
     * handle null.
     */
    private var binding: PurchaseNewDialogBinding? = null

    /**
     * Nullable accessor used throughout applyOffering, so each step quietly does nothing when no
     * view exists.
     */
    fun getBinding(): PurchaseNewDialogBinding? = binding

    /**
     * Plan colours as colour strings, with the defaults of the plans step filled in, plus the
     * gradient colours; all are passed together to PlanAdapter.
     */
    data class PaywallTheme(
        val planUnSelectionBorderColor: String? = null,
        val planTitleTextColor: String? = null,
        val planPriceTextColor: String? = null,
        val planDiscountOfferPriceTextColor: String? = null,
        val planDaysTextColor: String? = null,
        val planDaysTextColorUnselection: String? = null,
        val planUnselectionBackgroundColor: String? = null,
        val intArray: IntArray? = null
    )

    /**
     * setStyle has to run here, before the dialog is created. Analytics is then enabled with a 500
     * ms session timeout, and an event is logged with key open mapped to source.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())

        firebaseAnalytics?.setAnalyticsCollectionEnabled(true)
        firebaseAnalytics?.setSessionTimeoutDuration(500)

        eventBundle = Bundle()
        eventBundle.putString("open", source)

        firebaseAnalytics?.logEvent("PurchaseNewDialog", eventBundle)
    }

    /**
     * Makes the dialog ignore back presses and outside touches and gives its window a white
     * background before inflating the binding; DialogFragment has already created the dialog by
     * this point.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)

            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.WHITE))
                launchWindowTask()
            }
        }
        binding = PurchaseNewDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The runnable reposts itself on a main-looper handler, so without this removal auto-scrolling
     * would keep running against the old views after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Stop auto-scroll when dialog is destroyed
        autoScrollRunnable?.let { handler.removeCallbacks(it) }
        // Nulled so a repeated call has nothing left to remove.
        autoScrollRunnable = null
    }

    /**
     * Runs on every kind of dismissal, including the dismiss calls in purchaseSelected and
     * onPurchaseResult; it clears SpiralRoot.purchaseDialogShown and logs the matching close
     * event.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        SpiralRoot.purchaseDialogShown = false

        eventBundle = Bundle()
        eventBundle.putString("close", source)

        firebaseAnalytics?.logEvent("PurchaseNewDialog", eventBundle)
    }

    /**
     * Stretches the dialog window to fill the screen in both directions; done in onStart, when the
     * window exists.
     */
    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding there is nothing to show, so no offerings are requested.
        val binding = binding ?: return

        // The progress shows until the offering has themed and filled the dialog.
        binding.progressLayout.visibility = View.VISIBLE
        // PurchaseCallbacks(this, 2) is passed as the error callback; on success applyOffering
        // themes and fills the view and then hides the progress.
        Purchases.sharedInstance.getOfferingsWith(
            PurchaseCallbacks(this, 2)
        ) { offerings -> applyOffering(offerings) }

        // All five footer controls share one listener class, told apart by the index passed along
        // with this fragment.
        binding.manageSubscription.setOnClickListener(PurchaseDialogClickListener2(this, 0))
        binding.restorePurchase.setOnClickListener(PurchaseDialogClickListener2(this, 1))
        binding.closeButtonCard.setOnClickListener(PurchaseDialogClickListener2(this, 2))
        binding.termsOfUse.setOnClickListener(PurchaseDialogClickListener2(this, 3))
        binding.privacyPolicy.setOnClickListener(PurchaseDialogClickListener2(this, 4))
        // Continue buys with whatever purchaseParamsBuilder holds when tapped; before
        // applyOffering sets it, purchaseSelected takes its error path.
        binding.continueButton.setOnClickListener { purchaseSelected() }
    }

    /**
     * Themes the dialog from the "20-to-40" offering: banners, benefits, plans (PlanAdapter),
     * button and close colours, background and texts, then swaps the progress for the content.
     */
    fun applyOffering(offerings: Offerings) {
        // This local name shadows DialogFragment.dialog, so the Glide calls below that use it tie
        // image loads to this fragment, not to the Dialog.
        val dialog = this
        // A response that arrives after the fragment has left its activity is dropped, since the
        // steps below need requireActivity and requireContext.
        if (activity != null) {
            // Only the offering with this identifier is used; if it is missing, nothing changes
            // and the progress layout stays visible.
            offerings["20-to-40"]?.let { offering ->
                offering.toString()
                // Holds every package of the offering, even those whose options are not named in
                // plan_id; both the plans step and PlanAdapter read it.
                selectedPlan = offering.availablePackages as ArrayList<Package>

                // Every themed step and the final swap from progress to content sit inside this
                // branch, so an offering with empty metadata leaves the progress showing.
                if (offering.metadata.isNotEmpty()) {
                    // Each string is read only when its key exists and is null otherwise; the
                    // default given to getMetadataString applies when the key is present but its
                    // value isn't a string.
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
                    // A null here leaves the footer, note, secondary and auto-renewal texts in
                    // their layout colours.
                    val otherTextColorStr = when {
                        offering.metadata.containsKey("other_text_color") -> offering.getMetadataString(
                            "other_text_color", "#9E9E9E"
                        )

                        else -> null
                    }

                    // Nested objects arrive as maps; a value of another type becomes null through
                    // as?, and its step is skipped.
                    val bannerObject = when {
                        offering.metadata.containsKey("banner") -> offering.metadata.getValue(
                            "banner"
                        ) as? Map<String, Any>

                        else -> null
                    }
                    bannerObject?.let { banner ->
                        val dotSelectionColorStr = banner["banner_dot_selection_color"] as? String ?: "#6B46FF"
                        val bannerRaw = banner["banner_image"] as? List<String>
                        // The adapter and the dot count both read this list; the dots and the
                        // auto-scroll act only when it holds more than one URL.
                        val banners = bannerRaw as ArrayList<String>
                        bannerAdapter = BannerAdapter(requireActivity(), banners) { id ->

                        }
                        getBinding()?.let { binding ->
                            binding.bannerRecyclerView.run {
                                layoutManager = LinearLayoutManager(
                                    requireContext(), LinearLayoutManager.HORIZONTAL, false
                                )
                                adapter = bannerAdapter
                                // A single banner gets no dots, so dotsLayout stays empty and
                                // updateDotIndicator has nothing to change.
                                if (banners.size > 1) {
                                    val dotCount = banners.size

                                    // Clears dots left by an earlier call, so the dot count
                                    // matches banners.size.
                                    getBinding()?.dotsLayout?.removeAllViews()
                                    for (i in 0 until dotCount) {
                                        // Each dot starts as a 6 by 6 dp inactive dot with 2 dp
                                        // side margins; updateDotIndicator restyles it afterwards.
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
                                    // Marks the first banner as current before any scrolling
                                    // happens.
                                    updateDotIndicator(0, dotSelectionColorStr)
                                }

                                addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.HORIZONTAL))
                                // Snaps each fling to a single banner, so one banner rests in view
                                // at a time.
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
                                            // Integer midpoint of the visible range: first 1 and
                                            // last 2 give 1, and first 2 and last 2 give 2.
                                            updateDotIndicator(centerPosition, dotSelectionColorStr)
                                        }
                                    }
                                })
                                try {
                                    // Auto-scrolls the banners, starting after a short delay
                                    val runnable = object : Runnable {
                                        override fun run() {
                                            // The manager is read on each run, so a step is
                                            // skipped when the layout manager isn't linear.
                                            val manager = binding.bannerRecyclerView.layoutManager as? LinearLayoutManager
                                            if (manager != null && banners.size > 1) {
                                                val firstItemPosition = manager.findFirstVisibleItemPosition()
                                                // Advances one banner and wraps to the start: with 3
                                                // banners, first visible 0 goes to 1, and first
                                                // visible 2 goes back to 0.
                                                val nextItem = if (firstItemPosition < banners.size - 1) firstItemPosition + 1 else 0
                                                binding.bannerRecyclerView.smoothScrollToPosition(nextItem)
                                                // Moves the dot at once, as the scroll starts,
                                                // instead of waiting for the scroll listener.
                                                updateDotIndicator(nextItem, dotSelectionColorStr)
                                            }
                                            // Reposts on every run, so the loop continues until
                                            // onDestroyView removes it, even on runs that had
                                            // nothing to scroll.
                                            handler.postDelayed(this, 2000L)
                                        }
                                    }
                                    autoScrollRunnable = runnable
                                    // The first automatic scroll comes two seconds after the
                                    // offering is applied.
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
                    // The colour strings go straight to BenefitsAdapter; the defaults apply when a
                    // key is absent or its value is not a string.
                    benefitsObject?.let { benefits ->
                        val benefitsIconColor = benefits["benefits_icon_color"] as? String ?: "#54A34C"

                        // The per-language texts win over the plain list; English is the fallback
                        var benefitsTexts: Any? = benefits["benefits_text"] as? List<String>
                        val textsMap = benefits["benefits_texts"] as? Map<String, Any>
                        if (textsMap != null) {
                            // The value of app setting 115 serves as the language code, defaulting
                            // to en. With fr stored and benefits_texts holding only en, the
                            // English list is used; with neither key present, the plain
                            // benefits_text list stays.
                            val langCode = RoomDatabaseGst.getAppSettingsDao()?.getValue(115) ?: "en"
                            benefitsTexts = textsMap[langCode] ?: textsMap["en"] ?: benefitsTexts
                        }
                        // Get text colors for benefits
                        val benefitTextColor = benefits["benefits_text_color"] as? String ?: "#000000"


                        // A vertical list of benefit rows, each drawn with the icon and text
                        // colours read above.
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

                    // The start and end colours feed both the card gradient and bannerColors,
                    // which the plans step below copies into PaywallTheme.
                    bgCardMap?.let { bg ->
                        val startColor = bg["start_color"] as? String ?: "#7E5DFD"
                        val endColor = bg["end_color"] as? String ?: "#7251F6"

                        // Color.parseColor needs a leading # here; unlike the button and close
                        // colours, none is added.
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

                        // The gradient runs left to right, with 16 dp corners converted to pixels
                        // through the card's display metrics.
                        getBinding()?.backgroundCard?.background = bannerGradientDrawable

                    }
                    // Read with get, which already yields null for a missing key, so no
                    // containsKey check is needed.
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
                        // For each package and each subscription option, only phase 0 of options
                        // named in plan_id enters plansMap, while any phase of any option can set
                        // isSplashMode.
                        selectedPlan?.let { packages ->
                            var hasPrice = false
                            packages.forEachIndexed { outerIndex, pkg ->
                                pkg.product.subscriptionOptions?.forEach { option ->
                                    val isTrial = (option.pricingPhases.size > 1)
                                    // An option with more than one pricing phase counts as a trial
                                    // and is tagged with the type string true instead of its id.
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
                                                // Converts micros to units: 4990000 gives the key
                                                // true 4990000 above and an amount of 4.99 here,
                                                // while 5000000 prints as 5.0.
                                                val amount = option.pricingPhases[1].price.amountMicros / 1_000_000.0
                                                val trialText = resources.getString(R.string.after_first_week_pay)
                                                val currencyCode = option.pricingPhases[1].price.currencyCode
                                                // Looks up the symbol of the paid phase's currency
                                                // for the device locale with java.util.Currency, so
                                                // USD in a US locale gives $; a code that isn't
                                                // three characters, or one Currency rejects, yields
                                                // null.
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
                                                // Rewritten for each listed trial option, so the
                                                // last one processed wins.
                                                trialPlanText = "$trialText $currencySymbol$amount" + " " + per
                                                // The auto-renewal line is shown as soon as any
                                                // listed trial is found.
                                                getBinding()?.autoRenewalText?.visibility = View.VISIBLE

                                                // Tells the default selection below that a trial is
                                                // already listed, which keeps package 1 from
                                                // replacing package 0.
                                                hasPrice = true
                                            } else {
                                                (plansMap.getOrPut(daysPrice.billingPeriod.iso8601) { ArrayList() } as MutableList<PricingPhase>)
                                                    .add(daysPrice)
                                            }
                                        }

                                        // Checked for every phase, listed or not, so any three-day
                                        // phase in the offering switches the button to the
                                        // free-trial text.
                                        if (daysPrice.billingPeriod.iso8601 == "P3D") {
                                            isSplashMode = true
                                        }

                                    }

                                    // Default selection, run once per option. Package 0 is always
                                    // chosen first, and package 1 replaces it for each non-trial
                                    // option unless a listed trial already set hasPrice. So a
                                    // yearly package with a listed trial followed by a monthly one
                                    // keeps the yearly; without that trial the monthly wins.
                                    if (outerIndex == 1 && pType != "true" && !hasPrice) {
                                        selectedPackage = pkg
                                        // The builder always uses option 0 of the chosen package,
                                        // whichever option triggered the choice.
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

                        // Every colour has a default above, so intArray is the only field here
                        // that can be null.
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
                        // Chooses the text from the first key of plansMap, which LinkedHashMap
                        // keeps as the first phase inserted. A trial key such as true 4990000
                        // gives trialPlanText, P1Y the yearly string, and P1W or any unmatched
                        // period the weekly one. elementAt(0) needs at least one listed option.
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
                        getBinding()?.let { binding ->
                            val planAdapter = paywallTheme?.let {
                                plansMap.size.toString()
                                // The selection callback recomputes the renewal text from the
                                // first key of plansMap, so the text is the same whichever plan is
                                // tapped.
                                selectedPlan?.let { it1 ->
                                    PlanAdapter(
                                        requireContext(), it, plansMap, it1
                                    ) { newSelectedPackage, _ ->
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
                            // The plans scroll horizontally, each one rendered by PlanAdapter with
                            // the theme colours.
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
                    // Must run after the plans step, because isSplashMode, set there, decides the
                    // button text.
                    buttonTheme?.let { theme ->
                        val buttonTextColor = theme["button_text_color"] as? String ?: "#FFFFFF"
                        val buttonTextMap = theme["button_text"] as? Map<String, Any>

                        // Looks up the text for the language in app setting 115, then for en, then
                        // falls back to txt_continue_1; with fr missing and en present, the en
                        // text is used.
                        val buttonText: Any = buttonTextMap?.let {
                            it[RoomDatabaseGst.getAppSettingsDao()?.getValue(115) ?: "en"]
                        } ?: buttonTextMap?.get("en") ?: getString(R.string.txt_continue_1)
                        val cancelTextColor = theme["cancel_text_color"] as? String ?: "#FF5329"

                        getBinding()?.apply {
                            // Colours may arrive without a leading #: FF5329 becomes #FF5329,
                            // while #FF5329 stays as it is.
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
                            // A three-day phase replaces the configured text with the free-trial
                            // text; an empty configured text falls back to txt_continue_1.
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
                    // Uses the same # handling as the button colours: the icon tint comes from
                    // close_button_color and the card background from
                    // close_button_background_color.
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
                        // The string image_url counts as no image, like null or an empty string,
                        // and leads to the plain colour background.
                        if (backgroundImageUrl != "" && backgroundImageUrl != null && backgroundImageUrl != "image_url") {
                            bgLogo.visibility = View.VISIBLE
                            val hostActivity = requireActivity()
                            Glide.with(hostActivity)
                                .load(backgroundImageUrl)
                                .placeholder(instance?.createShimmerDrawable())
                                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(bgLogo)
                            // A fully transparent tint on the app bar lets the background image
                            // show behind it.
                            appBarLayout.backgroundTintList = ColorStateList.valueOf(
                                Color.parseColor("#00000000")
                            )
                        } else {
                            bgLogo.visibility = View.GONE
                            // Without background_color both tints are set to null, so the layout's
                            // own backgrounds show.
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

                        // Both header images are requested whatever their URL, with a shimmer
                        // placeholder, and DiskCacheStrategy.ALL keeps both the source and the
                        // resized data on disk.
                        getBinding()?.titleTextImage?.let {
                            Glide.with(dialog).load(textImageUrl)
                                .placeholder(instance?.createShimmerDrawable())
                                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(it)
                        }
                        getBinding()?.subTitleImage?.let {
                            Glide.with(dialog).load(subTitleImageUrl)
                                .placeholder(instance?.createShimmerDrawable())
                                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(it)
                        }
                        // One colour, with the same # handling, covers the footer, note, secondary
                        // and auto-renewal texts.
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
                        // The close button, app bar and content appear only now, as the progress
                        // hides, so the user doesn't see the unthemed layout.
                        getBinding()?.closeButtonCard?.visibility = View.VISIBLE
                        getBinding()?.appBarLayout?.visibility = View.VISIBLE
                        getBinding()?.contentLayout?.visibility = View.VISIBLE
                        getBinding()?.progressLayout?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Buys the selected plan. Without purchase parameters, the user sees a short error, the
     * callback reports false with the dialog's source, and the dialog closes.
     */
    fun purchaseSelected() {
        // Read once into a local, so the null check and build() use the same value.
        val builder = purchaseParamsBuilder
        if (builder != null) {
            // Errors and user cancellation both go to PurchaseDialog.showError, which receives
            // both values; a completed purchase goes to onPurchaseResult.
            Purchases.sharedInstance.purchaseWith(
                builder.build(),
                { error, userCancelled -> PurchaseDialog.showError(error, userCancelled) },
                { storeTransaction, customerInfo -> onPurchaseResult(storeTransaction, customerInfo) }
            )
        } else {
            Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show()
            // Reports failure with source before dismissing, so the caller hears of it even though
            // no purchase started.
            purchaseCallback?.invoke(false, source)
            dismiss()
        }
    }

    /**
     * An active subscription stores "true" under setting 133, logs the purchase and reports true
     * to purchaseCallback; otherwise "false" is stored and false reported. The dialog is dismissed
     * either way.
     */
    fun onPurchaseResult(storeTransaction: StoreTransaction?, customerInfo: CustomerInfo) {
        // Any active subscription counts as success, whether or not it belongs to the package
        // bought here.
        if (customerInfo.activeSubscriptions.isNotEmpty()) {
            val expirationDate = customerInfo.latestExpirationDate
            val link = customTabOpen
            // Setting 133 is written on both branches, before the callback and the dismissal.
            saveAppSetting(133, "true")
            // The purchase is logged only when a package was selected and the app instance exists.
            selectedPackage?.let { pkg ->
                instance?.let { VApp.logPurchaseEvent(it, pkg, source, false) }
            }
            purchaseCallback?.invoke(true, source)
            dismiss()
        } else {
            saveAppSetting(133, "false")
            purchaseCallback?.invoke(false, source)
            dismiss()
        }
    }

    /**
     * Truncates toward zero: 6 dp at density 2.75 is 16.5, which gives 16 px, while density 1.0
     * gives 6.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Restyles every dot: the one at currentIndex becomes the wider active dot in dotColor, and
     * all others the grey inactive dot. An index outside 0 until childCount, such as -1 when no
     * banner is laid out, leaves every dot inactive.
     */
    fun updateDotIndicator(currentIndex: Int, dotColor: String) {
        val container = binding?.dotsLayout ?: return
        val count = container.childCount

        for (i in 0 until count) {
            // Every child of dotsLayout is one of the ImageViews added when the banners load, so
            // the cast holds.
            val dot = container.getChildAt(i) as ImageView

            if (i == currentIndex) {
                // SVG shape change
                dot.setImageResource(R.drawable.ic_dot_active_purchase)

                // Dynamic tint
                dot.imageTintList = ColorStateList.valueOf(Color.parseColor(dotColor))

                // The params are changed and then set again, so the new 10 by 8 dp size is laid
                // out.
                val params = dot.layoutParams
                params.width = dpToPx(10)
                params.height = dpToPx(8)
                dot.layoutParams = params

            } else {
                // Inactive dot shape
                dot.imageTintList = ColorStateList.valueOf(Color.parseColor("#D9D9D9"))
                dot.setImageResource(R.drawable.ic_dot_inactive_purchase)
                // Inactive dots return to the 6 by 6 dp size they were created with.
                val params = dot.layoutParams
                params.width = dpToPx(6)
                params.height = dpToPx(6)
                dot.layoutParams = params
            }
        }
    }
}
