/*
 * Loads a portrait app-open ad as soon as the splash is created and shows it the moment it loads.
 * Dismissing the ad, or failing to show it, only pops a "Finish" toast, and the activity is not
 * finished. If the load fails nothing happens, and the splash layout simply stays on screen.
 */
package com.syneno.snapcial.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.syneno.snapcial.R

class ExtraSplashActivity : AppCompatActivity() {

    private var appOpenAd: AppOpenAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_extra_splash)
        val request: AdRequest = AdRequest.Builder().build()
        val adUnitId = "YOUR_APP_OPEN_AD_UNIT_ID"

        AppOpenAd.load(
            this,
            adUnitId,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    // The full-screen callback is attached before show(), so dismissal and show
                    // failures reach it.
                    ad.fullScreenContentCallback = object :
                        FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            Toast.makeText(this@ExtraSplashActivity, "Finish", Toast.LENGTH_SHORT)
                                .show()

                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Toast.makeText(this@ExtraSplashActivity, "Finish", Toast.LENGTH_SHORT)
                                .show()

                        }
                    }
                    // appOpenAd was assigned two lines above, so the !! cannot throw here. The ad
                    // is shown immediately from the load callback.
                    appOpenAd!!.show(this@ExtraSplashActivity)


                }

                // On a failed load, appOpenAd stays null and no fallback runs.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                }
            }
        )


    }
}
