/*
 * Adapts a suspending MeasurementManager to the future-based MeasurementManagerFutures API. Each
 * method starts a coroutine on Dispatchers.Default that passes its arguments to the manager call
 * of the same name. It returns the resulting Deferred wrapped as a ListenableFuture. The manager
 * is the only state kept. Calls have no required order, and each creates its own CoroutineScope,
 * so no shared job ties the futures together. A failure in a manager call completes that future
 * exceptionally instead of throwing at the call site.
 */
package pelroro

import android.net.Uri
import android.view.InputEvent

import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import androidx.privacysandbox.ads.adservices.common.ExperimentalFeatures
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest

import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MeasurementManagerFuturesImpl(
    internal val manager: MeasurementManager
) : MeasurementManagerFutures() {

    @DoNotInline
    @RequiresPermission
    override fun getMeasurementApiStatusAsync(): ListenableFuture<Int> {
        // The Int from getMeasurementApiStatus becomes the future's value. The methods below
        // complete with Unit once the manager call returns.
        return CoroutineScope(Dispatchers.Default).async {
            manager.getMeasurementApiStatus()
        }.asListenableFuture()
    }

    @DoNotInline
    @RequiresPermission
    override fun registerSourceAsync(attributionSource: Uri, inputEvent: InputEvent?): ListenableFuture<Unit> {
        // inputEvent may be null and is passed on unchanged.
        return CoroutineScope(Dispatchers.Default).async {
            manager.registerSource(attributionSource, inputEvent)
        }.asListenableFuture()
    }

    @DoNotInline
    @RequiresPermission
    override fun registerTriggerAsync(trigger: Uri): ListenableFuture<Unit> {
        return CoroutineScope(Dispatchers.Default).async {
            manager.registerTrigger(trigger)
        }.asListenableFuture()
    }

    /**
     * This has no override modifier, unlike the three methods above. Callers therefore need a
     * reference typed as this class to reach it.
     */
    @DoNotInline
    @RequiresPermission
    fun deleteRegistrationsAsync(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
        return CoroutineScope(Dispatchers.Default).async {
            manager.deleteRegistrations(deletionRequest)
        }.asListenableFuture()
    }

    /**
     * Callers must opt in to RegisterSourceOptIn. This overload forwards a whole
     * SourceRegistrationRequest, not the Uri and optional InputEvent taken by the override above.
     */
    @ExperimentalFeatures.RegisterSourceOptIn
    @DoNotInline
    @RequiresPermission
    fun registerSourceAsync(request: SourceRegistrationRequest): ListenableFuture<Unit> {
        return CoroutineScope(Dispatchers.Default).async {
            manager.registerSource(request)
        }.asListenableFuture()
    }

    @DoNotInline
    @RequiresPermission
    fun registerWebSourceAsync(request: WebSourceRegistrationRequest): ListenableFuture<Unit> {
        return CoroutineScope(Dispatchers.Default).async {
            manager.registerWebSource(request)
        }.asListenableFuture()
    }

    @DoNotInline
    @RequiresPermission
    fun registerWebTriggerAsync(request: WebTriggerRegistrationRequest): ListenableFuture<Unit> {
        return CoroutineScope(Dispatchers.Default).async {
            manager.registerWebTrigger(request)
        }.asListenableFuture()
    }
}
