/*
 * Registers the splash activity as the customer-info listener on the shared Purchases instance,
 * then branches on app setting 55. If that setting starts with "http", it syncs nine ad placements
 * and hands control to checkProVersion with the progress left at 25. Otherwise progress is set to
 * 25 and startup continues by consent check or by the startup coroutine, depending on network
 * state.
 */
package pelroro

import com.syneno.checkProVersion
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.jobs.syncPlacement
import com.syneno.snapcial.activity.SplashActivity
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.CoroutineScope

class SplashProCheckLambda(
	private val activity: SplashActivity,
) : suspend (CoroutineScope) -> Unit {
	override suspend operator fun invoke(scope: CoroutineScope) {
		val purchases = Purchases.sharedInstance
		purchases.updatedCustomerInfoListener = activity
		activity.updateProgress(20)
		// A missing DAO or a missing value both become "", which skips the whole URL branch.
		val appSettings = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
		if (appSettings != "") {
			val proVersionKey = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
			// The prefix test is case-sensitive, so "HTTP..." falls through to the normal start.
			val isProURL = if (proVersionKey.startsWith("http")) true else false
			if (isProURL) {
				syncPlacement("Inter_Splash")
				syncPlacement("Appopen_Splash")
				syncPlacement("Inter_Second_Splash")
				syncPlacement("Inter_Exit")
				syncPlacement("Native_Home")
				syncPlacement("Inter_Back")
				syncPlacement("Inter_Timer")
				syncPlacement("Inter_Select")
				syncPlacement("Inter_Save")
				checkProVersion(SplashActivityCallback(activity, 1))
				activity.updateProgress(25)
				// Returns early so the consent or startup path below is not also started;
				// SplashActivityCallback takes over from here.
				return
			}
		}
		activity.updateProgress(25)
		// Reached for an empty or non-URL setting.
		if (activity.isNetworkValidated) {
			SplashActivity.Companion.checkConsentAndStart(activity, true)
		} else {
			activity.launchStartupCoroutine()
		}
	}
}
