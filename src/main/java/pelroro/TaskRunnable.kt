package pelroro

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.WindowInsets
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxAd
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.LoginButton
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.messaging.ImageDownload
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiBanner
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.syneno.model.MaterialData
import com.syneno.snapcial.fragment.DownloadingFragmentDialog
import com.syneno.snapcial.template.custom.KeyboardHeightProvider
import com.revenuecat.purchases.common.Dispatcher
import com.vungle.ads.internal.persistence.FilePreferences
import com.vungle.ads.internal.util.ImageLoader
import java.util.concurrent.CountDownLatch

// Runs one of several deferred calls; kind selects the call, target and argument are its operands.
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    /**
     * Each kind expects fixed operand types; a target or argument of another type makes its cast
     * throw ClassCastException.
     */
    override fun run() {
        val first = target
        val second = argument
        when (kind) {
            0 -> {
                val runnable = first as Runnable?
                val dispatcher = second as Dispatcher?
                Dispatcher.b(runnable, dispatcher)
            }
            1 -> {
                val dialog = first as DownloadingFragmentDialog
                val materialData = second as MaterialData
                dialog.showDownloading(materialData)
            }
            2 -> {
                // Only the entry's key is used, as the handler; the entry's value is ignored.
                val entry = first as Map.Entry<*, *>
                @Suppress("UNCHECKED_CAST")
                val eventHandler = entry.key as EventHandler<Any?>
                @Suppress("UNCHECKED_CAST")
                val event = second as Event<Any?>?
                eventHandler.handle(event)
            }
            3 -> {
                val filePreferences = first as FilePreferences?
                @Suppress("UNCHECKED_CAST")
                val hashMap = second as HashMap<String, String>?
                FilePreferences.a(filePreferences, hashMap)
            }
            4 -> {
                val policy = first as FragmentStrictMode.Policy
                val violation = second as Violation
                policy.b.a()
            }
            5 -> {
                val g6 = first as com.inmobi.media.G6?
                val context = second as Context?
                com.inmobi.media.G6.a(g6, context)
            }
            6 -> {
                val p7 = first as com.inmobi.media.P7?
                val q0 = second as com.inmobi.media.Q0?
                com.inmobi.media.I0.a(p7, q0)
            }
            7 -> {
                // The argument goes through uncast, so any type reaches Ic.a.
                val ic = first as com.inmobi.media.Ic?
                com.inmobi.media.Ic.a(ic, second)
            }
            8 -> {
                val imageDownload = first as ImageDownload?
                @Suppress("UNCHECKED_CAST")
                val taskCompletionSource = second as TaskCompletionSource<Void?>?
                ImageDownload.a(imageDownload, taskCompletionSource)
            }
            9 -> {
                val url = first as String?
                @Suppress("UNCHECKED_CAST")
                val callback = second as ((Any?, Any?) -> Unit)?
                ImageLoader.b(url, callback)
            }
            10 -> {
                val url = first as String?
                @Suppress("UNCHECKED_CAST")
                val callback = second as ((Any?) -> Unit)?
                ImageLoader.a(url, callback)
            }
            11 -> {
                val imageView = first as ImageView?
                val bitmap = second as Bitmap?
                ImageViewUtils.b(imageView, bitmap)
            }
            12 -> {
                val inMobiBanner = first as InMobiBanner?
                @Suppress("UNCHECKED_CAST")
                val callback = second as (() -> Unit)?
                InMobiBanner.a(inMobiBanner, callback)
            }
            13 -> {
                val sdkInitializationListener = first as SdkInitializationListener?
                val message = second as String?
                InMobiSdk.c(sdkInitializationListener, message)
            }
            14 -> {
                val runnable = first as Runnable?
                val countDownLatch = second as CountDownLatch?
                IronSourceThreadManager.b(runnable, countDownLatch)
            }
            15 -> {
                val jobService = first as JobInfoSchedulerService
                // Passing false tells JobScheduler the job need not be rescheduled.
                val jobParameters = second as JobParameters?
                jobService.jobFinished(jobParameters, false)
            }
            16 -> {
                val provider = first as KeyboardHeightProvider
                val parentView = second as View?
                provider.showAtLocation(parentView, 0, 0, 0)
            }
            17 -> {
                val nativeAd = first as LevelPlayNativeAd?
                val error = second as IronSourceError?
                LevelPlayNativeAd.e(nativeAd, error)
            }
            18 -> {
                val appId = first as String
                val loginButton = second as LoginButton
                // Settings are fetched on the calling thread, then kind 19 applies them on the
                // activity's UI thread, where views must be changed.
                val appSettings = FetchedAppSettingsManager.k(appId, false)
                loginButton.getActivity().runOnUiThread(TaskRunnable(19, loginButton, appSettings))
            }
            19 -> {
                val loginButton = first as LoginButton
                // Skipped entirely when CrashShieldHandler.b reports the button; any throwable
                // below goes to CrashShieldHandler.a instead of propagating.
                if (!CrashShieldHandler.b(loginButton)) {
                    val appSettings = second as FetchedAppSettings?
                    if (appSettings != null) {
                        try {
                            // Visibility 0 is View.VISIBLE, so a hidden button is left alone even
                            // when appSettings.c is set.
                            if (appSettings.c && loginButton.getVisibility() == 0) {
                                loginButton.c(appSettings.b)
                            }
                        } catch (th: Throwable) {
                            CrashShieldHandler.a(loginButton, th)
                        }
                    }
                }
            }
            20 -> {
                val fullscreenAd = first as MaxFullscreenAdImpl.b?
                val adAdapter = second as com.applovin.impl.t2?
                MaxFullscreenAdImpl.b.f(fullscreenAd, adAdapter)
            }
            21 -> {
                // Kinds 21 to 25 all call Mc.a; the cast type of the argument picks the overload,
                // so each kind's argument must match its cast.
                val mc = first as com.inmobi.media.Mc?
                val response = second as String?
                com.inmobi.media.Mc.a(mc, response)
            }
            22 -> {
                val mc = first as com.inmobi.media.Mc?
                val response = second as com.inmobi.media.B1?
                com.inmobi.media.Mc.a(mc, response)
            }
            23 -> {
                val mc = first as com.inmobi.media.Mc?
                val body = second as ByteArray?
                com.inmobi.media.Mc.a(mc, body)
            }
            24 -> {
                val mc = first as com.inmobi.media.Mc?
                val response = second as AdMetaInfo?
                com.inmobi.media.Mc.a(mc, response)
            }
            25 -> {
                val mc = first as com.inmobi.media.Mc?
                val response = second as com.inmobi.media.rc?
                com.inmobi.media.Mc.a(mc, response)
            }
            26 -> {
                val callback = first as MediationServiceImpl.b?
                val maxAd = second as MaxAd?
                MediationServiceImpl.b.a(callback, maxAd)
            }
            27 -> {
                val view = first as View
                val metadataViewObserver = second as MetadataViewObserver
                // Keyed on the MetadataViewObserver class, not the instance as kind 19 does with
                // the button.
                if (!CrashShieldHandler.b(MetadataViewObserver::class.java)) {
                    try {
                        // Only EditText views reach the observer; other views are ignored.
                        if (view is EditText) {
                            metadataViewObserver.b(view)
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(MetadataViewObserver::class.java, th)
                    }
                }
            }
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val values = first as Map<String?, String?>?
                com.inmobi.media.N3.a(values, second as Context?)
            }
            else -> {
                // Any kind not listed above, negative ones included, lands here; target must then
                // be a WindowInsets or null.
                val windowInsets = first as WindowInsets?
                com.inmobi.media.N3.b(windowInsets, second as Context?)
            }
        }
    }

}
