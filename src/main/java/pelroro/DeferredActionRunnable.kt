package pelroro

import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.utils.Utils
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.timepicker.MaterialTimePicker
import com.inmobi.ads.InMobiAudio
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.syneno.SpiralRoot
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerActivity
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import com.syneno.snapcial.textmodule.OpenTextEditorFragment
import com.vungle.ads.internal.omsdk.OMInjector

import java.io.InputStream
import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.Job

/**
 * One Runnable for many posted actions: kind picks the branch, and target must be the type that
 * branch casts to, or run throws ClassCastException.
 */
public class DeferredActionRunnable constructor(public val target: Any?, public val kind: Int) : Runnable {

    /**
     * The name is not kept; this constructor fixes kind 1, so running it rethrows the violation on
     * the running thread.
     */
    public constructor(name: String, violation: Violation) : this(violation, 1)

    public override fun run() {
        val target = this.target
        when (this.kind) {
            0 -> {
                // the back stack listeners are only walked here
                for (listener in (target as FragmentManager).o) {
                }
            }

            1 -> throw target as Violation

            2 -> {
                val activity = target as GalleryPickerActivity
                // Resets the scroll and jumps to the first tab without animation.
                activity.getBinding().scrollView.scrollTo(0, 0)
                activity.getBinding().tabPager.setCurrentItem(0, false)
            }

            3 -> {
                val activity = target as HomeActivity
                // The loader is hidden before the content is shown.
                activity.getBinding().loadingView.visibility = View.GONE
                activity.getBinding().contentView.visibility = View.VISIBLE
            }

            4 -> {
                val fragment = target as HomePhotoSelectionFragment
                fragment.getBinding()?.selectedRecyclerView?.smoothScrollToPosition(fragment.selectedImages.size - 1)
            }

            5 -> com.inmobi.media.I2.a(target as List<*>)

            6 -> InMobiAudio.a(target as InMobiAudio)

            7 -> InMobiUnifiedIdService.a(target as InMobiUserDataModel)

            8 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)

            9 -> IronSourceThreadManager.c(target as CountDownLatch)

            10 -> LevelPlayNativeAd.c(target as LevelPlayNativeAd)

            // A null target is allowed here and does nothing.
            11 -> (target as Job?)?.a(null)

            12 -> Utils.b(target as InputStream)

            13 -> {
                val drawable = target as LottieDrawable
                val semaphore = drawable.N
                val layer = drawable.r
                // With no layer there is nothing to update and the semaphore is never touched.
                if (layer != null) {
                    // The layer update runs while holding the semaphore; an interrupt drops this
                    // update silently.
                    try {
                        semaphore.acquire()
                        layer.s(drawable.b.e())
                    } catch (e: InterruptedException) {
                    } finally {
                        semaphore.release()
                    }
                }
            }

            14 -> (target as LottieTask<*>).c()

            15 -> {
                val presenter = (target as MaterialTimePicker).i
                if (presenter is com.google.android.material.timepicker.l) {
                    presenter.b()
                }
            }

            16 -> MaxAdPlacer.c(target as MaxAdPlacer)

            17 -> MaxFullscreenAdImpl.i(target as MaxFullscreenAdImpl)

            18 -> MaxFullscreenAdImpl.b.d(target as MaxFullscreenAdImpl.b)

            19 -> MaxNativeAdView.c(target as MaxNativeAdView)

            20 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)

            21 -> OMInjector.a(target as OMInjector)

            22 -> {
                (target as OpenTextEditorFragment).isReady = true
            }

            23 -> com.inmobi.media.P4.a(target as com.inmobi.media.Q3)

            24 -> (target as PendingTask).execute()

            25 -> {
                val owner = target as ProcessLifecycleOwner
                val resumedCount = owner.b
                val registry = owner.f
                // ON_PAUSE is sent only when owner.b is zero, and owner.c records that the pause
                // happened.
                if (resumedCount == 0) {
                    owner.c = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP needs owner.a at zero and a recorded pause; owner.d then marks that stop
                // was sent.
                if (owner.a == 0 && owner.c) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }

            26 -> (target as QueuedUpdate).dispatch()

            27 -> {
                val settleTask = target as SheetSettleRunnable
                // The flag is cleared before settling continues, so a further run can be posted.
                settleTask.isPosted = false
                val sideSheetBehavior = settleTask.behavior as SideSheetBehavior<*>
                val dragHelper = sideSheetBehavior.i
                // While the drag helper is still settling, keep going; otherwise, in state 2,
                // apply the target state directly.
                if (dragHelper != null && dragHelper.g()) {
                    settleTask.continueSettling(settleTask.targetState)
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.x(settleTask.targetState)
                }
            }

            28 -> {
                val activity = target as SpiralEffectEditorActivity
                // Toast needs a looper thread, so this must run on the main thread.
                Toast.makeText(activity, "Out Of Memory Error", Toast.LENGTH_LONG).show()
            }

            else -> {
                (target as SpiralRoot).isProcessing = false
            }
        }
    }
}
