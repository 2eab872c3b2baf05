package pelroro

import android.app.Activity
import android.content.Context
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebView

import androidx.browser.customtabs.CustomTabsSession
import androidx.work.Logger
import androidx.work.WorkerParameters
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpecKt

import com.android.billingclient.api.BillingClient
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.util.concurrent.ListenableFuture
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.databinding.FragmentTemplateMenuBinding
import com.syneno.snapcial.store.currentId
import com.syneno.snapcial.template.menu.adapter.MenuTemplatePagerAdapter
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.interfaces.Callback
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.vungle.ads.internal.ui.VungleWebClient

import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Runnable that runs one fixed action chosen by kind. The meaning and type of target, firstArg and
 * secondArg depend on kind. Any value outside 0 to 28 takes the last branch.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?
) : Runnable {
    /**
     * The casts to generic types cannot be checked at run time. A wrong argument type fails with
     * ClassCastException only where it is cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val processor = target as Processor
                val future = firstArg as ListenableFuture<*>
                val wrapper = secondArg as WorkerWrapper
                // A failed or interrupted work result counts as needing a reschedule
                var needsReschedule = true
                try {
                    // Both caught exceptions keep the default of true, so an interrupted wait or a
                    // failed future is reported as needing a reschedule.
                    needsReschedule = future.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                synchronized(processor.k) {
                    val id: WorkGenerationalId = WorkSpecKt.a(wrapper.a)
                    val workSpecId = id.a
                    // Identity check: c runs only when d still returns this exact wrapper, so an
                    // entry already replaced by a newer wrapper under the same id is left in
                    // place.
                    if (processor.d(workSpecId) === wrapper) {
                        processor.c(workSpecId)
                    }
                    Logger.a()
                    // Listeners are notified while still holding processor.k, after removal, with
                    // the same id and flag.
                    for (listener in processor.j as ArrayList<ExecutionListener>) {
                        listener.c(id, needsReschedule)
                    }
                }
            }
            1 -> `PurchasesOrchestrator$Companion$canMakePayments$2$1`.b(target as BillingClient?, firstArg as AtomicBoolean?, secondArg as Callback<Boolean>?)
            2 -> com.inmobi.media.Q0.a(target as com.inmobi.media.Q0?, firstArg as Function0<Unit>?, secondArg as Function1<Any?, Unit>?)
            3 -> com.inmobi.media.Q5.a(target as com.inmobi.media.Q5?, firstArg as com.inmobi.media.Ya?, secondArg as Context?)
            4 -> {
                val collageView = target as SpiralEffectEditorActivity.CollageView
                val event = firstArg as MotionEvent
                val activity = secondArg as SpiralEffectEditorActivity
                val mode = collageView.touchMode
                // Mode 1 drags the selected matrix, mode 2 scales and rotates it
                if (mode == 1) {
                    val x = event.x
                    val start = collageView.startPoint
                    val dx = x - start.x
                    val dy = event.y - start.y
                    if (collageView.transformAlternate) {
                        if (activity.alternateMatrix == null) {
                            activity.alternateMatrix = Matrix()
                        }
                        // The matrix is reset to the snapshot from gesture start before
                        // translating, so each move applies the total offset rather than adding up
                        // steps. Start (100, 50) and event (130, 40) give a translation of (30,
                        // -10).
                        activity.alternateMatrix?.set(collageView.savedAlternateMatrix)
                        activity.alternateMatrix?.postTranslate(dx, dy)
                    } else {
                        val matrix = activity.bitmapMatrix
                        if (matrix != null) {
                            matrix.set(collageView.savedBitmapMatrix)
                            activity.bitmapMatrix?.postTranslate(dx, dy)
                        }
                    }
                } else if (mode == 2) {
                    val distance = collageView.distanceBetweenPointers(event)
                    // Distances of 10 pixels or less are ignored, which keeps a tiny startDistance
                    // or near-touching fingers from producing extreme scale factors.
                    if (distance > 10.0f) {
                        // Ratio of current to starting finger spread, e.g. 300 / 200 = 1.5,
                        // applied about the midpoint between the fingers.
                        val scale = distance / collageView.startDistance
                        val transformAlternate = collageView.transformAlternate
                        val mid = collageView.midPoint
                        if (transformAlternate) {
                            if (activity.alternateMatrix == null) {
                                activity.alternateMatrix = Matrix()
                            }
                            activity.alternateMatrix?.set(collageView.savedAlternateMatrix)
                            activity.alternateMatrix?.postScale(scale, scale, mid.x, mid.y)
                        } else {
                            val matrix = activity.bitmapMatrix
                            if (matrix != null) {
                                matrix.set(collageView.savedBitmapMatrix)
                                activity.bitmapMatrix?.postScale(scale, scale, mid.x, mid.y)
                            }
                        }
                    }
                    // Rotation needs exactly two pointers, a previous event, a bitmap and
                    // bitmapMatrix. It applies only to bitmapMatrix, even when transformAlternate
                    // is set.
                    if (collageView.lastEvent != null && event.pointerCount == 2 && activity.bitmapMatrix != null && collageView.bitmap != null) {
                        collageView.currentAngle = collageView.angleBetweenPointers(event)
                        val rotation = collageView.currentAngle - collageView.startAngle
                        val center = collageView.bitmapCenter
                        // Integer division before the float conversion, so a width of 301 gives
                        // 150.0.
                        val centerX = collageView.bitmap?.let { (it.width / 2).toFloat() }
                        center[0] = centerX!!
                        val centerArray = collageView.bitmapCenter
                        val centerY = collageView.bitmap?.let { (it.height / 2).toFloat() }
                        centerArray[1] = centerY!!
                        // Maps the bitmap's own centre through the matrix into view coordinates,
                        // so the rotation pivots on where the centre is drawn.
                        activity.bitmapMatrix?.mapPoints(collageView.bitmapCenter)
                        activity.bitmapMatrix?.let {
                            val mapped = collageView.bitmapCenter
                            it.postRotate(rotation, mapped[0], mapped[1])
                        }
                    }
                }
                // Redraw is requested on every call, including touch modes other than 1 and 2.
                collageView.postInvalidateOnAnimation()
            }
            5 -> {
                val fragment = target as TemplateMenuFragment
                val activity = fragment.activity
                val binding = firstArg as FragmentTemplateMenuBinding
                // An adapter is attached only when none is set, so running this again keeps the
                // existing adapter.
                if (activity != null && binding.viewPager.adapter == null) {
                    val adapter: MenuTemplatePagerAdapter = fragment.pagerAdapterDelegate.value
                    binding.viewPager.adapter = adapter
                }
                if (fragment.activity != null && fragment.isAdded) {
                    val tabLayout = binding.tabLayout
                    val strategy = TabStrategyDispatcher(fragment, 4)
                    val viewPager = binding.viewPager
                    TabLayoutMediator(tabLayout, viewPager, strategy, 0).a()
                    // Select the tab of the currently chosen category
                    if (currentId.length > 0) {
                        val tabs = binding.tabLayout
                        val tabCount = tabs.tabCount
                        for (i in 0 until tabCount) {
                            val tab = tabs.i(i)
                            // Assumes categories has at least tabCount entries in tab order. The
                            // first matching id is selected and the search stops.
                            if (fragment.categories[i].id == currentId) {
                                tab?.a()
                                break
                            }
                        }
                    }
                }
                val savedState = secondArg as Bundle?
                if (savedState != null) {
                    // Restores the saved page without animation, defaulting to page 0. This runs
                    // after the adapter is attached.
                    val position = savedState.getInt("CURRENT_PAGE_POSITION", 0)
                    binding.viewPager.c(position, false)
                }
            }
            6 -> VungleWebClient.d(target as VungleWebClient?, firstArg as WebView?, secondArg as String?)
            7 -> VungleWebClient.c(target as VungleWebClient?, firstArg as Handler?, secondArg as WebView?)
            8 -> (target as WorkLauncherImpl).a.g(firstArg as StartStopToken?, secondArg as WorkerParameters.RuntimeExtras?)
            9 -> com.applovin.impl.adview.a.o(target as com.applovin.impl.adview.a?, firstArg as String?, secondArg as String?)
            10 -> com.applovin.impl.a1.c(target as com.applovin.impl.a1?, firstArg as com.applovin.impl.sdk.ad.b?, secondArg as CustomTabsSession?)
            11 -> com.applovin.impl.a1.a(target as com.applovin.impl.a1?, firstArg as List<Nothing>?, secondArg as CustomTabsSession?)
            12 -> com.applovin.impl.sdk.network.b.e(target as com.applovin.impl.sdk.network.b?, firstArg as com.applovin.impl.sdk.network.d?, secondArg as AppLovinPostbackListener?)
            13 -> com.ironsource.b7.b(target as com.ironsource.b7?, firstArg as com.ironsource.vj?, secondArg as com.ironsource.zg?)
            14 -> com.applovin.impl.sdk.c.a(target as com.applovin.impl.sdk.c?, firstArg as com.applovin.impl.sdk.ad.b?, secondArg as com.applovin.impl.sdk.c.b?)
            15 -> com.ironsource.c5.b(target as com.ironsource.c5?, firstArg as ImpressionDataListener?, secondArg as ImpressionData?)
            16 -> com.applovin.impl.d5.e(target as com.applovin.impl.d5?, firstArg as com.applovin.impl.r4?, secondArg as com.applovin.impl.q4.a?)
            17 -> com.inmobi.media.d8.a(target as com.inmobi.media.d8?, firstArg as com.inmobi.media.j8?, secondArg as ViewGroup?)
            18 -> com.applovin.impl.g4.a(target as com.applovin.impl.g4?, firstArg as Executor?, secondArg as com.applovin.impl.g4.b?)
            19 -> com.ironsource.gl.b(target as LevelPlayAdInfo?, firstArg as LevelPlayAdError?, secondArg as com.ironsource.gl?)
            20 -> com.applovin.impl.mediation.h.q(target as com.applovin.impl.mediation.h?, firstArg as com.applovin.impl.q2?, secondArg as Runnable?)
            21 -> com.applovin.impl.mediation.h.r(target as com.applovin.impl.mediation.h?, firstArg as String?, secondArg as Runnable?)
            22 -> com.inmobi.media.ic.c(target as String?, firstArg as Map<String, String>?, secondArg as com.inmobi.media.mc?)
            23 -> com.ironsource.`in`.Q(target as com.ironsource.`in`?, firstArg as AdapterNativeAdData?, secondArg as AdapterNativeAdViewBinder?)
            24 -> com.ironsource.jl.c(target as Activity?, firstArg as com.ironsource.jl?, secondArg as String?)
            25 -> com.ironsource.jl.b(target as com.ironsource.jl?, firstArg as LevelPlayAdError?, secondArg as LevelPlayAdInfo?)
            26 -> com.applovin.impl.l2.B(target as MaxAdReviewListener?, firstArg as String?, secondArg as MaxAd?)
            27 -> com.applovin.impl.sdk.n.a(target as com.applovin.impl.sdk.n?, firstArg as Long?, secondArg)
            28 -> com.inmobi.media.o2.a(target as com.inmobi.media.i2?, firstArg as com.inmobi.media.o2?, secondArg as Handler?)
            else -> com.ironsource.o4.c.c(target as com.ironsource.o4?, firstArg as String?, secondArg as com.ironsource.o4.d?)
        }
    }
}
