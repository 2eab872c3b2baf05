/*
 * Runnable that passes the fragment to operation.c when run. Type 0 and every other type take the
 * same steps, and the toString call runs only when verbose logging is enabled for the
 * FragmentManager tag.
 */
package pelroro

import android.util.Log

import androidx.fragment.app.SpecialEffectsController

class FragmentOperationRunner(
    val operation: SpecialEffectsController.Operation,
    val fragment: androidx.fragment.app.h,
    val type: Int
) : Runnable {
    override fun run() {
        if(type == 0) {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                operation.toString()
            }
            operation.c(fragment)
        }else {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                operation.toString()
            }
            operation.c(fragment)
        }
    }
}
