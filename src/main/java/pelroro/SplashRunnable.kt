/*
 * Splash-screen runnable whose behaviour is chosen by mode. Mode 0 is a repeated step: it may show
 * a purchase dialog, reschedule scheduledLaunch on mainHandler, or move on through openNextScreen
 * or showAdOrStart, and it bumps retryCount on each pass. Any other mode makes the progress view
 * visible and animates it to currentProgress.
 */
package pelroro

import android.view.View
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.activity.SplashActivity

class SplashRunnable(val activity: SplashActivity, val mode : Int) : Runnable {
    override fun run() {
        activity.run {
            when (mode) {
                0 -> {
                    if (matchFound && retryCount > 14 && !isFirstTimePurchase) {
                        showBigPurchaseDialog(
                            SplashActivity::class.java.name
                        ) { purchased, _ ->
                            if (purchased) {
                                isFirstTimePurchase = true
                            }
                            mainHandler.postDelayed(
                                scheduledLaunch!!,
                                splashDuration.toLong()
                            )
                        }
                        // Set right after the dialog is requested, whatever the user chooses, so
                        // this branch's condition is false on any later pass.
                        isFirstTimePurchase = true
                    } else {
                        if (isNetworkValidated) {
                            // The value falls back to "rest" when the DAO or the stored value is
                            // null; any other value, without a match, shows the dialog instead of
                            // the normal flow.
                            val bigPurchase =
                                RoomDatabaseGst.getAppSettingsDao()?.getValue(140)
                                    ?: "rest"
                            if (bigPurchase != "rest" && !matchFound) {
                                showBigPurchaseDialog(
                                    SplashActivity::class.java.name
                                ) { purchased, _ ->
                                    if (purchased) {
                                        mainHandler.postDelayed(
                                            scheduledLaunch!!,
                                            splashDuration.toLong()
                                        )
                                    } else {
                                        showAdOrStart(true)
                                    }
                                }
                                // The early return below skips the increment at the end, so the
                                // counter is bumped here instead.
                                retryCount++
                                return
                            }
                        }
                        // Below maxRetries, an unvalidated network goes straight to the next
                        // screen at full progress, while a validated one retries after 250 ms;
                        // once retries run out, matchFound decides between the ad path and the
                        // next screen.
                        if (retryCount < maxRetries) {
                            if (!isNetworkValidated) {
                                currentProgress = 100
                                openNextScreen()
                            } else {
                                mainHandler.postDelayed(scheduledLaunch!!, 250)
                            }

                        } else if (!matchFound) {
                            showAdOrStart(true)
                        } else {
                            currentProgress = 100
                            openNextScreen()
                        }
                    }
                    // This shared counter drives both the 14-pass dialog threshold and
                    // maxRetries.
                    retryCount++
                }
                else -> {
                    if (binding.progressView.visibility != View.VISIBLE) {
                        binding.progressView.visibility = View.VISIBLE
                    }
                    binding.progressView.setProgressCompat(currentProgress, true)
                }
            }
        }
    }
}
