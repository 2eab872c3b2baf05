/*
 * Builds an ApiClient for a base URL, but only when the app context reports a validated internet
 * connection and the URL starts with "http"; otherwise it returns null. The client turns JSON to
 * and from Gson leniently and posts callbacks to the main looper. Its OkHttp client carries
 * timeouts and a RetryInterceptor that stamps app setting 1 onto each request as a secret. A
 * failure while building also yields null, so every caller must handle a missing client.
 */
package com.syneno.retrofit

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.google.gson.GsonBuilder
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.instance
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

fun createApiClient(
    baseUrl: String
): ApiClient? {

    // Both capabilities must be present, so a network that is up but not validated, such as one
    // behind a captive portal, counts as offline.
    fun haveMinimumConnection(
        context: Context
    ): Boolean {

        // A missing service or no active network makes the check false instead of throwing.
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as? ConnectivityManager
                ?: return false

        val caps =
            cm.getNetworkCapabilities(cm.activeNetwork)
                ?: return false

        val requiredCapabilities = listOf(
            NetworkCapabilities.NET_CAPABILITY_INTERNET,
            NetworkCapabilities.NET_CAPABILITY_VALIDATED
        )

        return requiredCapabilities.all {
            caps.hasCapability(it)
        }
    }

    // A null instance also yields null. The prefix test admits both http and https, and an empty
    // setting string fails here before any builder runs.
    return if (
        instance?.let { haveMinimumConnection(it) } == true &&
        baseUrl.startsWith("http")
    ) {
        try {
            // Configured but never added to the client
            HttpLoggingInterceptor { }
                .apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
            // The secret is read once, at build time, so a changed setting only reaches clients
            // built later; a missing DAO or value sends an empty header. The callTimeout spans the
            // whole call, with the interceptor's retries and sleeps included, so all attempts
            // together are bounded by 30 s.
            Retrofit.Builder()
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder()
                            .setLenient()
                            .create()
                    )
                )
                .baseUrl(baseUrl)
                // Answers on the main thread, as Retrofit does on a device (callbacks touch views).
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .callFactory(
                    OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .callTimeout(30, TimeUnit.SECONDS)
                        .addInterceptor(
                            RetryInterceptor(
                                RoomDatabaseGst.getAppSettingsDao()
                                    ?.getValue(1)
                                    .orEmpty()
                            )
                        )
                        .build()
                )
                .build()
                .create(ApiClient::class.java)
        } catch (e: Exception) {
            // Any exception while building, for example a base URL that Retrofit rejects, ends in
            // null, the same result as being offline.
            null
        }
    } else {
        null
    }
}

/** The client for the calls that name their job in "event_name": their address is setting 56. */
fun defaultApiClient(): ApiClient? =
    createApiClient(RoomDatabaseGst.getAppSettingsDao().getValue(56).orEmpty())
