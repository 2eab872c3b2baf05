/*
 * Dispatches one of many small tasks on a target object chosen by caseId, so a single Runnable
 * type can be posted for all of them. Each branch casts target to the type its case expects, so a
 * mismatched target and caseId throws ClassCastException. Most branches forward to one method of a
 * library class. Cases 1 and 4 guard their work with CrashShieldHandler, case 3 copies a key-value
 * store under locks and hands the copy to UserMetadata, and case 7 queues a GuardedAction.
 */
package pelroro

import android.app.Activity
import android.net.Network
import android.view.View
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.ToolTipPopup
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.ironsource.mediationsdk.logger.IronSourceError
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.session.UnclosedAdDetector
import org.json.JSONObject
import java.util.Collections
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class SwitchRunnable(
    val target: Any,
    val caseId: Int
) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                (target as TextInputLayout).d.requestLayout()
            }
            1 -> {
                val toolTipPopup = target as ToolTipPopup
                // When CrashShieldHandler.b returns true for ToolTipPopup, the call is skipped.
                // Otherwise any Throwable from a() goes to CrashShieldHandler.a instead of
                // propagating.
                if (CrashShieldHandler.b(ToolTipPopup::class.java)) {
                    return
                }
                try {
                    toolTipPopup.a()
                } catch (e: Throwable) {
                    CrashShieldHandler.a(ToolTipPopup::class.java, e)
                }
            }
            2 -> {
                UnclosedAdDetector.c(target as UnclosedAdDetector)
            }
            3 -> {
                // Clears pendingWrite first. Then, under the writer's lock, it takes a snapshot
                // only if storeReference is marked, and it clears the mark inside the same lock,
                // so a second run without a new mark copies nothing.
                val writer = target as KeyValueStoreWriter
                (writer.pendingWrite as AtomicReference<Any?>).set(null)
                var snapshot: Map<Any?, Any?>? = null
                synchronized(writer) {
                    if (!(writer.storeReference as AtomicMarkableReference<KeyValueStore>).isMarked()) {
                        snapshot = null
                    } else {
                        val keyValueStore = (writer.storeReference as AtomicMarkableReference<KeyValueStore>).getReference()!!
                        // The store is locked separately while its keys map is copied into a new
                        // HashMap. The snapshot is therefore a fixed, unmodifiable copy that later
                        // store changes cannot alter.
                        synchronized(keyValueStore) {
                            snapshot = Collections.unmodifiableMap(
                                HashMap<Any?, Any?>(keyValueStore.keys)
                            )
                        }
                        val atomicMarkableReference = writer.storeReference as AtomicMarkableReference<KeyValueStore>
                        // Keeps the same store but sets its mark to false.
                        atomicMarkableReference.set(atomicMarkableReference.getReference(), false)
                    }
                }
                // The copy is handed on outside the writer's lock, together with
                // writer.isInternal. An unmarked store hands on nothing.
                if (snapshot != null) {
                    val userMetadata = writer.metadata as UserMetadata
                    userMetadata.a.h(userMetadata.c, snapshot!!, writer.isInternal)
                }
            }
            4 -> {
                // Finds the root view of the observed activity and walks the views returned by
                // SuggestedEventViewHierarchy.a. For each view that SensitiveUserDataUtils.b does
                // not flag and whose text is 1 to 300 characters long, it calls
                // ViewOnClickListener.Companion.b with the view, the root and the activity's
                // localClassName.
                val observer = target as ViewObserver
                if (!CrashShieldHandler.b(ViewObserver::class.java)) {
                    try {
                        val weakReference = observer.a
                        try {
                            val findRootView = AppEventUtility.a(
                                weakReference.get() as Activity?
                            )
                            // The activity is read from the weak reference again, and the scan
                            // runs only if both the root view and the activity are non-null.
                            val activity = weakReference.get() as Activity?
                            if (findRootView != null) {
                                if (activity != null) {
                                    for (view in SuggestedEventViewHierarchy.a(findRootView) as ArrayList<View?>) {
                                        if (!SensitiveUserDataUtils.b(view)) {
                                            val textOfView =
                                                SuggestedEventViewHierarchy.d(view)
                                            // Empty text and text over 300 characters are skipped;
                                            // for example, 300 characters passes and 301 does not.
                                            if (textOfView.length <= 0 || textOfView.length > 300) {
                                            } else {
                                                val className = activity.localClassName
                                                ViewOnClickListener.Companion.b(
                                                    view,
                                                    findRootView,
                                                    className
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Failures while scanning the views are ignored
                        }
                    } catch (e: Throwable) {
                        // The inner catch swallows any Exception from the scan, so only other
                        // Throwables, such as Errors, reach CrashShieldHandler.a.
                        CrashShieldHandler.a(ViewObserver::class.java, e)
                    }
                }
            }
            5 -> {
                VungleInitializer.b(target as VungleInitializer)
            }
            6 -> {
                com.inmobi.media.W1.a(target as com.inmobi.media.W1)
            }
            7 -> {
                val workInitializer = target as WorkInitializer
                // The initializer is not run here. It is wrapped in a GuardedAction with case 11
                // and handed to d.a.
                val task = GuardedAction(workInitializer, 11)
                workInitializer.d.a(task)
            }
            8 -> {
                com.inmobi.media.Z2.a(target as com.inmobi.media.Z2)
            }
            9 -> {
                com.inmobi.media.a1.a(target as com.inmobi.media.a1)
            }
            10 -> {
                com.inmobi.media.a7.a(target as com.inmobi.media.a7)
            }
            11 -> {
                com.inmobi.media.aa.b(target as JSONObject)
            }
            12 -> {
                com.applovin.impl.sdk.b.a(target as com.applovin.impl.sdk.b)
            }
            13 -> {
                com.inmobi.media.b.b(target as com.inmobi.media.b)
            }
            14 -> {
                com.applovin.impl.sdk.network.b.d(target as com.applovin.impl.sdk.network.b)
            }
            15 -> {
                com.inmobi.media.c0.a(target as com.inmobi.media.c0)
            }
            16 -> {
                com.inmobi.media.cb.a(target as com.inmobi.media.cb)
            }
            17 -> {
                com.ironsource.cs.h(target as com.ironsource.xr)
            }
            18 -> {
                com.inmobi.media.dd.a(target as com.inmobi.media.dd)
            }
            19 -> {
                com.ironsource.ds.c(target as com.ironsource.qs)
            }
            20 -> {
                com.ironsource.ds.i(target as IronSourceError)
            }
            21 -> {
                com.ironsource.ds.b(target as com.ironsource.ur)
            }
            22 -> {
                (target as com.applovin.impl.e3).notifyDataSetChanged()
            }
            23 -> {
                com.applovin.impl.sdk.f.a(target as com.applovin.impl.sdk.f)
            }
            24 -> {
                com.applovin.impl.mediation.h.k(target as com.applovin.impl.mediation.h)
            }
            25 -> {
                com.ironsource.`in`.P(target as com.ironsource.`in`)
            }
            26 -> {
                com.ironsource.jd.b(target as com.ironsource.jd)
            }
            27 -> {
                (target as com.applovin.impl.k2).notifyDataSetChanged()
            }
            28 -> {
                com.applovin.impl.sdk.l.b(target as com.applovin.impl.sdk.l)
            }
            else -> {
                // Every caseId outside 0 to 28, including negative ones, lands here and requires
                // target to be an android.net.Network.
                com.inmobi.media.m3.b(target as Network)
            }
        }
    }
}
