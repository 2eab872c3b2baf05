package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Wraps the "clever-counter" preferences file; each instance opens it at most once.
 */
class CounterStorage(val context: Context) 
{
	private val prefsName = "clever-counter"
    
	// Opened lazily on first access
	private val lazyPreferences: SharedPreferences by lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

	// Expose preferences for internal use
	fun getPreferences(): SharedPreferences 
	{
		return lazyPreferences
	}
}
