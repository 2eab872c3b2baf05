/*
 * Runs one deferred call, chosen by the integer kind, with up to four arguments held as untyped
 * fields. run() switches on kind, casts arg0 through arg3 to the types that branch expects, and
 * forwards them, mostly to a class-level routine. Kinds 1, 5, 6, 13, 17, 18 and 19 hold their own
 * logic instead. The two secondary constructors store their parameters in a different slot order
 * and fix kind at 23 or 15, and those branches read the slots back in the matching order.
 */
package pelroro

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView

import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId

import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.ump.FormError
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import com.vungle.ads.internal.model.AdPayload

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Proxy
import java.util.Locale

import kotlin.Lazy

import org.json.JSONObject

/**
 * Each branch casts the fields with as. A field of the wrong type throws ClassCastException out of
 * run(), and so does a null that meets a non-nullable cast, as in kinds 1, 5, 6, 17, 18, 19 and
 * the Lazy in 20. Casts to nullable types let null through to the callee.
 */
class TaskDispatcher(val arg0: Any?, val arg1: Any?, val arg2: Any?, val arg3: Any?, val kind: Int) : Runnable {
    /**
     * Stores file in arg0 and owner in arg1, the reverse of the parameter order, and fixes kind at
     * 23. Branch 23 swaps them back when it calls com.applovin.impl.sdk.c.b.
     */
    constructor(owner: com.applovin.impl.sdk.c?, file: File?, target: com.applovin.impl.sdk.c.c_2?, callback: com.applovin.impl.sdk.c.a?) : this(file, owner, target, callback, 23) {
    }

    /**
     * Puts file in arg0 and shifts downloadError, downloadRequest and adPayload into arg1 to arg3,
     * with kind 15. Branch 15 passes arg0 last again, so the callee sees the constructor's order.
     */
    constructor(downloadError: AssetDownloadListener.DownloadError?, downloadRequest: DownloadRequest?, adPayload: AdPayload?, file: File?) : this(file, downloadError, downloadRequest, adPayload, 15) {
    }

