package pelroro

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.android.ump.FormError
import com.syneno.saveAppSetting
import com.syneno.snapcial.activity.SplashActivity

class ConsentCallback(
    private val activity: SplashActivity,
    private val initializeSdk: Boolean
) : ConsentForm.OnConsentFormDismissedListener, ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    /** The consent info is up to date: the form shows if it is required, and its dismissal goes on below. */
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, this)
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        onConsentFormDismissed(formError)
    }

    override fun onConsentFormDismissed(formError: FormError?) {

        var index = SplashActivity.DUMMY_INDEX

        // Runs whether or not formError is null. A null consentInformation is stored as "false",
        // because the result is compared with true.
        saveAppSetting(
            132,
            (activity
                .consentInformation
                ?.canRequestAds() == true).toString()
        )

        // Splash ads start whatever the consent result is, after the setting above has been saved.
        activity
            .startSplashAds(
                initializeSdk
            )

    }

}
