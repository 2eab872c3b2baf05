/*
 * Runs one of two actions, chosen by mode, as a Runnable. Mode 0 posts device details and a
 * session id to the Graph path "<value>/app_indexing_session", then stores whether the reply
 * enables app indexing in CodelessManager state. Any other mode passes value to
 * com.inmobi.media.r1.b.
 */
package pelroro

import android.os.Build
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray
import java.util.Locale

class AppIndexingTask(private val value: String, private val mode: Int) : Runnable {

	override fun run() {
		 // Only mode 0 makes the Graph request; every other mode value falls to the else branch.
		 when (mode) { 0-> { 
    // When CrashShieldHandler.b returns true for CodelessManager, the task does nothing.
    if (CrashShieldHandler.b(CodelessManager::class.java)) {
        return
    }
    try {
		val bundle = Bundle()
		val appContext = FacebookSdk.getApplicationContext()
		val attributionIdentifiers = AttributionIdentifiers.getAttributionIdentifiers(appContext)
	
		
		// extinfo is a JSON array of five strings in fixed order: device model, the result of a()
		// or empty, a constant "0", "1" or "0" from AppEventUtility.b, and the locale.
		val extInfoArray = JSONArray()
		extInfoArray.put(Build.MODEL ?: "")
		extInfoArray.put(attributionIdentifiers?.a() ?: "")

		extInfoArray.put("0")
		extInfoArray.put(if (AppEventUtility.b()) "1" else "0")

		// A null or failing configuration lookup falls back to the default locale, so the last
		// entry is always language_country, such as en_US.
		val locale: Locale? = try {
			FacebookSdk.getApplicationContext().resources.configuration.locale
		} catch (e: Exception) {
			null
		}
		extInfoArray.put((locale ?: Locale.getDefault()).let { "${it.language}_${it.country}" })

		val extInfo = extInfoArray.toString()
		bundle.putString("device_session_id", CodelessManager.a())
		bundle.putString("extinfo", extInfo)

		val graphPath = String.format(Locale.US, "%s/app_indexing_session", value)
		val response = GraphRequest(null, graphPath, bundle, HttpMethod.POST, null).c().b
		val indexingEnabled = CodelessManager.g
		// A missing reply and a missing or false is_app_indexing_enabled field both count as
		// disabled.
		val enabled = response != null && response.optBoolean("is_app_indexing_enabled", false)
		indexingEnabled.set(enabled)
		if (!CodelessManager.g.get()) {
			CodelessManager.e = null
		} else {
			val viewIndexer = CodelessManager.d
			viewIndexer?.c()
		}
		CodelessManager.h = false
		return
 
    } catch (th: Throwable) {
        // Any Throwable in the block goes to CrashShieldHandler.a instead of leaving run, so the
        // state updates above may be only partly done.
        CrashShieldHandler.a(CodelessManager::class.java, th)
    }


			} 
					else -> { 
	com.inmobi.media.r1.b(value)

			} 
					}
	}
}