    override fun run() {
        // Every branch ends in return, so at most one routine runs per call. run() returns
        // nothing, and results travel only through the callees and their callbacks.
        when (this.kind) {
            0 -> {
                // Kinds 0, 2, 3, 4, 7, 8, 9, 10, 11, 12, 14, 16, 20, 22, 24, 25, 26 and 28 forward
                // the four fields in slot order and add no logic of their own.
                `BaseAdLoader$assetDownloadListener$1`.a(this.arg0 as File?, this.arg1 as `BaseAdLoader$assetDownloadListener$1`?, this.arg2 as DownloadRequest?, this.arg3 as BaseAdLoader?)
                return
            }
            1 -> {
                // These casts are non-nullable and sit before the try. A null or mistyped field
                // therefore throws out of run() instead of being reported through callback.f.
                val transportContext = this.arg1 as TransportContext
                val callback = this.arg2 as TransportScheduleCallback
                val event = this.arg3 as EventInternal
                val schedulerLogger = DefaultScheduler.f
                val defaultScheduler = this.arg0 as DefaultScheduler
                val logger = DefaultScheduler.f
                try {
                    // The backend is looked up in c by transportContext.a(). When the lookup
                    // yields null, the same key is read again to build the warning text.
                    val backend = defaultScheduler.c.get(transportContext.a())
                    if (backend == null) {
                        val message = "Transport backend '${transportContext.a()}' is not registered"
                        logger.warning(message)
                        // A missing backend is reported to callback.f as an
                        // IllegalArgumentException, and nothing is handed to e.
                        callback.f(IllegalArgumentException(message))
                    } else {
                        // backend.a(event) is evaluated before the ConfigTaskJoiner is built. If
                        // it throws, e.a is skipped and the catch reports the error.
                        // callback.f(null) runs only after e.a returns normally.
                        defaultScheduler.e.a(ConfigTaskJoiner(3, defaultScheduler, transportContext, backend.a(event)))
                        callback.f(null)
                    }
                } catch (e: Exception) {
                    // Any Exception from the lookup, backend.a or e.a is logged with its message
                    // and passed to callback.f. Throwables that are not Exceptions pass through
                    // uncaught.
                    val message = e.message
                    logger.warning("Error scheduling event $message")
                    callback.f(e)
                }
                return
            }
            2 -> {
                EventServiceImpl.b(this.arg0 as EventServiceImpl?, this.arg1 as String?, this.arg2 as MutableMap<String, Any>?, this.arg3 as MutableMap<String, String>?)
                return
            }
            3 -> {
                com.inmobi.media.G6.a(this.arg0 as com.inmobi.media.G6?, this.arg1 as Context?, this.arg2 as String?, this.arg3 as com.inmobi.media.z6?)
                return
            }
            4 -> {
                ImageViewUtils.e(this.arg0 as String?, this.arg1 as com.applovin.impl.sdk.k?, this.arg2 as ImageView?, this.arg3 as Uri?)
                return
            }
            5 -> {
                // These casts sit outside the crash-shield try, so a null field throws from run()
                // rather than being shielded.
                val inAppPurchase = this.arg0 as InAppPurchaseBillingClientWrapperV2V4
                val completionHandler = this.arg1 as Runnable
                val skuType = this.arg2 as InAppPurchaseUtils.IAPProductType
                val skuIDs = this.arg3 as MutableList<String>
                // When CrashShieldHandler.b reports true for the wrapper class, the branch returns
                // without doing anything, and completionHandler is not passed on.
                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV2V4::class.java)) {
                    try {
                        val billingClientClass = inAppPurchase.e
                        // The listener is a dynamic proxy that implements the class held in e,
                        // with SkuDetailsResponseListenerWrapper around completionHandler as its
                        // handler. Proxy.newProxyInstance throws IllegalArgumentException unless
                        // that class is an interface, and the outer catch takes that exception.
                        val newProxyInstance = Proxy.newProxyInstance(billingClientClass.classLoader, arrayOf(billingClientClass), inAppPurchase.SkuDetailsResponseListenerWrapper(completionHandler))
                        // skuIDs must be an ArrayList at runtime. Any other MutableList throws
                        // ClassCastException here, and the branch ends in the outer catch.
                        val skuDetailsParams = inAppPurchase.k.a(skuType, skuIDs as ArrayList<String>)
                        // The billing client is read under its own crash shield
                        var billingClient: Any? = null
                        if (!CrashShieldHandler.b(inAppPurchase)) {
                            try {
                                billingClient = inAppPurchase.a
                            } catch (throwable: Throwable) {
                                CrashShieldHandler.a(inAppPurchase, throwable)
                            }
                        }
                        // A failed read leaves billingClient null, and InAppPurchaseUtils.d is
                        // still called with that null, along with b, i, the params and the proxy.
                        InAppPurchaseUtils.d(inAppPurchase.b, inAppPurchase.i, billingClient, skuDetailsParams, newProxyInstance)
                        return
                    } catch (throwable: Throwable) {
                        // Any Throwable from the steps above, Errors included, goes to
                        // CrashShieldHandler.a with the wrapper class and is not rethrown.
                        CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV2V4::class.java, throwable)
                        return
                    }
                }
                return
            }
            6 -> {
                // Follows the same sequence as kind 5 with the V5V7 wrapper: the proxied class
                // comes from n, ListenerWrapper gets completionHandler inside a one-element array,
                // and the params come from e.
                val inAppPurchaseBillingClientWrapperV5V7 = this.arg0 as InAppPurchaseBillingClientWrapperV5V7
                val completionHandler = this.arg1 as Runnable
                val productType = this.arg2 as InAppPurchaseUtils.IAPProductType
                val productIds = this.arg3 as MutableList<String>
                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
                    try {
                        val inAppPurchaseBillingClientClassV5V7 = inAppPurchaseBillingClientWrapperV5V7.n
                        val newProxyInstance2 = Proxy.newProxyInstance(inAppPurchaseBillingClientClassV5V7.classLoader, arrayOf(inAppPurchaseBillingClientClassV5V7), inAppPurchaseBillingClientWrapperV5V7.ListenerWrapper(arrayOf<Any>(completionHandler)))
                        // productIds must also be an ArrayList at runtime, or the cast throws into
                        // the outer catch.
                        val queryParams = inAppPurchaseBillingClientWrapperV5V7.e(productType, productIds as ArrayList<String>)
                        // A null result from e ends the branch before InAppPurchaseUtils.d, so no
                        // query is issued and the proxy goes unused.
                        if (queryParams == null) {
                            return
                        }
                        // The billing client is read under its own crash shield
                        var billingClient: Any? = null
                        if (!CrashShieldHandler.b(inAppPurchaseBillingClientWrapperV5V7)) {
                            try {
                                billingClient = inAppPurchaseBillingClientWrapperV5V7.a
                            } catch (throwable: Throwable) {
                                CrashShieldHandler.a(inAppPurchaseBillingClientWrapperV5V7, throwable)
                            }
                        }
                        // v takes the place that i held in kind 5. A failed shielded read again
                        // leaves billingClient null here.
                        InAppPurchaseUtils.d(inAppPurchaseBillingClientWrapperV5V7.b, inAppPurchaseBillingClientWrapperV5V7.v, billingClient, queryParams, newProxyInstance2)
                        return
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV5V7::class.java, throwable)
                        return
                    }
                }
                return
            }
            7 -> {
                InMobiSdk.a(this.arg0 as Context?, this.arg1 as SdkInitializationListener?, this.arg2 as String?, this.arg3 as JSONObject?)
                return
            }
            8 -> {
                val nativeAdAdapter = this.arg0 as IronSourceNativeAdAdapter?
                val adData = this.arg1 as JSONObject?
                val smashListener = this.arg2 as NativeAdSmashListener?
                val instanceId = this.arg3 as String?

                IronSourceNativeAdAdapter.a(nativeAdAdapter, adData, smashListener, instanceId)
                return
            }
            9 -> {
                val levelPlayNativeAd = this.arg0 as LevelPlayNativeAd?
                val adapterNativeAdData = this.arg1 as AdapterNativeAdData?
                val adapterNativeAdViewBinder = this.arg2 as AdapterNativeAdViewBinder?
                val adInfo = this.arg3 as AdInfo?
                LevelPlayNativeAd.b(levelPlayNativeAd, adapterNativeAdData, adapterNativeAdViewBinder, adInfo)
                return
            }
            10 -> {
                com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.g(this.arg0 as com.applovin.impl.mediation.ads.MaxFullscreenAdImpl?, this.arg1 as Activity?, this.arg2 as Context?, this.arg3 as com.applovin.impl.h?)
                return
            }
            11 -> {
                com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.d(this.arg0 as com.applovin.impl.mediation.ads.MaxFullscreenAdImpl?, this.arg1 as String?, this.arg2 as String?, this.arg3 as Activity?)
                return
            }
            12 -> {
                com.applovin.impl.mediation.MediationServiceImpl.g(this.arg0 as com.applovin.impl.mediation.MediationServiceImpl?, this.arg1 as com.applovin.impl.t2?, this.arg2 as Long?, this.arg3 as MaxAdListener?)
                return
            }
            13 -> {
                // arg1 is read as the map and arg2 as the Context. arg3 is wrapped in a new
                // SdkInitCallback built with that context, false and 28, and init receives that
                // wrapper as its callback.
                val mBridgeSdk = MintegralMediationAdapter.b
                val sdkInitCallback = SdkInitCallback.d
                val initializationCallback = this.arg3 as InitializationCompleteCallback?
                val context = this.arg2 as Context?
                mBridgeSdk.init(this.arg1 as MutableMap<String, String>?, context, SdkInitCallback(context, false, initializationCallback, 28))
                return
            }
            14 -> {
                `MraidJsLoader$downloadJs$1$2`.b(this.arg0 as File?, this.arg1 as File?, this.arg2 as AdPayload?, this.arg3 as File?)
                return
            }
            15 -> {
                // Restores the second constructor's order: error, request and payload from arg1 to
                // arg3, then the File from arg0.
                `MraidJsLoader$downloadJs$1$2`.a(this.arg1 as AssetDownloadListener.DownloadError?, this.arg2 as DownloadRequest?, this.arg3 as AdPayload?, this.arg0 as File?)
                return
            }
            16 -> {
                com.inmobi.media.S7.a(this.arg0 as String?, this.arg1 as com.inmobi.media.S7?, this.arg2 as JSONObject?, this.arg3 as String?)
                return
            }
            17 -> {
                // Every scheduler in the list gets a with the WorkGenerationalId's a before
                // Schedulers.b runs with the configuration, the database and the same list. With
                // an empty list the loop is skipped and arg1 is never cast.
                val list = this.arg0 as MutableList<Scheduler>
                val schedulersValue = Schedulers.a
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    // arg1 is cast on each pass. A mistyped arg1 throws on the first scheduler,
                    // and Schedulers.b is then never called.
                    iterator.next().a((this.arg1 as WorkGenerationalId).a)
                }
                androidx.work.impl.Schedulers.b(this.arg2 as androidx.work.Configuration, this.arg3 as WorkDatabase, list)
                return
            }
            18 -> {
                // Three steps run in order against the same sessionid: the user-data file write,
                // then the map through h, then the list through i. A failed write does not stop
                // the other two.
                val userMetadata = this.arg0 as UserMetadata
                val currentUserId = userMetadata.g.getReference() as String?
                val sessionid = this.arg1 as String?
                val userMetadataStore = userMetadata.a
                // The file is written only when g holds a non-null reference. Otherwise the branch
                // goes straight to the map and list steps.
                if (currentUserId != null) {
                    val userId = userMetadata.g.getReference() as String?
                    val userDataFile = userMetadataStore.a.b(sessionid, "user-data")
                    var outputStreamWriter: BufferedWriter? = null
                    try {
                    try {
                        // The JSON holds one entry, userId, read from g a second time. The target
                        // file comes from userMetadataStore.a.b with sessionid and the name
                        // user-data.
                        val userDataJson = UserDataJson()
                        userDataJson.put("userId", userId)
                        val encode = userDataJson.toString()
                        // The stream opens inside the inner try, with UserDataStore.b as the
                        // charset. If FileOutputStream throws, the writer is still null when the
                        // finally runs.
                        outputStreamWriter = BufferedWriter(OutputStreamWriter(FileOutputStream(userDataFile), UserDataStore.b))
                        outputStreamWriter.write(encode)
                        outputStreamWriter.flush()
                    } finally {
                        // This runs on success and failure alike, and receives null when opening
                        // the file failed. Exceptions then fall to the empty catch, so run() goes
                        // on.
                        CommonUtils.b(outputStreamWriter)
                    }
                } catch (_: Exception) {
                }
                }
                // arg2 and arg3 are cast to non-nullable types outside any try, so a null here
                // throws from run(). Empty collections are skipped without calling the store.
                val map = this.arg2 as MutableMap<String, String>
                if (!map.isEmpty()) {
                    userMetadataStore.h(sessionid, map, false)
                }
                val list2 = this.arg3 as MutableList<String>
                if (!list2.isEmpty()) {
                    userMetadataStore.i(sessionid, list2)
                }
                return
            }
            19 -> {
                // These casts sit outside the shield, so a null or mistyped field throws from
                // run().
                val viewData = this.arg0 as JSONObject
                val buttonText = this.arg1 as String
                val viewOnClickListener = this.arg2 as ViewOnClickListener
                val pathID = this.arg3 as String
                if (!CrashShieldHandler.b(ViewOnClickListener::class.java)) {
                    try {
                        // The inner catch swallows every Exception. Only Throwables that are not
                        // Exceptions, such as Errors, reach CrashShieldHandler.a.
                        try {
                            // The package name from Utility.n is lowercased with the default
                            // locale before both feature extractors receive it.
                            val applicationPackageName = Utility.n(FacebookSdk.a()).lowercase(Locale.getDefault())
                            val denseFeatures = FeatureExtractor.a(applicationPackageName, viewData)
                            val pathType = viewOnClickListener.d
                            val textFeature = FeatureExtractor.c(buttonText, pathType, applicationPackageName)
                            // A null dense feature set, or null predictions, ends the branch with
                            // no history entry and no further call.
                            if (denseFeatures != null) {
                                val predictions = ModelManager.f(ModelManager.Task.MTML_APP_EVENT_PREDICTION, arrayOf(denseFeatures), arrayOf<String>(textFeature))
                                if (predictions != null) {
                                    // Only the first prediction is used, and it is recorded under
                                    // pathID whatever its value.
                                    val predictedEvent = predictions[0]
                                    PredictionHistoryManager.a(pathID, predictedEvent)
                                    // A label equal to other is recorded but not passed on. Any
                                    // other label, for example a purchase label, goes to
                                    // Companion.c with the button text and the dense features.
                                    if (predictedEvent != "other") {
                                        ViewOnClickListener.Companion.c(predictedEvent, buttonText, denseFeatures)
                                    }
                                }
                            }
                        } catch (_: Exception) {
                        }
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.a(ViewOnClickListener::class.java, throwable)
                        return
                    }
                }
                return
            }
            20 -> {
                // The Lazy cast is non-nullable, so a null arg3 throws here. The other three
                // fields may be null.
                com.vungle.ads.internal.VungleInitializer.a(this.arg0 as Context?, this.arg1 as String?, this.arg2 as VungleInitializer?, this.arg3 as Lazy<*>)
                return
            }
            21 -> {
                // The callee takes arg2 and arg3 first, then arg0 and arg1.
                com.applovin.impl.privacy.cmp.a.g(this.arg2 as com.applovin.impl.g0?, this.arg3 as com.applovin.impl.privacy.cmp.a.a_2?, this.arg0 as com.applovin.impl.privacy.cmp.a?, this.arg1 as FormError?)
                return
            }
            22 -> {
                com.applovin.impl.a1.b(this.arg0 as com.applovin.impl.a1?, this.arg1 as com.applovin.impl.adview.a?, this.arg2 as Activity?, this.arg3 as String?)
                return
            }
            23 -> {
                // arg1 and arg0 swap back into the first constructor's owner, file order.
                com.applovin.impl.sdk.c.b(this.arg1 as com.applovin.impl.sdk.c?, this.arg0 as File?, this.arg2 as com.applovin.impl.sdk.c.c_2?, this.arg3 as com.applovin.impl.sdk.c.a?)
                return
            }
            24 -> {
                com.ironsource.cs.i(this.arg0 as com.ironsource.ur?, this.arg1 as Context?, this.arg2 as com.ironsource.wr?, this.arg3 as Context?)
                return
            }
            25 -> {
                com.applovin.impl.mediation.h.o(this.arg0 as com.applovin.impl.mediation.h?, this.arg1 as MaxAdapter.OnCompletionListener?, this.arg2 as MaxAdapterInitializationParameters?, this.arg3 as Activity?)
                return
            }
            26 -> {
                com.applovin.impl.mediation.h.g(this.arg0 as com.applovin.impl.mediation.h?, this.arg1 as MaxAdapterResponseParameters?, this.arg2 as MaxAdFormat?, this.arg3 as Activity?)
                return
            }
            27 -> {
                // The callee takes arg0, arg2 and arg3, then the ViewGroup from arg1 last.
                com.applovin.impl.h2.e(this.arg0 as com.applovin.impl.h2?, this.arg2 as Activity?, this.arg3 as AppLovinFullscreenAdViewObserver?, this.arg1 as ViewGroup?)
                return
            }
            28 -> {
                com.inmobi.media.hd.b(this.arg0 as com.inmobi.media.h?, this.arg1 as AdConfig?, this.arg2 as com.inmobi.media.id?, this.arg3 as com.inmobi.media.f5?)
                return
            }
            else -> {
                // Any kind not matched above reaches this branch, including negative values and
                // values above 28, and the fields pass in slot order.
                com.applovin.impl.i.a(this.arg0 as com.applovin.impl.i?, this.arg1 as com.applovin.impl.i.b?, this.arg2 as String?, this.arg3 as String?)
                return
            }
        }
    }
}
