/*
 * Success listener for a Play services Task. Type 0 passes the result straight to callback, and
 * any other type hands callback and result to e1.a.
 */
package pelroro

import com.google.android.gms.tasks.OnSuccessListener

class snapcialoncompleteListener(val type: Int, val callback: (Any?) -> Unit) :
    OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        when (type) {
            0 -> callback(result)
            else -> com.inmobi.media.e1.a(callback, result)
        }
    }
}
