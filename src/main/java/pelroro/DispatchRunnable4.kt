/*
 * Runs one deferred call chosen by kind, casting target to the type that kind expects and passing
 * inReplyTo as the integer. Kind 1 clicks the collage holder's item container at that adapter
 * position. Kind 6 hands the view from the side sheet's p to its z, and the other kinds call a
 * routine of the cast type.
 */
package pelroro

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.applovin.impl.h2
import com.applovin.impl.sdk.i
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.sidesheet.SideSheetBehavior
import com.inmobi.media.A
import com.inmobi.media.E1
import com.inmobi.media.P1
import com.inmobi.media.Q5
import com.inmobi.media.X5
import com.syneno.collagelib.adapter.CollageHolder
import com.syneno.snapcial.databinding.ActivityCollageBinding

class DispatchRunnable4(
  val target: Any,
  val inReplyTo: Int,
  val kind: Int,
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> A.b(inReplyTo, target as E1)
      1 -> {
        val binding = target as ActivityCollageBinding
        // A position with no bound holder yields null, which fails the is check, so no click
        // happens.
        val view = binding.recyclerView9.findViewHolderForAdapterPosition(inReplyTo)
        if (view is CollageHolder) {
          view.binding.itemContainer.performClick()
        }
      }
      2 -> MaxAdPlacer.a(target as MaxAdPlacer, inReplyTo)
      3 -> P1.x(target as P1, inReplyTo)
      4 ->  Q5.a(target as Q5, inReplyTo)
      5 -> (target as ResourcesCompat.FontCallback).b(inReplyTo)
      6 -> {
        val behavior= target as SideSheetBehavior<*>
        val layout = behavior.p.get() as View?
        if (layout != null) {
          behavior.z(layout, inReplyTo, false)
        }
      }
      7 -> X5.a(target as X5, inReplyTo)
      8 -> com.applovin.impl.adview.a.r(target as com.applovin.impl.adview.a, inReplyTo)
      9 -> h2.f(target as h2, inReplyTo)
      else -> i.b(target as i.a, inReplyTo)
    }
  }

  /**
   * Takes its arguments in the reverse order and fixes the kind at 0.
   */
  constructor(value: Int, target: E1) : this(target, value, 0)
}
