/*
 * Runs one of four actions on a target and an argument that are cast without checks, so wrong
 * types throw ClassCastException. Action 7 passes a typeface to a font callback. Action 9 hides a
 * spiral row's loading view and turns off selection on its adapter. Action 10 moves one pending
 * spiral entry into downloadedIds and switches the editor between its pro and normal layouts.
 * Action 11 cancels the rewarded ad on the root and shows a backup one; any other number does
 * nothing.
 */
package pelroro

import android.graphics.Typeface
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.syneno.SpiralRoot
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.showRewardedBackUp
import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.backgroundremover.adapter.SpiralAdapter
import com.syneno.snapcial.backgroundremover.adapter.downloadedIds
import com.syneno.snapcial.backgroundremover.adapter.spiralMapB
import com.syneno.snapcial.backgroundremover.effects.SpiralDataFragment
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.databinding.RowSpiralBinding
import com.syneno.snapcial.snapcialads.RewardedListener

// Runs one of several posted actions, chosen by its action number.
class DispatchRunnable6(val action: Int, val target: Any?, val argument: Any?) : Runnable {
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (this.action) {
      7 -> (this.target as ResourcesCompat.FontCallback).onFontRetrieved(this.argument as Typeface)
      9 -> {
        val binding = this.target as RowSpiralBinding
        val adapter = this.argument as SpiralAdapter
        binding.loadingView.visibility = View.GONE
        adapter.selectionEnabled = false
      }
      10 -> {
        val activity = this.target as SpiralEffectEditorActivity
        if (activity.getBinding().viewPager.adapter != null) {
          val pagerAdapter = activity.getBinding().viewPager.adapter as BackgroundPagerAdapter
          // Page 0 is skipped; any other page is assumed to hold a SpiralDataFragment at the same
          // index in fragments.
          if (activity.getBinding().viewPager.currentItem != 0) {
            val spiralDataFragment =
                pagerAdapter.fragments[activity.getBinding().viewPager.currentItem] as SpiralDataFragment
            if (spiralDataFragment.binding!!.layoutList.adapter != null) {
              val spiralAdapter = spiralDataFragment.binding!!.layoutList.adapter as SpiralAdapter
              val spiralList = spiralAdapter.spiralList
              val size = spiralList.size
              // The loop stops at the first item whose spiralMapB flag is true, so later true
              // flags stay pending for a later run.
              for (index in 0 until size) {
                if (spiralMapB.containsKey((spiralList[index] as CategoryDataTable).id)) {
                  val value = spiralMapB[(spiralList[index] as CategoryDataTable).id]
                  if (value == true) {
                    spiralMapB[(spiralList[index] as CategoryDataTable).id] = false
                    downloadedIds[(spiralList[index] as CategoryDataTable).id] = true
                    spiralAdapter.notifyItemChanged(index)
                    break
                  }
                }
              }
            }
          }
        }
        // Unless setting 133 is stored as "true", premium items show the pro layout.
        val dao = RoomDatabaseGst.getAppSettingsDao()
        // A missing setting counts as "false". toBoolean accepts only "true", in any case, so any
        // other stored text still leads to the premium check.
        val setting = dao.getValue(133) ?: "false"
        if (!setting.toBoolean()) {
          val table = this.argument as CategoryDataTable
          if (table.premium == 1 || table.proPremium == 1) {
            activity.getBinding().proLayout.visibility = View.VISIBLE
            activity.getBinding().normalLayout.visibility = View.GONE
            // Returning here stops the last two lines from putting back the normal layout.
            return
          }
        }
        // This runs when the setting is true or when neither premium flag equals 1; for example,
        // premium 0 with proPremium 0 shows the normal layout.
        activity.getBinding().proLayout.visibility = View.GONE
        activity.getBinding().normalLayout.visibility = View.VISIBLE
      }
      11 -> {
        val root = this.target as SpiralRoot
        val listener = this.argument as RewardedListener
        // The cancel flag is set before the backup ad is shown, and the caller's listener is
        // wrapped in RewardFailureCallback.
        root.isAdCancelled = true
        showRewardedBackUp(root, RewardFailureCallback(listener, 0))
      }
  }
}
}
