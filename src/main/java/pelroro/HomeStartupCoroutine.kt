/*
 * Runs as a two-argument suspend lambda: invoke builds a fresh copy through create and runs its
 * body once. The body never suspends, so the coroutine completes right after hiding the loading
 * view and starting the ad loader as a separate job.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.syneno.snapcial.HomeActivity

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides the loading view of [HomeActivity] and launches [HomeAdsLoader] in the activity's
 * lifecycle scope.
 */
class HomeStartupCoroutine(
    val activity: HomeActivity,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HomeStartupCoroutine(activity, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as HomeStartupCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume result is rethrown here, before any view is changed.
        result.getOrThrow()
        activity.binding.loadingView.visibility = View.GONE
        // The job is tied to the activity's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed.
        activity.lifecycleScope.launch(block = HomeAdsLoader(activity, null) as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
