/*
 * An OkHttp interceptor that adds the app secret header to each request and retries failed I/O
 * with exponential back-off. It makes at most three attempts, sleeping 1 s after the first failure
 * and 2 s after the second. SSL handshake failures and exceptions that are not I/O errors
 * propagate at once.
 */
package com.syneno.retrofit

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

internal class RetryInterceptor(private val appSecret: String) : Interceptor {

    private val maxAttempts: Int = 3
    private val initialDelayMs: Long = 1000
    private val backoffMultiplier: Double = 2.0
    private val secretHeaderName: String = "app_secret"

    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            // The try expression yields the exception to retry on, while a successful proceed
            // returns from intercept directly.
            val lastException: IOException = try {
                val originalRequest: Request = chain.request()

                // The header call replaces any existing app_secret value instead of adding a
                // second one.
                val newRequest = originalRequest.newBuilder()
                    .header(secretHeaderName, appSecret)
                    .method(originalRequest.method, originalRequest.body)
                    .build()
                return chain.proceed(newRequest)
            } catch (e: TimeoutException) {
                IOException("TimeoutException wrapped", e)
            } catch (e: IOException) {
                // Only SSLHandshakeException escapes here; every other IOException, listed or not,
                // is retried.
                when (e) {
                    is SocketTimeoutException,
                    is ConnectException,
                    is UnknownHostException,
                    is EOFException -> e

                    is SSLHandshakeException -> throw e

                    else -> e
                }
            } catch (e: Exception) {
                throw e
            }

            attempt++
            if (attempt >= maxAttempts) {
                throw lastException
            }
            // Worked example: attempt 1 gives 1000 × 2^0 = 1000 ms and attempt 2 gives 2000 ms. A
            // third failure throws at the check above without sleeping.
            val delay = (initialDelayMs * Math.pow(backoffMultiplier, (attempt - 1).toDouble())).toLong()
            try {
                Thread.sleep(delay)
            } catch (interruptedException: InterruptedException) {
                // The interrupt flag is restored so callers still see it, and the loop gives up
                // with the last I/O error.
                Thread.currentThread().interrupt()
                throw lastException
            }
        }
    }
}
