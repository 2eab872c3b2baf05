/*
 * Drives the first-run screens under Robolectric on a cleared database. Each test builds an
 * activity, taps through it with AppRunner, then reads the settings rows it wrote and the next
 * activity it started. chooseSpanish serves both language tests, which differ only in whether
 * setting 130 is saved beforehand.
 */
package com.syneno.snapcial

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.saveAppSetting
import com.syneno.snapcial.activity.LanguageActivity
import com.syneno.snapcial.activity.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Language choice (setting 115) and the onboarding that marks the first run done (setting 130). */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class FirstRunScreensTest {

    /**
     * Runs before each test so a setting saved by one test, 130 in particular, cannot change which
     * screen another test opens.
     */
    @Before
    fun clear() = RoomDatabaseGst.getDatabase().clearAllTables()

    /**
     * Builds the language screen, picks the row at adapter position 3 and confirms with Done; the
     * first test shows that this row stores "es" under setting 115.
     */
    private fun chooseSpanish(): LanguageActivity {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvLan)
        // Idling lets the list lay out its rows; without it findViewHolderForAdapterPosition(3)
        // can return null and the !! below throws.
        shadowOf(Looper.getMainLooper()).idle()
        AppRunner.tap(list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<android.view.View>(R.id.card_language))
        AppRunner.tap(activity.findViewById<android.view.View>(R.id.actionDone))
        return activity
    }

    @Test
    fun languageIsStoredAndTheFirstRunGoesOnToOnboarding() {
        val activity = chooseSpanish()
        assertEquals("es", RoomDatabaseGst.getAppSettingsDao().getValue(115))
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun languageChosenLaterReturnsHome() {
        // With the first run already marked done, the same language choice leads to home instead
        // of onboarding.
        saveAppSetting(130, "true")
        val activity = chooseSpanish()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun lastOnboardingPageMarksTheFirstRunDoneAndOpensHome() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        // Calls the activity's finishing step directly instead of paging through it; idling
        // afterwards runs the main-looper work it posted before the setting and the started
        // activity are read.
        activity.openMainApp()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("true", RoomDatabaseGst.getAppSettingsDao().getValue(130))
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
