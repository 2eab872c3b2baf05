/*
 * A single class implements many unrelated callback interfaces, and the integer type given to the
 * constructor picks which behaviour runs inside the methods that branch on it. Cursor and object
 * mapping happens in apply, transition events are forwarded in g, transport components are built
 * in create, and onCompleted reacts to enabled features by setting up crash, error-report and ANR
 * instrumentation. The other methods either act alone, such as the inset padding and the length
 * counter, or do nothing. Each instance keeps only its type, so the type it is built with must
 * match the interface it is registered as.
 */
package pelroro

import android.database.Cursor
import android.text.Editable
import android.util.Base64
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.transition.Transition
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.UserSettingsManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.android.datatransport.Priority
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.syneno.collagelib.RotationGestureDetector
import com.revenuecat.purchases.PurchasesOrchestrator
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * type is read only by apply(Any?), g, create and onCompleted; a value outside a method's listed
 * cases falls to that method's else branch, so an unmatched value reaching apply ends in a cast to
 * com.applovin.impl.v4.
 */
class DispatchingCallback2(val type: Int) : FeatureManager.Callback, CallbackToFutureAdapter.Resolver<Any?>,
    androidx.activity.result.ActivityResultCallback<Any?>, ShapeAppearanceModel.CornerSizeUnaryOperator,
    Transformer<Any?, Any?>, Deferred.DeferredHandler<Any?>, PurchasesUpdatedListener, HttpLoggingInterceptor.Logger,
    ProgressListener, OnApplyWindowInsetsListener, RotationGestureDetector.OnRotationGestureListener,
    TextInputLayout.LengthCounter, androidx.transition.n, TransportScheduleCallback, ComponentFactory<Any?>,
    OnCompleteListener<Any?>, Function<Any?, Any?> {

    /**
     * Absolute corner sizes are wrapped in a ClampedCornerSize built from size.a; any other kind
     * of CornerSize is returned unchanged.
     */
    override fun apply(size: CornerSize): CornerSize {
        if (size is AbsoluteCornerSize) {
            return ClampedCornerSize(size.a)
        }
        return size
    }

    /**
     * Every branch casts o before using it, so passing the wrong kind of object for the chosen
     * type throws ClassCastException rather than returning null.
     */
    override fun apply(o: Any?): Any? {
        when (type) {
            6 -> {
                // Serializes the messaging event extension to its byte form.
                return (o as MessagingClientEventExtension).toByteArray()
            }
            10 -> {
                val cursor = o as Cursor
                val ret: MutableList<Any?> = mutableListOf()
                // Reads every remaining row from the cursor's current position; an empty cursor
                // yields an empty list, and column 0 is never read here.
                while (cursor.moveToNext()) {
                    val builder = com.google.android.datatransport.runtime.b()
                    // This default is always overwritten two lines down by the row's column 2
                    // integer mapped through PriorityMapping.valueOf.
                    builder.c = Priority.DEFAULT
                    builder.b(cursor.getString(1))
                    builder.c = PriorityMapping.valueOf(cursor.getInt(2))
                    val payload = cursor.getString(3)
                    // Column 3 holds Base64 text; a SQL NULL gives a null payload instead of a
                    // decode error.
                    builder.b = if (payload == null) null else Base64.decode(payload, Base64.DEFAULT)
                    ret.add(builder.a())
                }
                return ret
            }
            11 -> {
                val cursor = o as Cursor
                // Returns column 0 of the next row as a Long, or null when the cursor has no
                // further row.
                return if (cursor.moveToNext()) cursor.getLong(0) else null
            }
            12 -> {
                val cursor = o as Cursor
                var ret = false
                // True when the cursor reports at least one row, so an empty result maps to false
                // without moving the cursor.
                if (cursor.count > 0) {
                    ret = true
                }
                return ret
            }
            26 -> {
                // Types 26, 27, 28 and any other unmatched value each hand the cast object to a
                // different static function.
                return com.applovin.impl.a3.h(o as com.applovin.impl.v4)
            }
            27 -> {
                return com.applovin.impl.sdk.ad.b.F(o as com.applovin.impl.v4)
            }
            28 -> {
                return com.applovin.impl.sdk.ad.b.H(o as com.applovin.impl.v4)
            }
            else -> {
                return com.applovin.impl.sdk.ad.b.u(o as com.applovin.impl.v4)
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        result as CallbackManager.ActivityResultParameters
    }

    /**
     * A null editable counts as zero characters; otherwise the count is the raw character length,
     * for example "abc" gives 3.
     */
    override fun countLength(editable: Editable?): Int {
        var length = 0
        if (editable != null) {
            length = editable.length
        }
        return length
    }

    override fun handle(provider: Provider<Any?>) {
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Asking for both types at once gives, on each side, the larger inset of the two, so a
        // 24px status bar and an 80px cutout at the top give 80px of top padding.
        val systemBarInsets: Insets =
            insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        // This replaces any padding the view already had.
        v.setPadding(systemBarInsets.left, systemBarInsets.top, systemBarInsets.right, systemBarInsets.bottom)
        // The insets are returned unconsumed, so dispatch to child views continues with the same
        // values.
        return insets
    }

    override fun onSchedule(e: Exception?) {
    }

    /**
     * Forwards one transition event to the listener: types 16 to 18 call a method that takes the
     * transition, while 19 and any other type call one without it; flag is not read.
     */
    override fun g(listener: Transition.TransitionListener, transition: Transition, flag: Boolean) {
        when (type) {
            16 -> return listener.b(transition)
            17 -> return listener.d(transition)
            18 -> return listener.j(transition)
            19 -> return listener.a()
            else -> return listener.e()
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Fails the future at once with IllegalStateException, so anyone awaiting it sees that
        // exception instead of a result.
        completer.setException(
            IllegalStateException(
                "Expedited WorkRequests require a ListenableWorker to provide an implementation for" +
                        "`getForegroundInfoAsync()`"
            )
        )
        // The returned string serves as the debug label of the resulting future.
        return "default failing getForegroundInfoAsync"
    }

    override fun create(container: ComponentContainer): Any? {
        // Types 22, 23 and every other value each pick a different TransportRegistrar factory for
        // the same container.
        when (type) {
            22 -> {
                return TransportRegistrar.c(container)
            }
            23 -> {
                return TransportRegistrar.b(container)
            }
            else -> {
                return TransportRegistrar.a(container)
            }
        }
    }

    override fun onRotation(detector: RotationGestureDetector?) {
        detector!!
    }

    override fun log(message: String) {
    }

    /**
     * enabled is the outcome of the feature check; when it is false no branch does anything,
     * whatever the type.
     */
    override fun onCompleted(enabled: Boolean) {
        when (type) {
            0 -> {
                if (enabled) {
                    // Locking on CrashHandler.b together with the null check installs the handler
                    // at most once, even when several callbacks arrive concurrently.
                    synchronized(
                        CrashHandler.b) {
                        if (UserSettingsManager.c()) {
                            CrashHandler.Companion.a()
                        }
                        if (null == CrashHandler.c) {
                            // The previous default handler is captured and passed in so it is not
                            // dropped when the new one is set.
                            val previousHandler =
                                Thread.getDefaultUncaughtExceptionHandler()
                            CrashHandler.c = CrashHandler(previousHandler)
                            Thread.setDefaultUncaughtExceptionHandler(
                                CrashHandler.c)
                        }
                    }
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) { // enable exception analysis when CrashShield is enabled
                        ExceptionAnalyzer.b = true
                        if (UserSettingsManager.c()) {
                            if (!Utility.x()) {
                                val reportDir = InstrumentUtility.b()
                                val reportFiles: Array<File> =
                                    reportDir?.listFiles(com.facebook.internal.g(10)) ?: arrayOf<File>()
                                val validReports: MutableList<GraphRequest> =
                                    mutableListOf()
                                // Each report file becomes one POST to the "%s/instruments" path;
                                // a file whose parsed data fails data.a(), or whose JSON cannot be
                                // built, is skipped without stopping the loop.
                                for (file in reportFiles) {
                                    val data = InstrumentData.Builder.c(file)
                                    if (!data.a()) {
                                        continue
                                    }
                                    var params: JSONObject
                                    try {
                                        params = JSONObject()
                                        params.put("crash_shield", data.toString())
                                    } catch (e: JSONException) {
                                        continue
                                    }
                                    val request: GraphRequest =
                                        GraphRequest.newPostRequest(
                                            null,
                                            String.format(
                                                "%s/instruments",
                                                FacebookSdk.b()),
                                            params,
                                            com.facebook.c(data, 3))
                                    validReports.add(request)
                                }
                                // With no valid reports nothing is sent; otherwise every request
                                // goes out in one batch run on the SDK executor, so this callback
                                // does not wait for the upload.
                                if (validReports.isNotEmpty()) {
                                    val requestBatch = GraphRequestBatch(validReports)
                                    Validate.e(requestBatch)
                                    GraphRequestAsyncTask(
                                        requestBatch).executeOnExecutor(FacebookSdk.getExecutor(), *arrayOf<Void>())
                                }
                            }
                        }
                        // Set once CrashShield is enabled, whether or not any reports were found
                        // or uploaded.
                        CrashShieldHandler.b = true
                    }
                    if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                        // thread checking needs no setup here
                    }
                }
                return
            }
            1 -> {
                if (enabled) {
                    if (UserSettingsManager.c() && !Utility.x()) {
                        // Decide how many records we want to upload
                        val UPLOAD_LIMIT = 1000
                        // Get report files first
                        val reportDir = InstrumentUtility.b()
                        // A missing report directory yields an empty array, and the code below
                        // still runs, ending with an empty array passed to InstrumentUtility.f.
                        val reportFiles: Array<File> =
                            reportDir?.listFiles(com.facebook.internal.g(7)) ?: arrayOf()
                        // Fetch error report data from report files
                        val errorReports: MutableList<ErrorReportData> =
                            mutableListOf()
                        for (reportFile in reportFiles) {
                            val data = ErrorReportData()
                            data.a = reportFile.name
                            // Read data
                            val report: JSONObject? =
                                InstrumentUtility.e(reportFile.name)
                            // When the file cannot be read as JSON, timestamp and message are not
                            // filled from it.
                            if (null != report) {
                                data.c = report.optLong("timestamp", 0L)
                                data.b = report.optString("error_message", null)
                            }
                            // For incomplete report data, we don't add to list
                            if (null != data.b && null != data.c) {
                                errorReports.add(data)
                            }
                        }
                        // Sort all reports
                        errorReports.sortWith(DispatchingComparator(5))

                        val errorReportArray = JSONArray()
                        // Only the first UPLOAD_LIMIT sorted reports are added: with 1500 valid
                        // reports, indices 0 to 999 go in and the loop stops at 1000.
                        for (i in errorReports.indices) {
                            if (i >= UPLOAD_LIMIT) {
                                break
                            }
                            errorReportArray.put(errorReports[i])
                        }
                        // Hands the array to InstrumentUtility.f under the name "error_reports",
                        // with a callback built from the full errorReports list, including entries
                        // beyond the limit.
                        InstrumentUtility.f(
                            "error_reports",
                            errorReportArray,
                            com.facebook.c(errorReports, 2))
                    }
                }
                return
            }
            else -> {
                if (enabled) {
                    // The class-level lock plus getAndSet on enabled means only the first enabled
                    // callback starts detection; later ones find the flag already true and do
                    // nothing.
                    synchronized(ANRHandler::class.java) {
                        // When CrashShieldHandler.b returns true for the class, the whole setup is
                        // skipped.
                        if (!CrashShieldHandler.b(ANRHandler::class.java)) {
                            try {
                                if (!ANRHandler.enabled.getAndSet(true)) {
                                    if (UserSettingsManager.c()) {
                                        ANRHandler.a()
                                    }
                                    if (!CrashShieldHandler.b(ANRDetector::class.java)) {
                                        // Runs start immediately with a fixed 500 ms delay after
                                        // each run ends, so a slow run pushes the next one later
                                        // instead of overlapping it.
                                        try {
                                            // check for ANRs every 500 ms
                                            ANRDetector.b.scheduleWithFixedDelay(
                                                ANRDetector.d, 0L, 500L, TimeUnit.MILLISECONDS)
                                        } catch (e: Throwable) {
                                            // Failures are passed to CrashShieldHandler.a instead
                                            // of propagating out of the callback.
                                            CrashShieldHandler.a(ANRDetector::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShieldHandler.a(
                                    ANRHandler::class.java, e)
                            }
                        }
                    }
                }
                return
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        (null as PurchasesOrchestrator.Companion?)!!.a(billingResult, list)
    }
}
