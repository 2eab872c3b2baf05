@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import com.syneno.collagelib.CollageActivity
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.loadEditorBanner
import com.syneno.loadNativeAd
import com.syneno.snapcial.instance

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine over the [CollageActivity] and a flag. Passes the flag to the background
 * adapter, refreshes the view model when the pager has an adapter, and when the flag is set
 * loads the banner and native ads unless setting 133 is "true".
 */
internal class CollageAdsUpdate(
    val activity: CollageActivity,
    val showAds: Boolean,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each run gets a new instance with the same activity and flag, so no state is shared
        // between launches.
        return CollageAdsUpdate(activity, showAds, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The body never suspends, so this call runs straight through and returns Unit.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as CollageAdsUpdate)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume result is rethrown here, before any UI is touched.
        result.getOrThrow()
        val adapter = activity.backgroundAdapter
        if (adapter != null) {
            // The adapter's isPro gets the same flag that gates ad loading below.
            adapter.isPro = showAds
            adapter.notifyDataSetChanged()
        }
        val binding = activity.binding
        // The view model is refreshed only when the pager already has an adapter attached.
        if (binding?.viewPager2?.adapter != null) {
            activity.viewModel?.loadStickers()
        }
        if (showAds) {
            val hideAds = RoomDatabaseGst
                .getAppSettingsDao()?.getValue(133) ?: "false"
            if (!hideAds.toBoolean()) {
                activity.binding?.linearLayout1?.let { activity.loadEditorBanner(it) }
                // Both native ads load with fromOffline = false. Their placements are "Native_Back" and
                // "Native_Save".
                instance?.let { it.loadNativeAd("Native_Back", false) }
                instance?.let { it.loadNativeAd("Native_Save", false) }
            }
        }
        return Unit
    }
}
