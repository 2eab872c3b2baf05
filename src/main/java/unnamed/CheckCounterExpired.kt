package unnamed

import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckCounterExpired(private val storage: CounterStorage, private val key: String) {

	/**
	 * Returns true while still inside the window, false when there is no window or no stored time,
	 * and null on any exception.
	 */
	suspend operator fun invoke(): Boolean? {
		try {
			// Fetch the remote expiry setting
			val expireMobile = withContext(Dispatchers.IO) { FetchExpireMobile(key)() } ?: return false
			
			// Ensure the storedTimestamp is non-null and valid
			val storedTimestamp = storage.getPreferences().getString("clever-counter-$key", null) ?: return false
			val storedTime = storedTimestamp.toLongOrNull() ?: return false
			val calendar = Calendar.getInstance()
			calendar.time = Date(storedTime.toLong())
			
			// Handle ExpireMobile for hours and minutes
			val expireMobileTime = expireMobile
			val hours = expireMobileTime.toInt() // Extract hour part
			// Fractional hours become minutes: 1.5 gives 1 hour 30 minutes, 2.75 gives 2 hours 45
			// minutes; 0.999 gives 0 hours 60 minutes.
			val minutes = Math.round((expireMobileTime - hours.toDouble()) * 60).toInt() // Convert the decimal part to minutes
	
			// Add hours and minutes to the calendar
			calendar.add(Calendar.HOUR, hours) // Add hours
			calendar.add(Calendar.MINUTE, minutes) // Add minutes
		
			// Get the updated time
			val expirationTime = calendar.time.time
	
			// Compare with the current time
			val currentTime = Date().time
			return currentTime < expirationTime
		} catch (e: Exception) {
			// Any failure yields no result
		}
		return null
	}
}
