package com.syneno.snapcial

import android.view.View
import android.os.Looper
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.HomeBanner
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.TageHomeResTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.saveAppSetting
import com.syneno.snapcial.activity.SettingActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import com.syneno.snapcial.fragment.HomeTagFragment
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pelroro.HomeTagResultHandler

/** The home screen as the start opens it: banners from the synced rows, tiles, back and exit. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Before
    fun clear() = RoomDatabaseGst.getDatabase().clearAllTables()

    private fun banner(id: String, category: String, position: Int, enable: Int) =
        HomeBanner().apply { this.id = id; categoryName = category; this.position = position; this.enable = enable }

    private fun bannerCount(): Int {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        return home.binding.vp2HomeBanner.adapter!!.itemCount
    }

    @Test
    fun bannersShowTheEnabledRowsAndProUsersDoNotGetTheProBanner() {
        val dao = RoomDatabaseGst.getHomeBannerDao()
        dao.insert(banner("a", "Collage", 1, 1))
        dao.insert(banner("b", "Pro", 2, 1))
        dao.insert(banner("c", "Template", 3, 0))
        assertEquals(2, bannerCount())
        saveAppSetting(133, "true")
        assertEquals(1, bannerCount())
        saveAppSetting(123, "0")
        assertEquals(0, bannerCount())
    }

    @Test
    fun settingsTileOpensSettings() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.actionDrawer.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun pictureTilesOpenThePhotoSelectionInTheirModeAndTemplateOpensItsMenu() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.actionSpiral.performClick()
        assertEquals(ImageSelection.SPIRAL, selection)
        assertTrue(home.currentFragment is HomePhotoSelectionFragment)
        home.binding.actionTemplate.performClick()
        assertTrue(home.currentFragment is TemplateMenuFragment)
    }

    @Test
    fun aDownloadedTagItemOpensItsEditorPicker() {
        RoomDatabaseGst.getCategoryDataTableDao().insert(CategoryDataTable().apply { id = "s1"; categoryId = "c1" })
        RoomDatabaseGst.getSaveMaterialDao().insert(SaveMaterial().apply { id = "s1"; type = "spiral" })
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tags = HomeTagFragment()
        home.supportFragmentManager.beginTransaction().add(tags, "tags").commitNow()
        HomeTagResultHandler(tags)(TageHomeResTable().apply { assetsId = "s1"; menuType = "spiral" })
        assertEquals(ImageSelection.SPIRAL, selection)
        assertEquals("s1", home.selectedCategory?.id)
        assertTrue(home.currentFragment is HomePhotoSelectionFragment)
    }

    @Test
    fun backShowsTheExitDialogAndConfirmingLeaves() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        @Suppress("DEPRECATION")
        home.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_yes).performClick()
        assertTrue(home.isFinishing)
    }
}
