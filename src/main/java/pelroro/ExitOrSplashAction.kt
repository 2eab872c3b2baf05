/*
 * Runs one of two paths, chosen by caseIndex. With 0 it finishes a BackgroundEffectEditorActivity
 * and, if launchJob is set, cancels that activity's job. Any other value treats target as a
 * SplashActivity and marks a restore in progress. It then decides whether the device counts as an
 * emulator, using build tags, known su locations, a which su probe and build-property checks. A
 * flagged device gets DialogIsEmulatorFragment. Otherwise the developer-settings flag and a stored
 * setting choose between launchStartupCoroutine, SplashStartupTask and openNextScreen.
 */
package pelroro

import android.os.Build
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import com.syneno.SpiralRoot
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.activity.SplashActivity
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.fragment.DialogIsEmulatorFragment
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.launch

class ExitOrSplashAction(
    private val target: SpiralRoot,
    private val launchJob: Boolean,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // The cast throws ClassCastException if caseIndex 0 is paired with a SpiralRoot of
                // another type.
                val activity = target as BackgroundEffectEditorActivity
                activity.finish()
                // The activity is finished first; job.cancel() runs only when launchJob is set and
                // a job exists.
                if (launchJob) {
                    val job = activity.job
                    if (job != null) {
                        job.cancel()
                    }
                }
            }

            else -> {
                // Every caseIndex other than 0 lands here, so target must be a SplashActivity or
                // the cast throws.
                val splashActivity = target as SplashActivity
                if (!splashActivity.isRestoreInProgress) {
                    splashActivity.isRestoreInProgress = true
                }
                val fingerprint = Build.FINGERPRINT
                val model = Build.MODEL
                // Build properties typical for emulators
                val checks = arrayOf(
                    fingerprint.contains("generic", false),
                    fingerprint.contains("unknown", false),
                    model.contains("google_sdk", false),
                    model.contains("Emulator", false),
                    model.contains("Android SDK built for x86", false)
                )
                val listChecks = checks.toList()
                val tags = Build.TAGS
                val isEmulator: Boolean
                // The checks run in a fixed order: test-keys in TAGS, then any listed su file,
                // then the which probe, and only last the build-property checks. The first
                // positive check sets isEmulator to true and skips the rest.
                if (tags == null || !tags.contains("test-keys", false)) {
                    // Known locations of the su binary on rooted devices
                    val paths = (
                        arrayOf(
                            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
                            "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su",
                            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"
                        )
                    )
                    if (!paths.any { FileExistenceChecker.exists(it) }) {
                        var hasSu: Boolean
                        var process: Process? = null
                        try {
                            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                            // Any output line from which counts as su being present. A failure to
                            // start the process or read from it counts as absent, and the process
                            // is destroyed on both paths.
                            hasSu = BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
                            process.destroy()
                        } catch (_: Throwable) {
                            hasSu = false
                            process?.destroy()
                        }
                        // Example: with no test-keys, no su file, no which output and a
                        // fingerprint containing "generic", isEmulator becomes true through
                        // listChecks.
                        isEmulator = if (hasSu) true else listChecks.any { it == true }
                    } else {
                        isEmulator = true
                    }
                } else {
                    isEmulator = true
                }
                if (isEmulator) {
                    val followUp = SplashActions(splashActivity, 5)
                    try {
                        // The dialog is shown only while the activity is neither finishing nor
                        // destroyed. Any exception from building or showing it is caught and
                        // ignored, so this branch then takes no further step.
                        if (!splashActivity.isFinishing && !splashActivity.isDestroyed) {
                            val dialog = DialogIsEmulatorFragment()
                            val fm = splashActivity.supportFragmentManager
                            dialog.callback = CallbackRunner(4, followUp)
                            dialog.setStyle(2, 0)
                            dialog.show(fm, "DialogIsEmulatorFragment")
                        }
                    } catch (_: Exception) {
                    }
                } else if (Settings.Secure.getInt(
                        splashActivity.contentResolver,
                        "development_settings_enabled",
                        0
                    ) == 1
                ) {
                    val dao = RoomDatabaseGst.getAppSettingsDao()
                    val first = dao?.getValue(55) ?: ""
                    val value: String
                    // The setting is read twice. launchStartupCoroutine runs only when the first
                    // read is non-empty and the second contains "http"; every other case falls
                    // through to the launchJob choice below.
                    if (first != "") {
                        val dao2 = RoomDatabaseGst.getAppSettingsDao()
                        value = dao2?.getValue(55) ?: ""
                        if (value.contains("http", false)) {
                            splashActivity.launchStartupCoroutine()
                            return
                        }
                    }
                    // launchJob chooses between running SplashStartupTask in the activity's
                    // lifecycleScope, which is cancelled when the lifecycle is destroyed, and
                    // calling openNextScreen directly.
                    if (launchJob) {
                        splashActivity.lifecycleScope.launch {
                            SplashStartupTask(splashActivity).run()
                        }
                    } else {
                        splashActivity.openNextScreen()
                    }
                } else {
                    splashActivity.launchStartupCoroutine()
                }
            }
        }
    }
}
