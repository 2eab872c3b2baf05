/*
 * Checks how resolveAdsList picks an ad for a named placement from the live-ads tables, and how
 * the offline ad rows switch their units on and off. Each test starts with empty tables and empty
 * "videoCallAdsLoading" preferences. It then inserts placements through the DAO helpers and
 * compares the returned lists. A placement that serves nothing returns the three-entry noData
 * list.
 */
package com.syneno

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.syneno.db.rooms.AdsOffline
import com.syneno.db.rooms.LiveAdsChild
import com.syneno.db.rooms.LiveAdsMaster
import com.syneno.db.rooms.dao.RoomDatabaseGst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which ad the live-ads table serves for a placement (resolveAdsList), and when it serves none. */
@RunWith(RobolectricTestRunner::class)
class AdPlacementRulesTest {
    /**
     * Runs after every test, so the next test starts from AppRunner's reset state.
     */
    @org.junit.After
    fun newProcess() = com.syneno.snapcial.AppRunner.reset()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A placement that serves nothing returns this list; a placement with no row returns an empty
     * list instead.
     */
    private val noData = arrayListOf("NO_DATA_FOUND", "NO_DATA_FOUND", "NO_DATA_FOUND")

    /**
     * The unit id is "unit-" plus the id, so child("g", "Google", 1) is served as ["Google",
     * "unit-g", "g"].
     */
    private fun child(id: String, name: String, enable: Int) =
        LiveAdsChild().apply { this.id = id; adsName = name; adsId = "unit-$id"; this.enable = enable }

    /**
     * The master row is always enabled; only its count and children vary between tests.
     */
    private fun placement(name: String, count: Int, vararg children: LiveAdsChild) =
        RoomDatabaseGst.getLiveAdsDao().insert(LiveAdsMaster().apply {
            placementName = name; enable = 1; this.count = count; liveAdsChild = arrayListOf(*children)
        })

    @Before
    fun clear() {
        RoomDatabaseGst.getDatabase().clearAllTables()
        // Clearing this file drops per-placement state such as the "_is_active" flag, so it cannot
        // leak from an earlier test.
        context.getSharedPreferences("videoCallAdsLoading", Context.MODE_PRIVATE).edit().clear().commit()
    }

    @Test
    fun countSkipsThatManyRequestsThenServesTheFirstEnabledChildAndArmsThePlacement() {
        // With count 2, the first two calls return noData. The third skips Applovin (enable 0),
        // serves Google and sets the active flag. The fourth returns noData again.
        placement("Inter_Select", 2, child("a", "Applovin", 0), child("g", "Google", 1))
        assertEquals(noData, resolveAdsList(context, "Inter_Select"))
        assertEquals(noData, resolveAdsList(context, "Inter_Select"))
        assertEquals(arrayListOf("Google", "unit-g", "g"), resolveAdsList(context, "Inter_Select"))
        val prefs = context.getSharedPreferences("videoCallAdsLoading", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("Inter_Select_is_active", false))
        assertEquals(noData, resolveAdsList(context, "Inter_Select"))
    }

    @Test
    fun alternativeRotatesThroughTheUsableChildren() {
        placement("Banner_All", 0, child("alt", "ALTERNATIVE", 1), child("x", "Google_Banner", 0), child("y", "OpenBiding", 0))
        // Index 2 of each result is the served child's id.
        val served = (1..3).map { resolveAdsList(context, "Banner_All")[2] }
        assertEquals(listOf("x", "y", "x"), served)
    }

    @Test
    fun proUsersAndTheMasterSwitchGetNoAdAndUnknownPlacementsFallBackOffline() {
        placement("Inter_Back", 0, child("g", "Google", 1))
        // "Inter_Save" has no placement row, so the result is empty rather than noData.
        assertEquals(arrayListOf<String>(), resolveAdsList(context, "Inter_Save"))
        saveAppSetting(101, "false")
        assertEquals(noData, resolveAdsList(context, "Inter_Back"))
        // Setting 101 is restored before 133 is set, so each setting is checked on its own.
        saveAppSetting(101, "true")
        saveAppSetting(133, "true")
        assertEquals(noData, resolveAdsList(context, "Inter_Back"))
    }

    @Test
    fun offlineUnitServesOnlyWhenItsRowIsEnabled() {
        RoomDatabaseGst.getAdsOfflineDao().insertAll(arrayListOf(
            AdsOffline("OFFLINE_BANNER", "unit-off", 1), AdsOffline("OFFLINE_REWARDED", "unit-r", 0)
        ))
        assertTrue(OfflineAds.OFFLINE_BANNER.isOfflineAdEnabled())
        assertEquals("unit-off", OfflineAds.OFFLINE_BANNER.getOfflineAdUnitId())
        assertFalse(OfflineAds.OFFLINE_REWARDED.isOfflineAdEnabled())
        // SPLASH_APP_OPEN has no row at all and still reports disabled.
        assertFalse(OfflineAds.OFFLINE_SPLASH_APP_OPEN.isOfflineAdEnabled())
    }
}
