/*
 * Wraps a (Boolean, String) callback. Before forwarding, it dismisses the root's loading dialog
 * and resets the window's system UI flags. Both mode branches run the same steps.
 */
package pelroro

import com.syneno.SpiralRoot

class DialogDismissCallback(
    val root: SpiralRoot,
    val callback: (Boolean, String) -> Unit,
    val mode: Int,
) : Function2<Boolean, String, Unit> {
    override fun invoke(flag: Boolean, tag: String) {
        when (mode) {
            0 -> {
                // The safe call skips dismissal when there is no loading dialog.
                // dismissAllowingStateLoss does not throw if the activity's state has already been
                // saved.
                root.loadingDialog?.dismissAllowingStateLoss()
                val decorView = root.window.decorView
                // immersive sticky fullscreen, hidden navigation, light status bar
                decorView.systemUiVisibility = 14086
                // The callback runs last, after the dialog and window flags are handled, and
                // receives its arguments unchanged.
                callback(flag, tag)
            }

            else -> {
                root.loadingDialog?.dismissAllowingStateLoss()
                val decorView = root.window.decorView
                // immersive sticky fullscreen, hidden navigation, light status bar
                decorView.systemUiVisibility = 14086
                callback(flag, tag)
            }
        }
    }
}
