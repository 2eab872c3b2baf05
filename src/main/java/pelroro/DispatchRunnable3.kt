/*
 * Runs one of 29 numbered operations (kinds 0 to 28), chosen by kind, and casts target and
 * argument to whatever that branch expects; any other kind hands argument to target as a
 * DispatchQueue. An instance holds only these three constructor values, so it performs the same
 * fixed action each time it runs. Some branches touch state owned elsewhere: a list and counter
 * reached through a class in kind 4, a holder's or set's lock in kinds 18 and 19, and the running
 * thread's priority and StrictMode policy in kind 22.
 */
package pelroro

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.core.util.Consumer
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.DispatchQueue
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.CancelWorkRunnable

import com.amazon.device.iap.model.RequestId
import com.android.billingclient.api.BillingResult
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.material.R
import com.google.android.material.tabs.TabLayout
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.CollageActivityScrollingAnimatorListener
import com.syneno.snapcial.databinding.FragmentDiscoverBinding
import com.syneno.snapcial.databinding.ItemCollageBinding
import com.syneno.snapcial.databinding.RowFilterImgBinding
import com.syneno.snapcial.store.adapter.CollageAdapter
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.amazon.handler.ProductDataHandler
import com.revenuecat.purchases.amazon.handler.UserDataHandler
import com.revenuecat.purchases.google.BillingWrapper
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.platform.AndroidPlatform

import java.util.Date
import java.util.UUID
import java.util.concurrent.Callable

/**
 * Compact dispatcher for the many single-call Runnable lambdas.
 * [kind] selects the operation; [target]/[argument] carry captured state.
 */
