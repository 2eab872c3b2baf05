/*
 * Shows a full-screen bottom-sheet paywall that loads the store's current offering, lets the user
 * pick a plan, and then buys, restores or closes through the host SpiralRoot. onViewCreated wires
 * the buttons at once and fetches offerings on an IO coroutine. Back on the main thread,
 * applyWeeklyYearly fills the yearly and weekly (or monthly) slots, and the monthly and half-year
 * packages become offer one and offer two. The shared fields selectedPackage and
 * selectedPurchaseParams hold the current choice, which Continue builds and launches. They are
 * overwritten in order by the yearly preselection, then by a one-month trial on offer one or two,
 * then by taps on either offer card. A restore that finds active entitlements restarts into
 * MainActivity and SplashActivity; any other outcome shows the host's not-member dialog.
 */
package com.syneno.snapcial.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syneno.SpiralRoot
import com.syneno.openActivity
import com.syneno.snapcial.R
import com.syneno.snapcial.MainActivity
import com.syneno.snapcial.activity.PrivacyPolicyActivity
import com.syneno.snapcial.activity.SplashActivity
import com.syneno.snapcial.activity.TermOfUseActivity
import com.syneno.snapcial.databinding.FragmentPurchaseOfferDialogBinding
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pelroro.PurchaseResultHandler3

class PurchaseOfferDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Offer one is the package matching monthly_subscription_id and offer two the one matching
     * half_year_subscription_id, both taken from getPackages in onViewCreated. Either stays null
     * when the current offering has no such product.
     */
    var offerOnePackage: Package? = null
    var offerTwoPackage: Package? = null
    /**
     * The package and purchase builder that Continue buys with. While the builder is null,
     * Continue shows an error toast and reports failure instead of buying.
     */
    var selectedPackage: Package? = null
    /**
     * These builders are made from whole offer packages with requireActivity(), unlike the yearly
     * and weekly builders, which are made from a single subscription option.
     */
    var offerOneBuilder: PurchaseParams.Builder? = null
    var offerTwoBuilder: PurchaseParams.Builder? = null
    var selectedPurchaseParams: PurchaseParams.Builder? = null
    // Weekly / yearly slots, filled from the offering's yearly and weekly subscription options
    // (DispatchLambda's offering branch).
    var yearlyPackage: Package? = null
    var weeklyPackage: Package? = null
    var yearlyPurchaseParams: PurchaseParams.Builder? = null
    var weeklyPurchaseParams: PurchaseParams.Builder? = null
    /**
     * Renewal sentences set by applyWeeklyYearly together with the matching slot's package and
     * builder.
     */
    var yearlyRenewalText: String = ""
    var weeklyRenewalText: String = ""
    /**
     * In this class it is called only when Continue finds no purchase builder, with false and the
     * stored errorMessage.
     */
    var resultCallback: ((Boolean, String) -> Unit)? = null
    /** Where the offer was opened from; set by SpiralRoot.showSmallPurchaseDialog. */
    var source: String = ""
    /**
     * Written just before the purchase error handler runs, so a later Continue without a builder
     * reports the latest failure's message through resultCallback.
     */
    var errorMessage: String = ""
    /**
     * Plan descriptions built from offer_one_text in onViewCreated and copied into planText when
     * the matching offer card is tapped or its trial branch runs.
     */
    var offerOneText: String = ""
    var offerTwoText: String = ""

    /**
     * Dims whatever is behind the sheet and hides the status and navigation bars. It is run from
     * onViewCreated, onStart and onResume, so the bars are hidden again each time the dialog
     * starts or resumes. With no dialog or window it does nothing.
     */
    private fun applyImmersiveWindow() {
        dialog?.window?.apply {

            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            // dimAmount runs from 0 (no dimming) to 1 (fully black), so 0.6 darkens the content
            // behind to 60%.
            attributes.dimAmount = 0.6f

            // API 30 and later hide the bars through the insets controller. A swipe from the edge
            // brings them back briefly, and they hide again by themselves.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                decorView.windowInsetsController?.apply {
                    hide(
                        WindowInsets.Type.systemBars()
                    )
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }

            } else {

             // Older releases use the legacy visibility flags. IMMERSIVE_STICKY gives the same
             // swipe-to-peek behaviour, and the LAYOUT_ flags lay the content out as if the bars
             // were already gone.
             decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN

            }
        }
    }

    /**
     * Inflated once, on first access, from the host activity's inflater with no parent. If there
     * is no activity at that moment, the lazy value is null and stays null, so onCreateView
     * returns no view and onClick and onViewCreated return early. NONE skips synchronization; the
     * first read is in onCreateView on the main thread.
     */
    private val binding: FragmentPurchaseOfferDialogBinding? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.layoutInflater?.let { inflater ->
            FragmentPurchaseOfferDialogBinding.inflate(
                inflater,
                null,
                false
            )
        }
    }

    /**
     * Handles clicks from the seven buttons registered in onViewCreated, told apart by view id. An
     * id not listed falls through with no effect.
     */
    override fun onClick(view: View?) {
        if (view == null) return
        val binding = binding ?: return

        when (view.id) {
     binding.restorePurchase.id -> {
         // The restore button is disabled for 750 ms to absorb repeated taps. The re-enable below
         // is scheduled as soon as the restore request is sent, not when it finishes.
         binding.restorePurchase.isEnabled = false
         // The hard cast throws when the host is not a SpiralRoot or the fragment is detached. The
         // empty catch swallows that, so no restore starts, but the button still comes back after
         // 750 ms.
         try {
             (activity as SpiralRoot).apply {
                 showLoadingDialog()
             }

            // Any active entitlement counts as restored. For example, one active entitlement gives
            // restored = true, while none gives false and the not-member dialog.
            Purchases.sharedInstance.restorePurchasesWith(
                onSuccess = { customerInfo ->
                    val restored = customerInfo.entitlements.active.isNotEmpty()

                    (activity as? SpiralRoot)?.apply {
                        dismissLoadingDialog()

                        if (restored) {
                            // The restart runs only while the fragment is still attached.
                            // MainActivity is opened first, then SplashActivity on top of it.
                            if (isAdded && activity != null) {

                                (activity as? SpiralRoot)?.openActivity<MainActivity>(clearTask = true)

                                (activity as? SpiralRoot)?.openActivity<SplashActivity>(clearTask = true)

                                // finishAffinity closes the current activity and those below it in
                                // the task that share its affinity, so the old screens do not
                                // remain behind the new ones.
                                activity?.finishAffinity()
                            }
                        } else{
                            showRestoreNotMemberDialog()
                        }
                    }

                },
                onError = {
                    (activity as? SpiralRoot)?.apply {
                        // A failed restore is shown the same way as a restore with no
                        // entitlements.
                        dismissLoadingDialog()
                        showRestoreNotMemberDialog()
                    }
                }
            )
        } catch (_: Exception) {
        }
         // lifecycleScope cancels this delay if the fragment is destroyed first; in that case the
         // button is not re-enabled.
         lifecycleScope.launch {
             delay(750)
             binding.restorePurchase.isEnabled = true
         }
     }

            // Terms and privacy use the same 750 ms disable. SINGLE_TOP reuses the screen if it is
            // already on top of the task instead of stacking a second copy.
            binding.termsOfUse.id -> {
                binding.termsOfUse.setEnabled(false)
                try {
                    startActivity(
                        Intent(activity, TermOfUseActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                    )
                } catch (_: Exception) {
                }
                lifecycleScope.launch {
                    delay(750)
                    binding.termsOfUse.setEnabled(true)
                }
            }

            // Same pattern as the terms link, plus a "from" extra with the value PrivacyPolicy for
            // the opened activity.
            binding.privacyPolicy.id -> {
                binding.privacyPolicy.setEnabled(false)
                try {
                    startActivity(
                        Intent(activity, PrivacyPolicyActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                        ).putExtra("from", "PrivacyPolicy")
                    )
                } catch (_: Exception) {
                }
                lifecycleScope.launch {
                    delay(750)
                    binding.privacyPolicy.setEnabled(true)
                }
            }

            // Closes only when the dialog is visible and the fragment is attached. State-loss
            // dismissal lets it close even after the host has saved its state.
            binding.actionClose.id -> {
                if (dialog?.isShowing == true) {
                    if (isAdded) dismissAllowingStateLoss()
                }
            }

            // Selects offer one and moves the highlight: its background and thumbnail appear with
            // white text, while offer two's background hides and its text turns black. The builder
            // may still be null if offer one was not found, in which case Continue takes its error
            // path.
            binding.actionOfferOne.id -> {
                selectedPackage = offerOnePackage
                selectedPurchaseParams = offerOneBuilder
                binding.imgOfferThumb.visibility = View.VISIBLE
                binding.imgOfferBgOne.visibility = View.VISIBLE
                binding.txtOfferOneValue.setTextColor(Color.WHITE)
                binding.planText.text = offerOneText
                binding.imgOfferBgTwo.visibility = View.GONE
                binding.txtOfferTwoValue.setTextColor(Color.BLACK)
            }

            // Mirror of offer one. Tapping offer two hides the thumbnail, and tapping offer one
            // shows it again.
            binding.actionOfferTwo.id -> {
                selectedPackage = offerTwoPackage
                selectedPackage?.identifier
                selectedPurchaseParams = offerTwoBuilder
                binding.imgOfferThumb.visibility = View.GONE
                binding.imgOfferBgOne.visibility = View.GONE
                binding.txtOfferOneValue.setTextColor(Color.BLACK)
                binding.planText.text = offerTwoText
                binding.imgOfferBgTwo.visibility = View.VISIBLE
                binding.txtOfferTwoValue.setTextColor(Color.WHITE)
            }

            // Buys the current selection; a detached fragment ignores the tap. Because the buttons
            // are wired before the offerings load, a tap that early finds no builder and takes the
            // error path.
            binding.actionContinue.id -> {
                if (!isAdded || context == null) {
                    return
                }
                val builder = selectedPurchaseParams
                // build() turns the chosen builder into purchase params. Success goes to
                // PurchaseResultHandler3 with 1 and failure with 0; on failure the message is
                // recorded in errorMessage first.
                if (builder != null) {
                    Purchases.sharedInstance.purchaseWith(
                        purchaseParams = builder.build(),
                        // Setting 133, the purchase log and the success dialog follow the
                        // entitlements (PurchaseResultHandler3).
                        onSuccess = PurchaseResultHandler3(this, 1),
                        onError = { error: PurchasesError, userCancelled: Boolean ->
                            errorMessage = error.message
                            PurchaseResultHandler3(this, 0).invoke(error, userCancelled)
                        }
                    )
                } else {
                    // Without a builder, the user gets a short "Error" toast, the caller gets
                    // false with the stored errorMessage, and the sheet closes.
                    if (activity != null) {
                        Toast.makeText(
                            activity,
                            "Error",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    resultCallback?.invoke(false, errorMessage)
                    if (activity != null) {
                        dismiss()
                    }
                }
            }


        }
    }

    /**
     * Returns the lazily inflated root and ignores the supplied inflater and container. A null
     * result leaves the dialog without content.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding?.root
    }


    override fun onResume() {

        super.onResume()

        applyImmersiveWindow()
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height, so the sheet's window fills the
            // screen. NO_LIMITS lets the window extend beyond the screen's decor area, under the
            // system bars.
            window.setLayout(-1, -1)
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        }
        applyImmersiveWindow()
    }

    /**
     * Sets up dismissal, loads the offers and wires the buttons. The coroutine is launched without
     * suspending this method, so the listeners at the end are attached before any offer data
     * arrives.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        applyImmersiveWindow()

        // When the dialog goes away, the fragment is removed as well, provided it is still
        // attached.
        dialog?.setOnDismissListener {
            if (activity != null) {
                dismissAllowingStateLoss()
            }
        }

        // Touching outside the sheet cancels it, which also triggers the dismiss listener above.
        dialog?.setCanceledOnTouchOutside(true)

        // Without a binding there is nothing to fill or wire, so offers are not loaded and no
        // click listener is set.
        val binding = binding ?: return

        // Any exception inside this coroutine, such as a failed fetch or requireActivity on a
        // detached fragment, is dropped by the catch at the end, and the views keep their layout
        // text.
        CoroutineScope(Dispatchers.IO).launch {

            try {

                // The order matters because getPackages keeps it: index 0 is the one-time
                // purchase, 1 monthly, 2 quarterly, 3 yearly and 4 half-year. A missing activity
                // turns an id into an empty string.
                val productIdToSearch = mutableListOf(
                    activity?.getString(R.string.one_time_purchase_id) ?: "",
                    activity?.getString(R.string.monthly_subscription_id) ?: "",
                    activity?.getString(R.string.quarterly_subscription_id) ?: "",
                    activity?.getString(R.string.yearly_subscription_id) ?: "",
                    activity?.getString(R.string.half_year_subscription_id) ?: ""
                )

                // awaitOfferings suspends this coroutine until the store answers; a failure is
                // thrown and ends up in the catch.
                val offerings = Purchases.sharedInstance.awaitOfferings()
                // The result is either empty (no current offering) or exactly five pairs, one per
                // id, with null where the offering lacks that product.
                val packages = getPackages(productIdToSearch, offerings.current)

                // Views may only be touched on the main thread
                withContext(Dispatchers.Main) {

                // The weekly and yearly plans, the yearly one preselected for Continue.
                applyWeeklyYearly(offerings, binding)

                // With five entries, indexes 1 and 4 exist, so offer one is the monthly package
                // and offer two the half-year package. Either package can still be null.
                if (packages.isNotEmpty()) {

                    offerOnePackage = packages[1].second
                    offerTwoPackage = packages[4].second
                    // A builder exists only for a package that was found; a null package leaves
                    // its builder null.
                    offerOneBuilder = offerOnePackage?.let { PurchaseParams.Builder(requireActivity(), it) }
                    offerTwoBuilder = offerTwoPackage?.let { PurchaseParams.Builder(requireActivity(), it) }

                    if (offerOnePackage != null) {

                        // Only packages whose product has a billing period get text and prices. A
                        // package without one keeps the layout's defaults.
                        if (offerOnePackage?.product?.period != null) {

                            val offerOnePricePlanCycle =
                                offerOnePackage?.product?.period?.unit.toString()

                            // The free phase's billing period is turned into text and passed in;
                            // it becomes "null" when there is no free phase. The returned label
                            // picks the branch below.
                            val offerOnePriceTrailDays =
                                SplitPeriodAndGetString.extractFreeTrialDays(
                                    offerOnePackage?.product?.defaultOption?.freePhase?.billingPeriod.toString()
                                )

                            // The first format argument is the label's character count, e.g.
                            // "3Days" passes 5 and "1Month" passes 6. The second is the period
                            // unit as text.
                            offerOneText = requireActivity().getString(
                                R.string.offer_one_text,
                                offerOnePriceTrailDays.length,
                                offerOnePricePlanCycle
                            )

                            // Labels other than the three listed leave offer one's card untouched.
                            // Only "3Days" also rewrites the title and plan text, and only
                            // "1Month" preselects offer one, replacing the yearly choice made by
                            // applyWeeklyYearly.
                            when (offerOnePriceTrailDays) {
                                "3Days" -> {

                                    binding.txtOfferOneValue.text = getString(R.string._1_time_purchase)

                                    binding.txtOfferOnePrice.text =
                                        offerOnePackage?.product?.price?.formatted.toString()

                                    binding.planText.text = offerOneText

                                }

                                "1Week" -> {

                                    binding.txtOfferOnePrice.text =
                                        offerOnePackage?.product?.price?.formatted.toString()

                                }

                                "1Month" -> {

                                    selectedPackage = offerOnePackage

                                    selectedPurchaseParams = offerOneBuilder

                                    binding.txtOfferOnePrice.text =
                                        offerOnePackage?.product?.price?.formatted.toString()

                                }

                            }
                        }
                    }

                    // Offer two's card is shown when its package exists and hidden otherwise.
                    if (offerTwoPackage != null) {
                        binding.actionOfferTwo.visibility = View.VISIBLE
                        if (offerTwoPackage?.product?.period != null) {
                            val offerTwoPricePlanCycle =
                                offerTwoPackage?.product?.period?.unit.toString()
                            val offerTwoPriceTrailDays =
                                SplitPeriodAndGetString.extractFreeTrialDays(offerTwoPackage?.product?.defaultOption?.freePhase?.billingPeriod.toString())

                            offerTwoText = requireActivity().getString(
                                R.string.offer_one_text,
                                offerTwoPriceTrailDays.length,
                                offerTwoPricePlanCycle
                            )

                            // Each listed label writes the trial title, price and plan text. Offer
                            // two is handled after offer one, so its "1Month" preselection wins
                            // over both the yearly plan and offer one.
                            when (offerTwoPriceTrailDays) {

                                "3Days" -> {

                                    binding.actionOfferTwo.visibility = View.VISIBLE

                                    binding.txtOfferTwoValue.text = getString(R.string.free_trial_for_3_days)

                                    binding.txtOfferTwoPrice.text =
                                        offerTwoPackage?.product?.price?.formatted.toString()

                                    binding.planText.text = offerTwoText
                                }

                                "1Week" -> {

                                    binding.actionOfferTwo.visibility = View.VISIBLE

                                    binding.txtOfferTwoValue.text = getString(R.string.free_trial_for_7_days)

                                    binding.txtOfferTwoPrice.text =
                                        offerTwoPackage?.product?.price?.formatted.toString()

                                    binding.planText.text = offerTwoText

                                }

                                "1Month" -> {

                                    binding.actionOfferTwo.visibility = View.VISIBLE
                                    binding.txtOfferTwoValue.text = getString(R.string.free_trial_for_1_month)
                                    binding.txtOfferTwoPrice.text =
                                        offerTwoPackage?.product?.price?.formatted.toString()
                                    binding.planText.text = offerTwoText

                                    selectedPackage = offerTwoPackage

                                    selectedPurchaseParams = offerTwoBuilder

                                }

                            }
                        }
                    } else binding.actionOfferTwo.visibility = View.GONE

                }
                }
            } catch (_: Exception) {
            }


        }

        // All seven buttons share this fragment's onClick.
        binding.actionClose.setOnClickListener(this)
        binding.actionOfferOne.setOnClickListener(this)
        binding.actionOfferTwo.setOnClickListener(this)
        binding.actionContinue.setOnClickListener(this)
        binding.restorePurchase.setOnClickListener(this)
        binding.termsOfUse.setOnClickListener(this)
        binding.privacyPolicy.setOnClickListener(this)

    }

    /**
     * Fills the weekly and yearly slots from the current offering's one-phase subscription
     * options.
     */
    fun applyWeeklyYearly(offerings: Offerings, binding: FragmentPurchaseOfferDialogBinding) {
        val fragment = this
        // A null current offering changes nothing. The host activity has to be a SpiralRoot,
        // because it is cast to one for each purchase builder.
        val current = offerings.current
        if (current != null) {
            // With exactly three packages, the second slot takes P1W options. With any other count
            // it takes P1M options, and a single-phase one is shown under the title Monthly.
            val packages = current.availablePackages as ArrayList<Package>
            if (packages.size == 3) {
                for (pkg in packages) {
                    // Every subscription option of every package is checked in order, and later
                    // matches overwrite earlier ones, so the last matching yearly option ends up
                    // selected. Products without subscription options are skipped.
                    pkg.product.subscriptionOptions?.forEach { option ->
                        if (option.pricingPhases.size == 1) {
                            // A single-phase option's only phase (index 0) supplies the price. A
                            // yearly match also becomes the Continue selection; a weekly match
                            // does not.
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
                            // Multi-phase options are scanned phase by phase. A P3D phase sets the
                            // trial badge, and any other phase fills the default badge only while
                            // the badge is empty, so a trial badge is kept. For example, phases
                            // [P3D, P1Y] give the badge "3-Day Free Trial" and the price of phase
                            // index 1.
                            if (option.billingPeriod?.iso8601 == "P1Y" && fragment.activity != null) {
                                for (phase in option.pricingPhases) {
                                    if (phase.billingPeriod.iso8601 == "P3D") {
                                        binding.yearlyBadge.text = "3-Day Free Trial"
                                    } else if (binding.yearlyBadge.text.isEmpty()) {
                                        binding.yearlyBadge.text = "Best Offer"
                                    }
                                    // Only the phase whose period equals the option's own period
                                    // stores the package and makes it the selection.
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
                                // Same scan for the weekly option, which fills the weekly slot but
                                // leaves the selection unchanged.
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
                // Same scan as above for any package count other than three, with P1M options in
                // place of P1W for the second slot.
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
                                // A single-phase monthly option is shown in the weekly slot and
                                // stored as weeklyPackage and weeklyPurchaseParams.
                                binding.weeklyTitle.text = "Monthly"
                                binding.weeklyPrice.text = option.pricingPhases[0].price.formatted
                                binding.weeklyBadge.text = "Cheapest"
                                fragment.weeklyPackage = pkg
                                fragment.weeklyPurchaseParams = PurchaseParams.Builder(fragment.activity as SpiralRoot, option)
                                fragment.weeklyRenewalText = "Automatic month renewal. Cancel anytime"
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
    }

    /**
     * The current offering's package for each product id, in the order of productIds (null where
     * the offering has none). An empty list when there is no current offering.
     */
    private fun getPackages(productIds: List<String>, offering: Offering?): List<Pair<String, Package?>> {
        // A null offering returns an empty list straight away. Each id takes the first package
        // whose product id equals it; for example, ids [a, b] with only b on offer give [(a,
        // null), (b, package)].
        val packages = offering?.availablePackages ?: return emptyList()
        return productIds.map { id -> id to packages.firstOrNull { it.product.id == id } }
    }
}
