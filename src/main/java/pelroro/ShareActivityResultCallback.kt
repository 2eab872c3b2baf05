/*
 * Handles an activity result only when it matches the AppCall held in AppCall.e, by call id and
 * request code. It then resets that state, deletes the attachment directory for the call, and
 * reports to the share result processor through a, b or c. Every protocol read is wrapped so a
 * throwable goes to CrashShieldHandler and counts as no data. Returns true only when the result
 * was claimed.
 */
package pelroro

import android.content.Intent
import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.FacebookOperationCanceledException
import com.facebook.internal.AppCall
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.NativeAppCallAttachmentStore
import com.facebook.internal.NativeProtocol
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.share.internal.`ShareInternalUtility$getShareResultProcessor$1`

class ShareActivityResultCallback(private val requestCode: Int) : CallbackManagerImpl.Callback {
    override fun a(resultCode: Int, data: Intent?): Boolean {
        val resultProcessor = `ShareInternalUtility$getShareResultProcessor$1`()
        val callId = NativeProtocol.i(data)

        // A null callId, a mismatched id or request code, or a skipped CrashShieldHandler check
        // all yield null, and the method then returns false.
        val appCall = callId?.let {
            synchronized(AppCall.d) {
                val current = if (!CrashShieldHandler.b(AppCall::class.java)) {
                    try {
                        AppCall.e
                    } catch (t: Throwable) {
                        CrashShieldHandler.a(AppCall::class.java, t)
                        null
                    }
                } else {
                    null
                }
                if (current != null && current.a() == callId && current.b() == requestCode) {
                    // The reset happens while the lock on AppCall.d is still held, before the
                    // match is returned.
                    AppCall.d.a(null)
                    current
                } else null
            }
        }

        return if (appCall != null) {
            val callId = appCall.a()

            val file = NativeAppCallAttachmentStore.d(callId, false)
            // deleteRecursively reports failure through its ignored return value rather than by
            // throwing.
            file?.deleteRecursively()

            val exception: FacebookException? = if (data != null) {
                var bundle: Bundle? = null
                if (!CrashShieldHandler.b(NativeProtocol::class.java)) {
                    try {
                        if (NativeProtocol.o(data)) {
                            val bridgeArgs = NativeProtocol.h(data)
                            // The error bundle comes from the bridge args when they exist, and
                            // from the intent extras otherwise.
                            bundle = if (bridgeArgs != null) bridgeArgs.getBundle("error") else data.extras
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.a(NativeProtocol::class.java, t)
                        bundle = null
                    }
                }
                NativeProtocol.j(bundle)
            } else {
                null
            }

            when {
                exception != null -> {
                    // A cancellation is passed to a with only the call. Any other exception goes
                    // to b together with the exception.
                    if (exception is FacebookOperationCanceledException) {
                        resultProcessor.a(appCall)
                    } else {
                        resultProcessor.b(appCall, exception)
                    }
                }

                else -> {
                    var results: Bundle? = null
                    if (data != null && !CrashShieldHandler.b(NativeProtocol::class.java)) {
                        try {
                            val protocolVersion = NativeProtocol.n(data)
                            val extras = data.extras
                            // When p accepts the protocol version, results are taken from the
                            // nested RESULT_ARGS bundle. Otherwise the whole extras bundle is
                            // used. A throwable leaves results null, and c still runs with that
                            // null.
                            results = if (NativeProtocol.p(protocolVersion) && extras != null) {
                                extras.getBundle("com.facebook.platform.protocol.RESULT_ARGS")
                            } else {
                                extras
                            }
                        } catch (t: Throwable) {
                            CrashShieldHandler.a(NativeProtocol::class.java, t)
                        }
                    }
                    resultProcessor.c(appCall, results)
                }
            }
            true
        } else false
    }

}
