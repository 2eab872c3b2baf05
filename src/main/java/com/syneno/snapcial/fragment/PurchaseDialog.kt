package com.syneno.snapcial.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.syneno.customTabOpen
import com.syneno.launchWindowTask
import com.syneno.saveAppSetting
import com.syneno.snapcial.VApp
import com.syneno.snapcial.instance
import com.syneno.snapcial.logPurchaseEvent
import com.syneno.snapcial.databinding.DialogPurchaseBinding
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import pelroro.PurchaseDialogCallback
import pelroro.PurchaseDialogClickListener
import pelroro.PurchaseOptionClickListener

/**
 * The three-plan paywall that SpiralRoot.showBigPurchaseDialog opens when setting 129 is
 * "weekly 10". PaywallOfferingsLoader themes it from the current offering's metadata and
 * fillData lists its plans; the outcome goes to onPurchase as (purchased, source).
 */
class PurchaseDialog : DialogFragment() {

    var binding: DialogPurchaseBinding? = null
    var source: String = ""
    var onPurchase: ((Boolean, String) -> Unit)? = null
    var analytics: FirebaseAnalytics? = null
    var eventBundle: Bundle = Bundle()

    /** The current offering's packages. */
    var packages: ArrayList<Package>? = null
    /** Base plan ids of the three plan slots, in the order plan 1, plan 2, plan 3. */
    val offers: ArrayList<String> = arrayListOf("", "", "")
    var selectedPackage: Package? = null
    var purchaseParamsBuilder: PurchaseParams.Builder? = null
    var paywallTheme: PaywallTheme? = null

    /** Only plan_1 is in the metadata: the free-trial styling applies. */
    var purchaseEnabled = false
    /** plan_1 has a three-day phase. */
    var isShown = false
    /** plan_1 has a one-week phase. */
    var isReady = false
    /** All three gradient colours are in the metadata: the themed look applies. */
    var isDismissed = false
    /** The metadata fills the comparison panels itself (basic_1). */
    var hasOffering = false
    /** plan_1's product has exactly two subscription options (intro price). */
    var isPremium = false

    var primaryColor = "#6C47FF"
    var secondaryColor = "#8E6CFF"
    var tertiaryColor = "#B49CFF"
    var accentColor = "#6C47FF"

    /**
     * Positional: PaywallOfferingsLoader passes its metadata values in this order.
     */
    data class PaywallTheme(
        val currentOffering: String? = null,
        val header: String? = null,
        val headerColor: String? = null,
        val plan1: String? = null,
        val plan2: String? = null,
        val plan3: String? = null,
        val offer1: String? = null,
        val offer2: String? = null,
        val offer3: String? = null,
        val offer4: String? = null,
        val subscriptionDays: String? = null,
        val discount1: String? = null,
        val discount2: String? = null,
        val discount3: String? = null,
        val bgImage: String? = null,
        val accentColor: String? = null,
        val subscribeColor: String? = null,
        val gradientColor1: String? = null,
        val gradientColor2: String? = null,
        val gradientColor3: String? = null,
        val exitColor: String? = null,
        val exitIconPosition: String? = null,
        val freeHeader: String? = null,
        val freeHeaderColor: String? = null,
        val freeOffer1: String? = null,
        val freeOffer2: String? = null,
        val freeOffer3: String? = null,
        val freeOffer4: String? = null,
        val freeNoDue: String? = null,
        val noDueTextColor: String? = null,
        val freeButtonColor: String? = null,
        val freeButtonTextColor: String? = null,
        val freeButtonText: String? = null,
        val buttonColor: String? = null,
        val buttonTextColor: String? = null,
        val buttonText: String? = null,
    )

    fun markShown() {
        isShown = true
    }

    fun markReady() {
        isReady = true
    }

    fun markDismissed() {
        isDismissed = true
    }

    fun markOffering() {
        hasOffering = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = FirebaseAnalytics.getInstance(requireActivity())
        eventBundle = Bundle().also { it.putString("open", source) }
        analytics?.logEvent("PurchaseDialog", eventBundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            launchWindowTask()
        }
        binding = DialogPurchaseBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.loadingView.visibility = View.VISIBLE
        PaywallOfferingsLoader(this).load()
        // Plan 1 sits in the third option row, plan 2 in the second and plan 3 in the first; the
        // purchase button buys the selected one.
        binding.thirdOptionLayout.setOnClickListener(PurchaseOptionClickListener(this, binding, 0))
        binding.secondOptionLayout.setOnClickListener(PurchaseOptionClickListener(this, binding, 1))
        binding.firstOptionLayout.setOnClickListener(PurchaseOptionClickListener(this, binding, 2))
        binding.purchaseButton.setOnClickListener(PurchaseOptionClickListener(this, binding, 3))
        binding.privacyPolicy.setOnClickListener(PurchaseDialogClickListener(this, 0))
        binding.manageSubscription.setOnClickListener(PurchaseDialogClickListener(this, 1))
        binding.restorePurchase.setOnClickListener(PurchaseDialogClickListener(this, 2))
        binding.iconFive.setOnClickListener(PurchaseDialogClickListener(this, 3))
        binding.termsOfUse.setOnClickListener(PurchaseDialogClickListener(this, 4))
    }

    /** Offerings could not be fetched: the close icon is shown so the dialog can be left. */
    fun onFailure(error: PurchasesError) {
        PurchaseDialogCallback(this, 2).invoke(error)
    }

    /**
     * Without offering metadata no theme is built: the plan slots then take the base plan ids of
     * the first three packages, so fillData lists what billing offers.
     */
    fun readPurchaseType() {
        val ids = packages.orEmpty().map { (it.product as? GoogleStoreProduct)?.basePlanId }
        paywallTheme = PaywallTheme(
            plan1 = ids.getOrNull(0),
            plan2 = ids.getOrNull(1),
            plan3 = ids.getOrNull(2),
        )
    }

    fun fillData() {
        pelroro.fillData(this)
    }

    /**
     * An active subscription stores "true" under setting 133, logs the purchase and reports true;
     * otherwise "false" is stored and false reported. The dialog is dismissed either way.
     */
    fun showSuccess(storeTransaction: StoreTransaction?, customerInfo: CustomerInfo) {
        if (customerInfo.activeSubscriptions.isNotEmpty()) {
            val expirationDate = customerInfo.latestExpirationDate
            val link = customTabOpen
            saveAppSetting(133, "true")
            selectedPackage?.let { pkg ->
                instance?.let { VApp.logPurchaseEvent(it, pkg, source, false) }
            }
            onPurchase?.invoke(true, source)
            dismiss()
        } else {
            saveAppSetting(133, "false")
            onPurchase?.invoke(false, source)
            dismiss()
        }
    }

    companion object {
        fun showError(error: PurchasesError, userCancelled: Boolean) {
            Log.e("PurchaseDialog", "purchase ended: ${error.message} (cancelled by user: $userCancelled)")
        }
    }
}
