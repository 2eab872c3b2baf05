package pelroro

import android.content.Intent
import android.provider.Settings
import com.syneno.SpiralRoot

/**
 * Runs one of several one-argument actions, chosen by kind.
 */
class SwitchedFunction(private val owner: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            24 -> {
                // The developer-options dialog's button opens the developer settings; coming back
                // checks them again (SpiralRootCallback kind 0).
                val root = owner as SpiralRoot
                root.startActivityLauncher.launch(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
            }
        }
        return Unit
    }
}
