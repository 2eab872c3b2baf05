/*
 * Sends one app event for an application id down one of two paths picked by type: 0 calls
 * GpsAraTriggersManager.c, and any other value passes a one-element list to RemoteServiceWrapper.b
 * as CUSTOM_APP_EVENTS. Each call is skipped when CrashShieldHandler.b returns true for its class,
 * and a Throwable from the call is caught and given to CrashShieldHandler.a with that class.
 */
package pelroro

import com.facebook.appevents.AppEvent
import com.facebook.appevents.gps.ara.GpsAraTriggersManager
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class AppEventRunnable(
    private val applicationId: String,
    private val event: AppEvent,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                if (CrashShieldHandler.b(GpsAraTriggersManager::class.java)) {
                    return
                }
                try {
                    GpsAraTriggersManager.c(applicationId, event)
                } catch (e: Throwable) {
                    CrashShieldHandler.a(GpsAraTriggersManager::class.java, e)
                }
            }
            else -> {
                if (CrashShieldHandler.b(OnDeviceProcessingManager::class.java)) {
                    return
                }
                try {
                    val customEvents = listOf(event)
                    if (CrashShieldHandler.b(RemoteServiceWrapper::class.java)) {
                        return
                    }
                    // Nested so that a Throwable from RemoteServiceWrapper.b is reported under
                    // that class, while the outer catch only gets failures raised before this
                    // call.
                    try {
                        RemoteServiceWrapper.b(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, applicationId, customEvents)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(RemoteServiceWrapper::class.java, e)
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.a(OnDeviceProcessingManager::class.java, e)
                }
            }
        }
    }
}
