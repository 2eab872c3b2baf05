package com.syneno.snapcial.fragment.purchase

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.syneno.SpiralRoot
import com.syneno.launchWindowTask
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.PurchaseNewDialogBinding
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Full-screen paywall dialog. It loads offerings, shows a banner carousel and plan list, and
 * handles purchase, restore and subscription management. When isSplash is true, close actions only
 * report "close" through purchaseCallback and leave dismissal to the caller.
 */
class PurchaseNewDialog : DialogFragment() {

    var firebaseAnalytics: FirebaseAnalytics? = null
    private var currentPage = 0

    private lateinit var banners: ArrayList<BannerModel>
    var isSplash: Boolean = false
    private lateinit var bannerAdapter: BannerAdapter
    var paywallTheme: PaywallTheme? = null
    private var purchaseParamsBuilder: PurchaseParams.Builder? = null
    private var selectedPackage: com.revenuecat.purchases.Package? = null
    var themeColors: IntArray? = null

    /**
     * Inflated once, on first access, with no parent. When the fragment has no activity this
     * yields null, and lazy caches that null, so every later access is also null.
     */
    private val binding: PurchaseNewDialogBinding? by lazy(LazyThreadSafetyMode.NONE) {
        val requireActivity: Activity = activity ?: return@lazy null
        val inflater: LayoutInflater? = requireActivity.layoutInflater
        if (inflater == null) {
            return@lazy null
        }
        PurchaseNewDialogBinding.inflate(inflater, null, false)
    }

    private var eventBundle: Bundle = Bundle()
    private val plansMap: LinkedHashMap<Plans, String> = LinkedHashMap()
    /**
     * Bound to the main looper, so the auto-scroll runnable touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var autoScrollRunnable: Runnable? = null
    /**
     * Drives the analytics event chosen at checkout. It is set from plan clicks, the current plan
     * callback and the first load.
     */
    var selectedPlan: String = ""
    var source: String = ""
    var purchaseCallback: ((currentPlan: String, eventName: String) -> Unit)? = null

    data class PaywallTheme(
        val planUnSelectionBorderColor: String? = null,
        val planTitleTextColor: String? = null,
        val planPriceTextColor: String? = null,
        val planDiscountOfferPriceTextColor: String? = null,
        val planDaysTextColor: String? = null,
        val planDaysTextColorUnselection: String? = null,
        val planUnselectionBackgroundColor: String? = null,
        val intArraya: IntArray? = null
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getBoolean("isSplash")
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())

        firebaseAnalytics?.b()
        firebaseAnalytics?.c()

        eventBundle = Bundle()
        /**
         * source is read here, so it must be set before the fragment is created. Otherwise the
         * event carries the empty default.
         */
        eventBundle.putString("open", source)

