/*
 * Acts as a callback whose behaviour is fixed by kind at construction. Kind 0 starts an ads job.
 * Kind 1 sends a menu action to saving, a purchase dialog or an interstitial-backed editor action.
 * Other kinds fill the sticker pager: they prepend a built-in sticker set, install an
 * AssetPagerAdapter, attach tab titles and then reopen the page for activity.selectedId. Every
 * branch reads and writes state on the activity, so the callback must run while the activity's
 * views exist.
 */
package pelroro

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.android.material.tabs.TabLayoutMediator
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.Sticker
import com.syneno.model.Data
import com.syneno.snapcial.instance
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.template.adapter.AssetPagerAdapter
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * kind 0 expects a Boolean, kind 1 a String, and any other kind an ArrayList<Sticker>.
 */
class BackgroundEditorCallback(
  private val activity: BackgroundEffectEditorActivity,
  private val kind: Int
) : Function1<Any?, Any?> {

  override fun invoke(args: Any?): Any? {
    when (kind) {
      0 -> {
        val fromEditor = args as Boolean

        // lifecycleScope ties the job to the activity, so the job is cancelled when the activity
        // is destroyed.
        activity.lifecycleScope.launch {
          BackgroundEditorAdsJob(this@BackgroundEditorCallback.activity, fromEditor).run()
        }

      }
      1 -> {
        val action = args as String
        when {
          action == "pro" -> {
            // Saving goes ahead directly when the category has premium == 1 or a retry is pending;
            // a null categoryData counts as not premium.
            if ((activity.categoryData?.premium == 1) || activity.hasPendingRetry) {
              val bundle = Bundle()
              bundle.putString("on_back_pressed", "save")
              activity.logAnalyticsEvent("BACKGROUNDS_MENU", activity, bundle)
              activity.binding.saveButton.performClick()
            } else {
              activity.showBigPurchaseDialog(
                BackgroundEffectEditorActivity::class.java.getName(),
                BackgroundPurchaseCallback(activity, 1)
              )
            }
          }
          action == "save" -> {
            val bundle = Bundle()
            bundle.putString("on_back_pressed", "save")
            activity.logAnalyticsEvent("BACKGROUNDS_MENU", activity, bundle)
            activity.binding.saveButton.performClick()
          }
          else -> {
            // If instance is null, neither the ad nor the editor action runs.
            instance?.runWithInterstitialAds(activity, "Inter_Save", false) { BackgroundEditorAction(1, activity)() }
          }
        }
      }
      else -> {
        val stickers = args as ArrayList<Sticker>

        activity.binding.loadingView.setVisibility(View.GONE)
        try {
          val assets = Utility.listStickerAssets(activity)
          val stickerData = ArrayList<Data?>()
          // A null asset list throws IllegalStateException here, which the IOException handler
          // below does not catch.
          checkNotNull(assets)
          for (path in assets) {
            stickerData.add(Data(0.0, path as String, "", ""))
          }
          // The built-in set with id s1 is inserted at index 0, so it becomes the first page and
          // tab and shifts every fetched sticker one position to the right.
          Sticker().apply {
            id = "s1"
            title = "Basic"
            imagesList = Gson().toJson(stickerData)
          }.let { sticker ->
            stickers.add(0, sticker)
          }
        } catch (e: IOException) {
          throw RuntimeException(e)
        }
        val assetPagerAdapter = AssetPagerAdapter(
          true, stickers, ArrayList(),
          this@BackgroundEditorCallback.activity.supportFragmentManager,
          this@BackgroundEditorCallback.activity.lifecycle,
          ActionHandler(this@BackgroundEditorCallback.activity, 0)
        )
        this@BackgroundEditorCallback.activity.pagerAdapter = assetPagerAdapter

        this@BackgroundEditorCallback.activity.binding.viewPager.setAdapter(
          this@BackgroundEditorCallback.activity.pagerAdapter
        )

        TabLayoutMediator(
          activity.binding.tabLayout, activity.binding.viewPager,
          TabTitleConfigurator(stickers, 0)
        ).attach()

        if (activity.binding.viewPager.getAdapter() != null) {
          val assetPagerAdapter2 = activity.binding.viewPager.getAdapter() as AssetPagerAdapter

          // i tracks the page position. With the built-in set at 0, a selectedId equal to the
          // first fetched sticker's id selects page 1, and no match leaves the pager on page 0.
          var i = 0
          for (next in assetPagerAdapter2.list) {
            if (activity.selectedId == next.id) {
              this@BackgroundEditorCallback.activity.binding.viewPager.setCurrentItem(i, false)
              break
            }
            i++
          }

        }

      }
    }
    return Unit
  }

}
