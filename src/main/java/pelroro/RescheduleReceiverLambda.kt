/*
 * Enables or disables WorkManager's RescheduleReceiver component in the package manager, following
 * the enabled argument.
 */
package pelroro

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.utils.PackageManagerHelper

internal class RescheduleReceiverLambda(private val context: Context) {
    suspend operator fun invoke(enabled: Boolean) {
        PackageManagerHelper.setComponentEnabled(context, RescheduleReceiver::class.java, enabled)
    }
}
