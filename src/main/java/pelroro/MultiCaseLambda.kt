/*
 * Bundles four zero-argument actions in one class, picked by caseIndex, casting first, second and
 * third to each case's types. Cases 0 and 2 handle certificates; the others run side effects and
 * return Unit.
 */
package pelroro

import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.view.ViewGroup

import androidx.fragment.app.h
import androidx.work.Logger
import androidx.work.impl.constraints.WorkConstraintsTrackerKt
import androidx.work.impl.constraints.c

import java.security.cert.Certificate
import java.security.cert.X509Certificate

import kotlin.jvm.internal.Lambda

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.tls.CertificateChainCleaner

class MultiCaseLambda(
    private val caseIndex: Int, private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            // If the pinner's b is non-null, its a gets the string in third and the list in
            // second; otherwise second is kept, and every element must be an X509Certificate.
            0 -> (first as CertificatePinner).b.let { certificateChainCleaner: CertificateChainCleaner? -> if (certificateChainCleaner != null) certificateChainCleaner.a(third as String, second as List<Certificate>) else second as List<Certificate> }
                    .map {
                        certificate -> certificate as X509Certificate
                    }
            1 -> {
                (first as h).f.e(second as ViewGroup, third)
                Unit
            }

            2 -> {
                // Unlike case 0, this case requires b to be non-null, or !! throws
                // NullPointerException.
                val certificateChainCleaner = (first as CertificatePinner).b!!
                val certificates = (second as Handshake).a()
                certificateChainCleaner.a((third as Address).i.d, certificates)
            }
            else -> {
                val networkRequest = first as NetworkRequest
                val connectivityManager = second as ConnectivityManager
                val networkCallback = third as c
                // The lock on c.b guards the shared c.c, and the callback is unregistered only
                // once the last request is removed.
                synchronized(c.b) {
                    c.c.remove(networkRequest)
                    if (c.c.isEmpty()) {
                        Logger.a()
                        WorkConstraintsTrackerKt.a
                        connectivityManager.unregisterNetworkCallback(networkCallback)
                    }
                }
                Unit
            }
        }
    }
}
