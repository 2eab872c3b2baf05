/*
 * Runs an optional callback when invoked: modes 0 and 1 skip a null callback, while every other
 * mode uses `!!` and throws NullPointerException on null.
 */
package pelroro

class CallbackRunner(val mode: Int, val callback: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        if (mode == 0) {
            callback?.invoke()
        } else if (mode == 1) {
            callback?.invoke()
        } else if (mode == 2) {
            callback!!.invoke()
        } else if (mode == 3) {
            callback!!.invoke()
        } else if (mode == 4) {
            callback!!.invoke()
        } else if (mode == 5) {
            callback!!.invoke()
        } else {
            callback!!.invoke()
        }
    }
}