        firebaseAnalytics?.a(eventBundle, "PurchaseNewDialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            // Neither outside touches nor back presses close the dialog. It closes through the
            // close button or after a purchase or restore.
            setCancelable(false)

            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.WHITE))
                launchWindowTask(this)
            }
        }
        // Returns null when the binding could not be inflated, leaving the dialog with no content
        // view.
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stop auto-scroll when dialog is destroyed
        autoScrollRunnable?.let { handler.removeCallbacks(it) }
        autoScrollRunnable = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Reset on every dismissal, whichever button or flow closed the dialog.
        SpiralRoot.purchaseDialogShown = false

        // A fresh bundle keeps the "open" key from the creation event out of the close event.
        eventBundle = Bundle()
        eventBundle.putString("close", source)

        firebaseAnalytics?.a(eventBundle, "PurchaseNewDialog")
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // Forces the window to full screen. Sizes set before onStart would be replaced when
            // the dialog window is shown.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CoroutineScope(Dispatchers.Default).launch {
            Purchases.sharedInstance.getOfferingsWith(
                onError = {
                    showToast(requireContext(), it.message, Toast.LENGTH_SHORT)
                },
                onSuccess = { offerings ->
                    offerings.current?.let {
                        TerminologyModel.loadJsonFromUrlWithParsedData(
                            requireContext()
                        ) { plansSet, banners, fetchedPaywallTheme ->
                            binding?.vpPurchaseBanner?.apply {
                                // The list is rebuilt on each load and never left empty: with no
                                // fetched banners it holds one placeholder. That keeps banners[0]
                                // valid below.
                                this@PurchaseNewDialog.banners = arrayListOf()

                                if (banners.isNotEmpty()) {
                                    this@PurchaseNewDialog.banners.addAll(banners)
                                } else {
                                    this@PurchaseNewDialog.banners.add(BannerModel(R.drawable.img_premium))
                                }

                                binding?.dotIndicator?.removeAllViews()
                                // A single banner needs no indicator, so the dots are hidden and
                                // none are added.
                                binding?.dotIndicator?.visibility =
                                    if (this@PurchaseNewDialog.banners.size <= 1) View.GONE else View.VISIBLE

                                // All active dots use the first banner's color. The hex string is
                                // used when that banner has none.
                                val dotColor = this@PurchaseNewDialog.banners[0].color?.toString()
                                    ?: "#3282E1"

                                if (this@PurchaseNewDialog.banners.size > 1) {
                                    for (i in this@PurchaseNewDialog.banners.indices) {
                                        val dot = ImageView(requireContext())
                                        dot.setImageResource(R.drawable.ic_dot_inactive_purchase)
                                        dot.setImageTintList(
                                            ColorStateList.valueOf(
                                                Color.parseColor("#D9D9D9")
                                            )
                                        )
                                        val params = LinearLayout.LayoutParams(
                                            dpToPx(6),
                                            dpToPx(6)
                                        )
                                        // Margins are raw pixels, not dp. The negative vertical
                                        // margins pull the dots into a tighter row.
                                        params.setMargins(6, -4, 6, -4)

                                        dot.layoutParams = params
                                        binding?.dotIndicator?.addView(dot)
                                    }

                                    // Set active dot color
                                    updateDotIndicator(
                                        0,
                                        dotColor
                                    )
                                }

                                bannerAdapter = BannerAdapter(
                                    this@PurchaseNewDialog.banners
                                ) {
                                    showToast(requireContext(), it.url)
                                }

                                binding?.progressAnim?.gone()
                                this@PurchaseNewDialog.visible()
                                adapter = bannerAdapter

                                addOnScrollListener(object :
                                    RecyclerView.OnScrollListener() {
                                    override fun onScrollStateChanged(
                                        recyclerView: RecyclerView,
                                        newState: Int
                                    ) {
                                        super.onScrollStateChanged(
                                            recyclerView,
                                            newState
                                        )
                                        val layoutManager =
                                            recyclerView.layoutManager as LinearLayoutManager
                                        // This is -1 when no item is fully visible mid-scroll.
                                        // updateDotIndicator then highlights no dot, and the
                                        // auto-scroll step turns -1 into 0.
                                        currentPage = layoutManager.findFirstCompletelyVisibleItemPosition()
                                        if (this@PurchaseNewDialog.banners.size > 1) {
                                            updateDotIndicator(
                                                currentPage,
                                                dotColor
                                            )
                                        }
                                    }
                                })

                                if (this@PurchaseNewDialog.banners.size > 1) {
                                    // Kept in autoScrollRunnable so onDestroyView can cancel it.
                                    // Only started when there is more than one banner.
                                    handler.postDelayed(object : Runnable {
                                        override fun run() {
                                            // Wraps around. With 3 banners the pages go 0 → 1 → 2
                                            // → 0.
                                            if (currentPage == this@PurchaseNewDialog.banners.size - 1) currentPage =
                                                0 else currentPage++
                                            if (this@PurchaseNewDialog.banners.size > 1) {
                                                binding?.vpPurchaseBanner?.smoothScrollToPosition(
                                                    currentPage
                                                )
                                                updateDotIndicator(
                                                    currentPage,
                                                    dotColor
                                                )
                                            }
                                            // Reposts itself every 2000 ms. The loop stops only
                                            // when onDestroyView removes autoScrollRunnable.
                                            handler.postDelayed(this, 2000)
                                        }
                                    }.also { autoScrollRunnable = it }, 2000)
                                }

                            }

                            // Falls back to the resource arrays only when no theme came from the
                            // parsed data.
                            paywallTheme = fetchedPaywallTheme ?: PaywallTheme(
                                labelsInDifferentLanguage.getStringArray(R.array.planUnSelectionBorderColor),
                                labelsInDifferentLanguage.getStringArray(R.array.planTitleTextColor),
                                labelsInDifferentLanguage.getStringArray(R.array.planPriceTextColor),
                                labelsInDifferentLanguage.getStringArray(R.array.planDiscountOfferPriceTextColor),
                                labelsInDifferentLanguage.getStringArray(R.array.planDaysTextColor),
                                labelsInDifferentLanguage.getStringArray(R.array.planDaysTextColorUnselection),
                                labelsInDifferentLanguage.getStringArray(R.array.planUnselectionBackgroundColor),
                                labelsInDifferentLanguage.getIntArray(R.array.planUnselctionPriceStrikeThrough)
                            )

                            Log.d("paywallTheme", "paywallTheme: $paywallTheme")

                            binding?.rvPurchasePlan?.apply {
                                adapter = PurchasePlanAdapter(
                                    plans = plansSet,
                                    onPlansClick = {
                                        selectedPlan = it.title.toString()
                                    },
                                    paywallTheme = paywallTheme,
                                    currentPlan = {
                                        binding?.tvButtonText?.text =
                                            it.freeTrialText ?: "${it.status.toString()} Now"
                                        binding?.tvDiscountText?.gone()
                                        if (it.discountOffer != null) {
                                            binding?.tvDiscountText?.visible()
                                            binding?.tvDiscountText?.text = it.discountOffer
                                        }
                                        selectedPlan = it.eventName
                                    },
                                    currentPlanName = { finalOffering, isFirstLoad ->
                                        finalOffering.apply {
                                            bannerAdapter.updateBannerImage(finalOffering.headerImage)
                                            if (isFirstLoad) {
                                                selectedPlan = eventName
                                                // return@onEach only ends the lambda for the current
                                                // entry, and iteration carries on. If several plan
                                                // keys share this packageType, the last match sets
                                                // selectedPackage and purchaseParamsBuilder.
                                                plansMap.entries.onEach {
                                                    if (it.key.packageType == this.id) {
                                                        selectedPackage = it.key.revenuCatPackage
                                                        purchaseParamsBuilder =
                                                            selectedPackage?.product?.getPurchaseParamsBuilder(
                                                                requireActivity()
                                                            )
                                                        return@onEach
                                                    }
                                                }
                                            }
                                            binding?.tvButtonText?.text =
                                                freeTrialText.ifNullOrEmpty { "${this.status.toString()} Now" }
                                        }
                                    }
                                ).also {
                                    // Copies the adapter's plan map in. Keys already present are
                                    // overwritten, not duplicated.
                                    plansMap.putAll(it.plansMap)
                                }
                            }
                        }

                        // Defaults to the "weekly" package until a plan is chosen. If offerings
                        // have no "weekly" package, both fields stay null and checkout shows
                        // purchase_error.
                        purchaseParamsBuilder = it.getPackage("weekly")
                            ?.product?.getPurchaseParamsBuilder(requireActivity())

                        selectedPackage = it.getPackage("weekly")

                    }
                })
        }

        binding?.apply {
            manageSubscription.setOnClickListener {
                purchaseCallback?.invoke("", "close")
                // purchaseCallback runs before the isSplash check, so the caller always hears
                // "close". In splash mode the dialog stays open and nothing is launched.
                if (isSplash) return@setOnClickListener
                activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/account/subscriptions?sku=${selectedPackage?.product?.id}&package=${requireContext().packageName}".toUri()
                    )
                )
            }

            dialog?.setOnCancelListener {
                purchaseCallback?.invoke("", "close")
                if (isSplash) return@setOnCancelListener
                dismiss()
            }

            restorePurchase.setOnClickListener {

                binding?.progressAnim?.animImage(R.raw.progress_anim, false)

                // A null restore result leads to the same "No Active Subscriptions Found" message
                // as an empty one.
                Purchases.sharedInstance.awaitRestore()?.let {
                    CoroutineScope(Dispatchers.Main).launch {
                        // A restore counts as successful only when at least one entitlement is
                        // active.
                        if (it?.entitlements?.active?.isNotEmpty() == true) {
                            showSingleActionDialog(
                                requireContext(),
                                "Successfully Restored!",
                                yesBtnText = getString(R.string.ok)
                            ) { }
                            purchaseCallback?.invoke("", "close")

                            if (isSplash) return@launch
                            dismiss()
                        } else
                            showSingleActionDialog(
                                requireContext(),
                                "No Active Subscriptions Found",
                                yesBtnText = getString(R.string.ok)
                            ) { }

                        binding?.progressAnim?.gone()
                    }
                } ?: kotlin.run {
                    CoroutineScope(Dispatchers.Main).launch {
                        showSingleActionDialog(
                            requireContext(),
                            "No Active Subscriptions Found",
                            yesBtnText = getString(R.string.ok)
                        ) { }
                        binding?.progressAnim?.gone()
                    }
                }
            }

            closeDialog.setOnClickListener {
                purchaseCallback?.invoke("", "close")
                if (isSplash) return@setOnClickListener
                dismiss()
            }

            termsOfUse.setOnClickListener {
                requireContext().openURL(Preferences().terms)
            }

            privacyPolicy.setOnClickListener {
                requireContext().openURL(Preferences().privacyPolicy)
            }

            mcvUnlock.setOnClickListener {

                firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
                eventBundle = Bundle()

                val checkoutLambda = d@{
                    // This local name shadows the selectedPackage property and holds the params
                    // builder. Without a builder, a purchase_error toast is shown and no purchase
                    // starts.
                    val selectedPackage = purchaseParamsBuilder ?: kotlin.run {
                        showToast(requireContext(), R.string.purchase_error)
                        return@d
                    }

                    Purchases.sharedInstance.awaitPurchase(selectedPackage.build())?.let { purchasePair ->
                        CoroutineScope(Dispatchers.Main).launch {
                            // Only a non-null second value syncs purchases and closes the dialog.
                            // In every case the progress animation is hidden.
                            if (purchasePair.second != null) {
                                Purchases.sharedInstance.syncPurchases()
                                // The await may finish after the dialog has left its activity.
                                // Dismissing is attempted only while it is still attached;
                                // otherwise a toast is shown.
                                if (activity == null || requireActivity().isDestroyed || requireActivity().isFinishing || !isAdded)
                                    showToast(requireContext(), R.string.purchase_error)
                                else {
                                    purchaseCallback?.invoke("", "close")
                                    if (isSplash) return@launch
                                    dismiss()
                                }
                            }
                            binding?.progressAnim?.gone()
                        }
                    } ?: kotlin.run {
                        CoroutineScope(Dispatchers.Main).launch {
                            binding?.progressAnim?.gone()
                        }
                    }
                }

                // Compared ignoring case. Any value other than Annual or Monthly, including the
                // empty default, logs the weekly event.
                if (this@PurchaseNewDialog.selectedPlan.equals(
                        "Annual",
                        ignoreCase = true
                    )
                ) {
                    firebaseAnalytics?.a(
                        eventBundle,
                        ANALYTIC_PREFIX + "subscription_annually_start"
                    )
                    firebaseAnalytics?.a(
                        eventBundle,
                        ANALYTIC_PREFIX + "subscription_annually_start"
                    )
                } else if (this@PurchaseNewDialog.selectedPlan.equals(
                        "Monthly",
                        ignoreCase = true
                    )
                ) {
                    firebaseAnalytics?.a(
                        eventBundle,
                        ANALYTIC_PREFIX + "subscription_monthly_start"
                    )
                    firebaseAnalytics?.a(
                        eventBundle,
                        ANALYTIC_PREFIX + "subscription_monthly_start"
                    )
                } else {
                    firebaseAnalytics?.a(
                        eventBundle,
                        ANALYTIC_PREFIX + "subscription_weekly_start"
                    )
                    firebaseAnalytics?.a(
                        eventBundle,
                        ANALYTIC_PREFIX + "subscription_weekly_start"
                    )
                }

                // If any subscription is active, the manage-subscriptions screen opens instead of
                // checkout. A null customer info counts as no active subscription, so checkout
                // runs.
                val isActiveSubscription =
                    Purchases.sharedInstance.awaitCustomerInfo()?.subscriptionsByProductIdentifier?.any {
                        it.value.isActive
                    }

                if (isActiveSubscription == true)
                    Purchases.sharedInstance.showManageSubscriptions(requireActivity()) { }
                else checkoutLambda.invoke()
            }
        }
    }

    private fun dpToPx(dp: Int): Int {
        // Truncates toward zero. 6 dp at density 2.75 gives 16.5, so 16 px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    private fun updateDotIndicator(currentIndex: Int, dotColor: String) {
        val container = binding?.dotIndicator ?: return
        val count = container.childCount

        for (i in 0 until count) {
            // Every child of dotIndicator is one of the ImageViews added when the banners load, so
            // the cast holds.
            val dot = container.getChildAt(i) as ImageView

            if (i == currentIndex) {
                // SVG shape change
                dot.setImageResource(R.drawable.ic_dot_active_purchase)

                // Dynamic tint
                dot.imageTintList = ColorStateList.valueOf(Color.parseColor(dotColor))

                // Active dot is 10×8 dp and inactive is 6×6 dp. Reassigning layoutParams requests
                // a new layout so the size change shows.
                val params = dot.layoutParams
                params.width = dpToPx(10)
                params.height = dpToPx(8)
                dot.layoutParams = params

            } else {
                // Inactive dot shape
                dot.imageTintList = ColorStateList.valueOf(Color.parseColor("#D9D9D9"))
                dot.setImageResource(R.drawable.ic_dot_inactive_purchase)
                val params = dot.layoutParams
                params.width = dpToPx(6)
                params.height = dpToPx(6)
                dot.layoutParams = params
            }
        }
    }
}
