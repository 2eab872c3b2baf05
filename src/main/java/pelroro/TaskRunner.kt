/*
 * Each id branch casts owner to the one type it expects, so a mismatched owner throws
 * ClassCastException. It then does one short action: finishing an activity, forwarding a Runnable
 * or Callable, opening the discover screen, or requesting a permission. invoke returns whatever
 * that branch yields.
 */
package pelroro

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.syneno.SpiralRoot
import com.syneno.imagesavelib.MyPhotos
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.activity.HomeFragment
import com.syneno.snapcial.activity.LanguageActivity
import com.syneno.snapcial.activity.PrivacyPolicyActivity
import com.syneno.snapcial.activity.TermOfUseActivity
import com.syneno.snapcial.fragment.HomeTagFragment
import com.syneno.snapcial.textmodule.OpenTextEditorFragment
import java.util.concurrent.Callable
import kotlin.time.AbstractLongTimeSource

// Runs one of several small deferred actions on [owner], selected by [id].
class TaskRunner(
    private val owner: Any,
    private val id: Int
) : Function0<Any?> {

    /**
     * Any id not listed runs nothing and returns Unit.
     */
    override fun invoke(): Any? = when (id) {
        // Id 0 only checks the cast and returns 0L.
        0 -> {
            owner as AbstractLongTimeSource

            0L
        }

        // Returns an iterator over the array instead of running anything.
        3 -> (owner as Array<*>).iterator()
        5 -> {
            val baseFragment = owner as HomeTagFragment

            val bundle = Bundle()
            val args = baseFragment.arguments

            // Passes on the fragment's "tag" argument (null if absent) under the same "tag" key
            // that DiscoverTabsSetup reads to pick its tab.
            val tagTitle = args?.getString("tag")
            bundle.putString("tag", tagTitle)

            (baseFragment.activity as HomeActivity)
                .openFragment(HomeFragment.DISCOVER, bundle)
            Unit
        }

        6 -> {
            val activity = owner as LanguageActivity

            // With CLEAR_TOP, an existing HomeActivity in the task is brought forward and the
            // activities above it are removed. The language screen then finishes itself.
            activity.startActivity(
                Intent(activity, HomeActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )

            activity.finish()
        }

        7 -> {
            val photos = owner as MyPhotos

            // Reports cancellation to the caller, with a "back" extra set to true.
            photos.setResult(
                Activity.RESULT_CANCELED,
                Intent().putExtra("back", true)
            )
            photos.finish()
        }

        8 -> {
            val fragment = owner as OpenTextEditorFragment

            // Returns the system InputMethodManager for the fragment's context.
            fragment.context?.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        }

        10 -> {
            val activity = owner as PrivacyPolicyActivity
            activity.finish()
        }


        // Ids 11 and 12 run the wrapped callback on the calling thread. Id 12 returns the
        // Callable's result.
        11 -> {
            val runnable = owner as Runnable
            runnable.run()
        }

        12 -> {
            val callable = owner as Callable<*>
            callable.call()
        }

        17 -> {
            val activity = owner as SpiralRoot

            val names = arrayOf(
                Manifest.permission.POST_NOTIFICATIONS
            )

            // 11111 is the request code that comes back with the permission result.
            activity.requestPermissions(names, 11111)
        }

        18 -> {
            val activity = owner as TermOfUseActivity
            activity.finish()
        }

        else -> Unit
    }
}
