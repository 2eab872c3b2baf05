package pelroro

import com.google.android.gms.tasks.OnFailureListener

/**
 * Shared implementation of several callback interfaces; [kind] selects what each callback does.
 * App code uses it only as an OnFailureListener (kind 2); the library interfaces it also served
 * are not built (see dispatcher-branches).
 */
class MultiTypeHandler(val kind: Int) : OnFailureListener {

    // OnFailureListener: failures are ignored
    override fun onFailure(e: Exception) {
    }
}
