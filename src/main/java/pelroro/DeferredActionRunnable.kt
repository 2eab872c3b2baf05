/*
 * Runs one deferred action on a stored target, chosen by an integer kind. The actions are
 * rethrowing a fragment strict-mode violation, hiding a progress view behind the main scroll view,
 * cancelling a coroutine job, closing a stream quietly, marking a text editor fragment ready,
 * showing an out-of-memory toast, or clearing a back-press flag. Each kind casts the target to the
 * type it expects, so a mismatched target and kind fail with a ClassCastException at run time.
 */
package pelroro

import android.view.View
import android.widget.Toast

import androidx.fragment.app.strictmode.Violation

import com.airbnb.lottie.utils.Utils
import com.syneno.SpiralRoot
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.textmodule.OpenTextEditorFragment

import java.io.InputStream

import kotlinx.coroutines.Job

public class DeferredActionRunnable constructor(public val target: Any?, public val kind: Int) : Runnable {

    /**
     * The name is not stored. The violation becomes the target with kind 1, so running this
     * rethrows it.
     */
    public constructor(name: String, violation: Violation) : this(violation, 1)

    public override fun run() {
        val target = this.target
        when (this.kind) {
            1 -> throw target as Violation

            3 -> {
                val activity = target as HomeActivity
                activity.binding.progress.visibility = View.GONE
                activity.binding.mainScreenScroll.visibility = View.VISIBLE
            }

            // A null target is allowed here and does nothing.
            11 -> (target as Job?)?.cancel(null)

            12 -> Utils.closeQuietly(target as InputStream)

            22 -> {
                (target as OpenTextEditorFragment).isReady = true
            }

            28 -> {
                val activity = target as SpiralEffectEditorActivity
                Toast.makeText(activity, "Out Of Memory Error", Toast.LENGTH_LONG).show()
            }

            else -> {
                (target as SpiralRoot).isBackPressedOnce = false
            }
        }
    }
}
