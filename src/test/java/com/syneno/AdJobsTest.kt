package com.syneno

import android.app.Activity
import android.os.Looper
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdView
import com.syneno.db.rooms.LiveAdsChild
import com.syneno.db.rooms.LiveAdsMaster
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.instance
import com.syneno.snapcial.snapcialads.RewardedListener
import com.syneno.snapcial.snapcialads.RewardedManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ad jobs as the app's code runs them against the ad stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    @org.junit.After
    fun newProcess() = com.syneno.snapcial.AppRunner.reset()


    @Before
    fun clear() = RoomDatabaseGst.getDatabase().clearAllTables()

    private fun placement(name: String, adsName: String) =
        RoomDatabaseGst.getLiveAdsDao().insert(LiveAdsMaster().apply {
            placementName = name; enable = 1
            liveAdsChild = arrayListOf(LiveAdsChild().apply { id = "c1"; this.adsName = adsName; adsId = "unit-1"; enable = 1 })
        })

    @Test
    fun editorBannerFillsItsContainer() {
        placement("Banner_Editor", "Google_Banner")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = LinearLayout(activity)
        activity.loadEditorBanner(container)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is AdView)
    }

    @Test
    fun rewardedAdReportsTheEarnedRewardOnDismissal() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = RewardedManager(instance!!)
        manager.loadAd(arrayListOf("Google_Reward_Video", "unit-1", "c1"), activity)
        shadowOf(Looper.getMainLooper()).idle()
        var rewarded: Boolean? = null
        manager.showAds(object : RewardedListener {
            override fun onDismissed(result: Boolean) { rewarded = result }
            override fun onFailedToShow() { rewarded = false }
        }, activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(true, rewarded)
    }
}
