/*
 * Runs the splash screen's last startup steps in order: configures the Facebook SDK from stored
 * settings, sets progress to 100, starts app-open ad handling and requests the "Inter_Timer"
 * interstitial. It then sends Mixpanel events, opens the home or language screen in a fresh task
 * and closes the splash.
 */
package pelroro

import android.app.Application
import android.content.Intent
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.syneno.event.sendMixpanelEvent
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.getCountryCode
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.VApp
import com.syneno.snapcial.activity.LanguageActivity
import com.syneno.snapcial.activity.SplashActivity
import com.syneno.snapcial.instance
import com.syneno.snapcial.startUrlCheck
import com.syneno.snapcial.snapcialads.AppOpenManager
import org.json.JSONObject

suspend fun SplashActivity.initComponents() {
    // The Facebook SDK is set up only when both the app id and the client token are present
    val facebookAppId = RoomDatabaseGst.getAppSettingsDao()?.getValue(119) ?: "YOUR_FACEBOOK_APP_ID"
    if (facebookAppId.isNotEmpty()) {
        val facebookClientToken =
            RoomDatabaseGst.getAppSettingsDao()?.getValue(120) ?: "YOUR_FACEBOOK_CLIENT_TOKEN"
        if (facebookClientToken.isNotEmpty()) {
            // The id and token are read again from settings and handed to the SDK before
            // sdkInitialize, so initialization runs with them.
            val applicationId = RoomDatabaseGst.getAppSettingsDao()?.getValue(119) ?: "YOUR_FACEBOOK_APP_ID"
            FacebookSdk.setApplicationId(applicationId)
            FacebookSdk.setClientToken(RoomDatabaseGst.getAppSettingsDao()?.getValue(120) ?: "YOUR_FACEBOOK_CLIENT_TOKEN")
            FacebookSdk.sdkInitialize(this)
            FacebookSdk.fullyInitialize()
            // Enables the auto-init setting and stores it
            FacebookSdk.setAutoInitEnabled(true)
            // The cast throws ClassCastException if the SDK's context is not an Application.
            val application = FacebookSdk.getApplicationContext() as Application
            AppEventsLogger.activateApp(application, FacebookSdk.getApplicationId())
            // Debug warnings come on too whenever debug info is already on.
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
            AppEventsLogger.newLogger(this).applicationId
        }
    }

    this.updateProgress(100)

    instance?.let {
        AppOpenManager(it)
    }

    instance?.showInterstitialAd("Inter_Timer")

    // A missing setting counts as false, and toBoolean is true only for "true" in any letter case.
    val isPremiumUser = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false

    if (!isNetworkValidated) {
        val params = JSONObject()
        params.put("is_pro", isPremiumUser)
        sendMixpanelEvent(this, params, "offline_user")
    }

    // closeSource is compared with the text "null", so a value such as "home" sends "splash_home"
    // and the literal "null" sends nothing.
    if (closeSource != "null") {
        sendMixpanelEvent(
            this,
            JSONObject().apply {
                put(
                    "country",
                    instance?.getCountryCode()?.trim()?.lowercase() ?: "us"
                )
            },
            "splash_${closeSource}"
        )
    }

    val isPro = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false

    val params = JSONObject().apply {
        // The country code is trimmed and lowercased, so " IN " becomes "in", and "us" is used
        // when there is no instance or code.
        put("country", instance?.getCountryCode()?.trim()?.lowercase() ?: "us") // Default region
        put("is_pro", isPro)
    }

    sendMixpanelEvent(this, params, "splash_view")

    val value = RoomDatabaseGst.getAppSettingsDao()?.getValue(130)?.toBoolean() ?: false
    // A true setting goes straight to HomeActivity and anything else goes to LanguageActivity.
    // Both intents clear the current task, so back cannot return to the splash.
    if (value) {
        if (instance != null) {
            VApp.startUrlCheck()
        }
        startActivity(
            Intent(this, HomeActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        )
    } else {
        startActivity(
            Intent(this, LanguageActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        )
    }
    finish()

}
