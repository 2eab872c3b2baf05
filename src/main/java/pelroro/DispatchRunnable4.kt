package pelroro

import com.syneno.collagelib.adapter.CollageHolder
import com.syneno.snapcial.databinding.ActivityCollageBinding

/**
 * Deferred call where kind picks the target's type and method and inReplyTo is the integer passed
 * in. A target of the wrong type throws ClassCastException.
 */
class DispatchRunnable4(
  val target: Any,
  val inReplyTo: Int,
  val kind: Int,
) : Runnable {
  override fun run() {
    when (kind) {
      1 -> {
        val binding = target as ActivityCollageBinding
        // The holder is null or another type when that position isn't laid out, and then no click
        // is made.
        val view = binding.recyclerView9.findViewHolderForAdapterPosition(inReplyTo)
        if (view is CollageHolder) {
          view.binding.imageViewCollageIcon.performClick()
        }
      }
    }
  }
}
