/*
 * Tests the home screen on a cleared database. Rows inserted through the DAOs or saved with
 * saveAppSetting decide what HomeActivity shows, and taps through AppRunner check which activity,
 * fragment or selection mode follows. Most tests build the activity directly with Robolectric.
 * Tests that need synced data launch the app with AppRunner.start and the content server, which
 * the @After step stops once AppRunner is idle. The tag tests also drive HomeTagFragment directly,
 * through its view model and through HomeTagResultHandler.
 */
package com.syneno.snapcial

import android.Manifest
import android.provider.MediaStore
import android.view.View
import android.os.Looper
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.HomeBanner
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.TageHomeResTable
import com.syneno.db.rooms.TagsHomeTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.imagesavelib.MyPhotos
import com.syneno.saveAppSetting
import com.syneno.snapcial.activity.SettingActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import com.syneno.snapcial.fragment.HomeTagFragment
import com.syneno.snapcial.store.activity.NewStoreActivity
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pelroro.HomeTagResultHandler

/** The home screen as the start opens it: banners from the synced rows, tiles, back and exit. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class HomeScreenTest {

    /**
     * Empty tables before each test, so banners, tags and settings left by another test cannot
     * change the counts asserted here.
     */
    @Before
    fun clear() = RoomDatabaseGst.getDatabase().clearAllTables()

    @After
    fun stopServer() {
        AppRunner.awaitIdle()
        com.syneno.contentserver.ContentServer.stop()
    }

    /**
     * Polls with the main looper's clock moved 100 ms a step.
     */
    private fun waitFor(done: () -> Boolean) = AppRunner.waitFor(100) { done() }

    /**
     * Builds a banner row; its enable value of 1 or 0 decides whether home shows it, as the first
     * test checks.
     */
    private fun banner(id: String, category: String, position: Int, enable: Int) =
        HomeBanner().apply { this.id = id; categoryName = category; this.position = position; this.enable = enable }

    /**
     * Builds a new HomeActivity each time, so the count reflects the settings saved just before
     * the call.
     */
    private fun bannerCount(): Int {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        return home.binding.vp2HomeBanner.adapter!!.itemCount
    }

    @Test
    fun bannersShowTheEnabledRowsAndProUsersDoNotGetTheProBanner() {
        val dao = RoomDatabaseGst.getHomeBannerDao()
        // Two enabled rows and one disabled row give 2 banners; the enabled "Pro" row is the one a
        // pro user loses.
        dao.insert(banner("a", "Collage", 1, 1))
        dao.insert(banner("b", "Pro", 2, 1))
        dao.insert(banner("c", "Template", 3, 0))
        assertEquals(2, bannerCount())
        saveAppSetting(133, "true")
        assertEquals(1, bannerCount())
        // With setting 123 saved as "0", no banner shows at all.
        saveAppSetting(123, "0")
        assertEquals(0, bannerCount())
    }

    @Test
    fun screenTilesStartTheirScreens() {
        // Granted before the activity is built, so the camera tile's tap starts the capture intent
        // checked at the end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Each call consumes the next started intent, so each assertion reads the one from the tap
        // just before it.
        fun started() = shadowOf(home).nextStartedActivity
        AppRunner.tap(home.binding.actionDrawer)
        assertEquals(SettingActivity::class.java.name, started().component!!.className)
        AppRunner.tap(home.binding.actionStore)
        assertEquals(NewStoreActivity::class.java.name, started().component!!.className)
        AppRunner.tap(home.binding.actionMyCreation)
        assertEquals(MyPhotos::class.java.name, started().component!!.className)
        // Pro starts no activity; its fragment tagged "InApp" is found only after the looper
        // idles.
        AppRunner.tap(home.binding.actionPro)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(home.supportFragmentManager.findFragmentByTag("InApp"))
        AppRunner.tap(home.binding.actionCamera)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started().action)
    }

    @Test
    fun pictureTilesOpenThePhotoSelectionInTheirModeAndTemplateOpensItsMenu() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        with(home.binding) {
            // Each picture tile maps to the mode it must leave in the top-level selection, and
            // each tap must leave HomePhotoSelectionFragment current.
            mapOf(actionCollage to ImageSelection.COLLAGE, actionFreestyle to ImageSelection.SCRAPBOOK,
                actionBackground to ImageSelection.BACKGROUND, actionSpiral to ImageSelection.SPIRAL,
                actionFilter to ImageSelection.FILTER)
        }.forEach { (tile, mode) ->
            AppRunner.tap(tile)
            assertEquals(mode, selection)
            assertTrue(home.currentFragment is HomePhotoSelectionFragment)
        }
        // Template is checked apart from the others because it opens TemplateMenuFragment instead
        // of the photo selection.
        AppRunner.tap(home.binding.actionTemplate)
        assertTrue(home.currentFragment is TemplateMenuFragment)
    }

    @Test
    fun discoverTagsFromTheSyncShowOnHomeAndTappingAnItemOpensIt() {
        AppRunner.useContentServer()
        saveAppSetting(133, "true") // a pro user: no interstitial before the item
        saveAppSetting(130, "true")
        // Setting 130 makes the launch end on home, taken as the last of the two activities
        // started.
        val home = AppRunner.start(2, 3_000).last().activity as HomeActivity
        val tabs = home.binding.tabLayoutDisCover
        waitFor { tabs.tabCount > 0 }
        // The sync gives two tags: both show as tabs in this order, and both are stored as rows.
        assertEquals(listOf("Trending", "New"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(2, RoomDatabaseGst.getTagsHomeDao().getData().size)
        val page = home.supportFragmentManager.fragments.filterIsInstance<HomeTagFragment>().first()
        val rv = page.binding!!.recyclerView
        // Waits until the first tag page has items and has laid out its first row.
        waitFor { page.adapter.items.isNotEmpty() && rv.findViewHolderForAdapterPosition(0) != null }
        val item = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rowTagImg)
        item.requestRectangleOnScreen(android.graphics.Rect(0, 0, item.width, item.height), true) // scrolls home down to it
        shadowOf(Looper.getMainLooper()).idle()
        // Saves a frame of home under target/screens before the tap.
        AppRunner.save(home, java.io.File("target/screens/home-tags.png"))
        AppRunner.tap(item)
        waitFor { home.currentFragment != null }
        // The item opens the selection in TEMPLATE mode, with home's templateId set to the item's
        // assetsId.
        assertEquals(ImageSelection.TEMPLATE, selection)
        assertEquals(page.adapter.items[0].assetsId, home.templateId)
        assertTrue(home.currentFragment is HomePhotoSelectionFragment)
    }

    @Test
    fun aDownloadedTagItemOpensItsEditorPicker() {
        // A category row and a saved material that share the id s1 make the item count as
        // downloaded.
        RoomDatabaseGst.getCategoryDataTableDao().insert(CategoryDataTable().apply { id = "s1"; categoryId = "c1" })
        RoomDatabaseGst.getSaveMaterialDao().insert(SaveMaterial().apply { id = "s1"; type = "spiral" })
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tags = HomeTagFragment()
        home.supportFragmentManager.beginTransaction().add(tags, "tags").commitNow()
        // Calls the handler directly with a spiral item instead of tapping; it must set SPIRAL
        // mode and select the s1 category row.
        HomeTagResultHandler(tags)(TageHomeResTable().apply { assetsId = "s1"; menuType = "spiral" })
        assertEquals(ImageSelection.SPIRAL, selection)
        assertEquals("s1", home.selectedCategory?.id)
        assertTrue(home.currentFragment is HomePhotoSelectionFragment)
    }

    /** A next page of tag items that is as long as the list shown is added to it; a page given again is not. */
    @Test
    fun aNextTagPageOfTheSameLengthIsAddedOnce() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tags = HomeTagFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, tags).commitNow()
        // Builds 15 rows with ids t<from> to t<from+14>, so a page is as long as the first list.
        fun page(from: Int) = ArrayList((from until from + 15).map { i -> TageHomeResTable().apply { id = "t$i" } })
        val first = page(0)
        // Posts ids 0-14, then 15-29, then 0-14 again; 30 ids in order mean the second page was
        // appended and the repeat dropped.
        for (list in listOf(first, page(15), first)) tags.viewModel.getTags().value = list
        assertEquals((0 until 30).map { "t$it" }, tags.adapter.items.map { it.id })
    }

    /** Offline, home's discover tabs come from the tags stored by the last refresh. */
    @Test
    fun storedTagsShowWhenTheirRefreshFails() {
        // One stored tag and no content server, so the refresh fails and the tab must come from
        // this row.
        RoomDatabaseGst.getTagsHomeDao().insert(TagsHomeTable().apply { id = "a"; title = "Trending" })
        val tabs = Robolectric.buildActivity(HomeActivity::class.java).setup().get().binding.tabLayoutDisCover
        waitFor { tabs.tabCount > 0 }
        assertEquals("Trending", tabs.getTabAt(0)?.text?.toString())
    }

    /** From the launcher: back shows the exit dialog; its close icon and both cancels close it, its exit leaves. */
    @Test
    fun eachExitDialogControlClosesItOrLeaves() {
        AppRunner.useContentServer()
        saveAppSetting(130, "true")
        val home = AppRunner.start(2, 3_000).last().activity as HomeActivity
        fun control(id: Int): View {
            // Back is pressed on every call because each of the first four controls leaves the
            // dialog closed.
            @Suppress("DEPRECATION") home.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog()
            // A frame of the dialog is saved to target/screens on each opening.
            AppRunner.savePng(dialog.window!!.decorView, "target/screens/home-exit-dialog.png")
            return dialog.findViewById(id)
        }
        // Each of these four controls must close the dialog and leave home running.
        for (id in listOf(R.id.actionCloseDialog, R.id.exit_app, R.id.actionCancel, R.id.btn_no)) {
            AppRunner.tap(control(id))
            assertFalse(ShadowDialog.getLatestDialog().isShowing || home.isFinishing)
        }
        // Only the exit control finishes home.
        AppRunner.tap(control(R.id.actionTapExit))
        assertTrue(home.isFinishing)
    }
}
