package pelroro

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.syneno.saveAppSetting
import com.syneno.snapcial.activity.SplashActivity

class ConsentFormDismissedListener(
    private val `$this_startAdsConsent`: SplashActivity,
    private val `$initializeSDK`: Boolean
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {

        var index = SplashActivity.DUMMY_INDEX

        // Runs whether or not formError is null. A null consentInformation is stored as "false",
        // because the result is compared with true.
        saveAppSetting(
            132,
            (`$this_startAdsConsent`
                .consentInformation
                ?.canRequestAds() == true).toString()
        )

        // Splash ads start whatever the consent result is, after the setting above has been saved.
        `$this_startAdsConsent`
            .startSplashAds(
                `$initializeSDK`
            )

    }

}