class DispatchRunnable3(val kind: Int, val target: Any?, val argument: Any?) : Runnable
{
    // The casts are unchecked, so pairing a kind with the wrong target or argument types fails
    // with ClassCastException at the cast, or later for generic element types.
    @Suppress("UNCHECKED_CAST")
    override fun run()
    {
        when (kind)
        {
            // Most single-line branches just forward the pair to a static helper, and the casts
            // decide which types each kind accepts.
            0 -> ProductDataHandler.a(target as ProductDataHandler, argument as RequestId)
            1 -> UserDataHandler.a(target as UserDataHandler, argument as RequestId)
            2 -> AndroidPlatform.a(target as AndroidPlatform, argument as Consumer<String?>)
            3 -> {
                val task = argument as Runnable
                val executor = target as SerialTaskExecutor
                // The finally block makes sure the executor moves on to its next task even when
                // this task throws, so one failure does not stall the queue.
                try { task.run() } finally { executor.scheduleNext() }
            }
            4 -> {
                val processedEvents = argument as List<*>
                val code = target as Int?
                if (!(code in AppEventsConversionsAPITransformerWebRequests.b))
                {
                    // The retry logic runs only for codes that are not in b but are in c; all
                    // other codes drop the events.
                    if (code in AppEventsConversionsAPITransformerWebRequests.c)
                    {
                        // With MAX at 5 and a counter starting at 0, the first five retries each
                        // prepend the events and raise the counter to 5, and the sixth clears the
                        // list and resets the counter to 0.
                        if (AppEventsConversionsAPITransformerWebRequests.f >= MAX) { AppEventsConversionsAPITransformerWebRequests.b().clear(); AppEventsConversionsAPITransformerWebRequests.f = 0 }
                        else { (AppEventsConversionsAPITransformerWebRequests.b() as MutableList<Any?>).addAll(
                            0, processedEvents); AppEventsConversionsAPITransformerWebRequests.f++ }
                    }
                }
            }
            5 -> AppLovinAdServiceImpl.e(target as AppLovinAdLoadListener, argument as com.applovin.impl.sdk.ad.b)
            6 -> AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener, argument as AppLovinAd)
            7 -> AppLovinFullscreenActivity.c(target as AppLovinFullscreenActivity, argument as Long)
            8 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity, argument as com.applovin.impl.h2)
            9 -> BillingWrapper.c(target as BillingResult, argument as BillingWrapper)
            10 -> BillingWrapper.f(target as (PurchasesError) -> Unit, argument as PurchasesError)
            11 -> com.inmobi.media.C1.a(target as com.inmobi.media.C1, argument as RelativeLayout)
            12 -> com.inmobi.media.C7.a(target as com.inmobi.media.C7, argument as com.inmobi.media.md)
            // The work id is passed on as its string form.
            13 -> CancelWorkRunnable.a(target as WorkManagerImpl, (argument as UUID).toString())
            14 -> {
                val eventName = target as String
                val parameters = argument as Bundle
                // The event is logged only when the shield check for the listener class returns
                // false, and any Throwable raised while logging is reported to the shield instead
                // of propagating.
                if (!CrashShieldHandler.b(CodelessLoggingEventListener::class.java)) {
                    try {
                        val context = FacebookSdk.a()
                        AppEventsLogger(context).a.d(parameters, eventName)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(CodelessLoggingEventListener::class.java, e)
                    }
                }
            }
            15 -> {
                val binding = target as RowFilterImgBinding
                val activity = argument as CollageActivity
                // Scroll the filter row back from the anchor view to the start
                val animator = ObjectAnimator.ofInt(binding.scrollView, "scrollX", binding.scrollTarget.left, 0)
                animator.duration = 2000L
                animator.interpolator = LinearInterpolator()
                animator.repeatCount = 0
                // The listener is tied to the activity so it can react when the scroll animation
                // ends.
                animator.addListener(CollageActivityScrollingAnimatorListener(activity))
                animator.start()
            }
            16 -> {
                val adapter = target as CollageAdapter
                val binding = argument as ItemCollageBinding
                val view = binding.imageContainer
                // Make the item square, using its measured width
                adapter.itemSize = view.width
                view.layoutParams.width = adapter.itemSize
                view.layoutParams.height = adapter.itemSize
                binding.thumbnailContainer.layoutParams.height = adapter.itemSize
            }
            17 -> {
                val activity = target as ComponentActivity
                val observer = BackInvokerObserver(argument as OnBackPressedDispatcher, activity)
                activity.b.a(observer)
            }
            18 -> {
                val holder = target as DeferredProviderHolder<Any?>
                val provider = argument as Provider<Any?>
                // A provider can be installed only once, and any later call throws.
                if (holder.delegate !== DeferredProviderHolder.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Reading and clearing the pending handler and installing the provider happen
                // under one lock on the holder, so they are done as one step with respect to other
                // code that locks the holder.
                val handler: Deferred.DeferredHandler<Any?>? = synchronized(holder) {
                    val pending = holder.pendingHandler
                    holder.pendingHandler = null
                    holder.delegate = provider
                    pending
                }
                // The handler is called after the lock is released.
                handler!!.d(provider)
            }
            19 -> {
                val lazySet = target as LazyProviderSet<Any?>
                val provider = argument as Provider<Any?>
                synchronized(lazySet) {
                    // Until actualSet exists, providers are queued; after that, each provider is
                    // resolved immediately with get() and its value is added to the set.
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(provider)
                    } else {
                        lazySet.actualSet!!.add(provider.get())
                    }
                }
            }
            20 -> {
                for (listener in target as List<ConstraintListener<Any?>>) {
                    // Every listener in the list receives the same value read from the tracker, in
                    // list order.
                    listener.a((argument as ConstraintTracker<*>).e)
                }
            }
            21 -> (target as com.google.firebase.crashlytics.internal.common.b).c(argument as String, false)
            22 -> {
                val factory = target as PriorityThreadFactory
                // The priority and any thread policy are applied on the thread that runs the
                // wrapped Runnable, before it runs, so they stay in effect on that thread
                // afterwards.
                Process.setThreadPriority(factory.priority)
                val policy = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }
            // The error has three lines: an invalid-format message, the expected pattern and an
            // example built from today's date. Spaces in the pattern and in the example become
            // non-breaking spaces, so neither is wrapped in the middle.
            23 -> { target as com.google.android.material.datepicker.f; target.a.let { layout -> layout.error =
                "${layout.context.getString(R.string.mtrl_picker_invalid_format)}\n${String.format(layout.context.getString(R.string.mtrl_picker_invalid_format_use), (argument as String).replace(' ', '\u00a0'))}\n${String.format(layout.context.getString(R.string.mtrl_picker_invalid_format_example), target.c.format(Date(UtcDateHelper.getTodayCalendar().timeInMillis)).replace(' ', '\u00a0'))}" }
                target.a() }
            24 -> `DefaultAdLoader$fetchAdMetadata$1`.a(target as DefaultAdLoader, argument as Throwable)
            25 -> {
                val controller: SpecialEffectsController = target as DefaultSpecialEffectsController
                controller.a(argument as SpecialEffectsController.Operation)
            }
            26 -> {
                val info = target as androidx.fragment.app.h
                val container = argument as ViewGroup
                // Entries whose view is null are skipped.
                for (f in info.c as List<androidx.fragment.app.i>) {
                    val op = f.a
                    op.c.view?.let { op.a.a(it, container) }
                }
            }
            27 -> {
                val callable = target as Callable<*>
                val j = argument as TaskCompletionHolder
                try {
                    // Only Exception subclasses are stored on the task, so an Error thrown by the
                    // callable propagates out of run.
                    val result = callable.call()
                    (j.task as ResultTask<Any?>).setResult(result)
                } catch (e: Exception) {
                    (j.task as ResultTask<Any?>).setException(e)
                }
            }
            28 -> {
                val binding = target as FragmentDiscoverBinding
                binding.viewPager.setCurrentItem((argument as TabLayout.Tab).d)
            }
            else -> (target as DispatchQueue).a(argument as Runnable)
        }
    }

    // Sets how many times kind 4 prepends retry events before it clears the list.
    private companion object { const val MAX = 5 }
}
