/*
 * GraphRequest callback that, after a report upload, calls InstrumentUtility.a with each report's
 * a field. It does so only when response.c is null and response.d has "success" true. In MODE_ANR
 * the work is skipped when CrashShieldHandler.b returns true for ANRHandler, and any other
 * Throwable is handed to CrashShieldHandler.a. Every other mode runs the same check without that
 * guard.
 */
package pelroro

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException

class InstrumentReportCallback(
    val reports: List<InstrumentData>,
    val mode: Int
) : GraphRequest.Callback {

    companion object {
        const val MODE_ANR = 0
    }

    override fun onCompleted(response: GraphResponse) {
        when (mode) {
            MODE_ANR -> {
                if (!CrashShieldHandler.b(ANRHandler::class.java)) {
                    try {
                        try {
                            // If getBoolean throws JSONException, the catch below swallows it and
                            // no report is passed on.
                            if (response.c == null &&
                                response.d?.getBoolean("success") == true
                            ) {
                                for (i in reports) InstrumentUtility.a(i.a)
                            }
                        } catch (e: JSONException) {}
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ANRHandler::class.java, e)
                    }
                }
            }
            else -> {
                // In this branch, exceptions other than JSONException propagate to the caller.
                try {
                    if (response.c == null &&
                        response.d?.getBoolean("success") == true
                    ) {
                        for (i in reports) InstrumentUtility.a(i.a)
                    }
                } catch (e: JSONException) {}
            }
        }
    }
}
