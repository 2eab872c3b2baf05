package pelroro

import android.app.ApplicationExitInfo
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.SpecialEffectsController
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.greedy.TimeLimiter

import com.applovin.sdk.AppLovinAd
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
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
import com.syneno.snapcial.stickerasset.StickerView
import com.syneno.snapcial.stickerasset.TextSticker
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.internal.VungleInternal
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.vungle.ads.internal.ui.VungleWebClient

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CountDownLatch

import org.json.JSONObject

// Runs one of several posted actions, chosen by its action number.
class DispatchRunnable6(val action: Int, val target: Any?, val argument: Any?) : Runnable {
  /**
   * Always builds action 3, keeping the source as target and the context as argument. Branch 3
   * passes them to Q0.a in the opposite order.
   */
  constructor(context: Context, source: com.inmobi.media.Q0) : this(3, source, context)

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    // Each branch casts target and argument without checking. A pair that does not match its
    // action number throws ClassCastException when run.
    when (this.action) {
      0 -> com.inmobi.media.N3.a(this.target as Int, this.argument as Context)
      1 -> com.inmobi.media.Q0.a(this.target as com.inmobi.media.Q0, this.argument as com.inmobi.media.rc)
      2 -> com.inmobi.media.Q0.a(this.target as com.inmobi.media.Q0, this.argument as JSONObject)
      3 -> com.inmobi.media.Q0.a(this.argument as Context, this.target as com.inmobi.media.Q0)
      4 -> com.inmobi.media.Q5.a(this.target as com.inmobi.media.Q5, this.argument as com.inmobi.media.E0)
      5 -> com.inmobi.media.Q7.a(this.target, this.argument as com.inmobi.media.Q7)
      6 -> {
        // Sends the queued reports at the highest priority, then releases the waiting thread.
        val queue = this.target as TransportReportQueue
        // Any Exception from sending is swallowed, so countDown below is still reached and the
        // waiting thread is released.
        try {
          val transport = queue.transport
          val priority = Priority.HIGHEST
          if (transport is ContextTransport) {
            val context = transport.transportContext.d(priority)
            TransportRuntime.a().d.a(context, 1)
          } else if (Log.isLoggable("TRuntime." + "ForcedSender", 5)) {
            String.format("Expected instance of `TransportImpl`, got `%s`.", transport)
          }
        } catch (ignored: Exception) {
        }
        (this.argument as CountDownLatch).countDown()
      }
      7 -> (this.target as ResourcesCompat.FontCallback).c(this.argument as Typeface)
      8 -> {
        val controller = this.target as SpecialEffectsController
        val operation = this.argument as androidx.fragment.app.D
        // The operation is dropped from both collections, so neither one still holds it.
        controller.b.remove(operation)
        controller.c.remove(operation)
      }
      9 -> {
        val binding = this.target as RowSpiralBinding
        val adapter = this.argument as SpiralAdapter
        binding.loadingView.visibility = View.GONE
        adapter.isSelectionEnabled = false
      }
      10 -> {
        val activity = this.target as SpiralEffectEditorActivity
        if (activity.getBinding().viewPager.adapter != null) {
          val pagerAdapter = activity.getBinding().viewPager.adapter as BackgroundPagerAdapter
          // Page 0 is skipped. Any other page is cast to SpiralDataFragment, and the cast throws
          // if the page holds another type.
          if (activity.getBinding().viewPager.currentItem != 0) {
            val spiralDataFragment =
                pagerAdapter.fragments[activity.getBinding().viewPager.currentItem] as SpiralDataFragment
            // binding!! throws NullPointerException when the fragment has no binding.
            if (spiralDataFragment.binding!!.recyclerView.adapter != null) {
              val spiralAdapter = spiralDataFragment.binding!!.recyclerView.adapter as SpiralAdapter
              val spiralList = spiralAdapter.spiralList
              val size = spiralList.size
              // Only the first listed item whose spiralMapB entry is true is flipped to false and
              // marked downloaded. The loop stops after that one redraw.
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
        val dao = RoomDatabaseGst.Companion.getAppSettingsDao()
        // A missing dao or null value counts as "false". toBoolean is true only for "true", in any
        // letter case.
        val setting = dao?.getSettingValue(133) ?: "false"
        if (!setting.toBoolean()) {
          val table = this.argument as CategoryDataTable
          if (table.premium == 1 || table.proPremium == 1) {
            activity.getBinding().proLayout.visibility = View.VISIBLE
            activity.getBinding().normalLayout.visibility = View.GONE
            // Returning here keeps the lines below from switching back to the normal layout.
            return
          }
        }
        activity.getBinding().proLayout.visibility = View.GONE
        activity.getBinding().normalLayout.visibility = View.VISIBLE
      }
      11 -> {
        val root = this.target as SpiralRoot
        val listener = this.argument as RewardedListener
        root.isAdCancelled = true
        showRewardedBackUp(root, RewardFailureCallback(listener, 0))
      }
      12 -> (this.target as StickerView).addTextSticker(this.argument as TextSticker)
      13 -> (this.target as TimeLimiter).b.d(this.argument as StartStopToken, 3)
      14 -> {
        val runnable = this.target as Runnable
        val executor = this.argument as TransactionExecutor
        // The finally block makes executor.a() run even when the runnable throws.
        try {
          runnable.run()
        } finally {
          executor.a()
        }
      }
      15 -> UnclosedAdDetector.a(this.target as UnclosedAdDetector, this.argument as String)
      16 -> {
        val metadata = this.target as UserMetadata
        metadata.a.i(metadata.c, this.argument as List<Nothing>)
      }
      17 -> {
        // When CrashShieldHandler reports ViewIndexer as disabled, the work is skipped. Throwables
        // are handed to it rather than propagating.
        if (!CrashShieldHandler.b(ViewIndexer::class.java)) {
          try {
            val tree = this.target as String
            val indexer = this.argument as ViewIndexer
            val bytes = tree.toByteArray(Charsets.UTF_8)
            val hash = Utility.u("MD5", bytes)
            val token = AccessToken.Companion.b()
            // Re-indexing happens only when the tree's MD5 differs from the stored d, or when
            // hashing gives null. Sending the same tree twice skips the second send.
            if (hash == null || hash != indexer.d) {
              indexer.b(ViewIndexer.Companion.a(tree, token, FacebookSdk.b()), hash)
            }
          } catch (th: Throwable) {
            CrashShieldHandler.a(ViewIndexer::class.java, th)
          }
        }
      }
      18 -> {
        if (!CrashShieldHandler.b(ViewIndexer::class.java)) {
          try {
            val viewIndexer = this.target as ViewIndexer
            val indexingTask = this.argument as TimerTask
            try {
              // The old timer is cancelled so only one runs. Clearing d forces the next tree to be
              // sent even if it is unchanged.
              viewIndexer.c?.cancel()
              viewIndexer.d = null
              val timer = Timer()
              // The task runs at once, then every 1000 ms.
              timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
              viewIndexer.c = timer
            } catch (ignored: Exception) {
            }
          } catch (th: Throwable) {
            CrashShieldHandler.a(ViewIndexer::class.java, th)
          }
        }
      }
      19 -> {
        val queriedEvent = this.target as String
        val buttonText = this.argument as String
        ViewOnClickListener.Companion.c(queriedEvent, buttonText, FloatArray(0))
      }
      20 -> {
        val transition = this.target as ViewTransition
        val views = this.argument as Array<View>
        // A key of -1 means that tag is not used. Key p gets the current nanoTime on every view,
        // and key q is cleared.
        if (transition.p != -1) {
          for (view in views) {
            view.setTag(transition.p, System.nanoTime())
          }
        }
        if (transition.q != -1) {
          var index = 0
          while (index < views.size) {
            views[index].setTag(transition.q, null)
            index++
          }
        }
      }
      21 -> VungleInternal.a(this.target as BidTokenCallback, this.argument as Lazy<Nothing>)
      22 -> VungleWebClient.a(this.target as VungleWebClient, this.argument as WebView)
      23 -> com.inmobi.media.Ya.a(this.target as com.inmobi.media.Ya, this.argument as String)
      24 -> com.applovin.impl.adview.a.a(this.target as com.applovin.impl.adview.a, this.argument as MotionEvent)
      25 -> com.applovin.impl.adview.a.t(this.target as com.applovin.impl.adview.a, this.argument as WebView)
      26 -> com.applovin.impl.adview.a.p(this.target as com.applovin.impl.adview.a, this.argument as AppLovinAd)
      27 -> com.inmobi.media.a1.a(this.target as com.inmobi.media.a1, this.argument as ApplicationExitInfo)
      28 -> com.inmobi.media.ac.a(this.target as Intent, this.argument as Context)
      else -> com.ironsource.av.k(this.target as com.ironsource.av, this.argument as Array<com.ironsource.kp>)
    }
  }
}
