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
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.snapcialads.CustomInterstitialAds
import com.syneno.snapcial.snapcialads.HtmlPageDownloading
import com.syneno.snapcial.snapcialads.HtmlPageDownloadingListener
import com.syneno.snapcial.snapcialads.adslistener.InterstitialAdsListener
import com.syneno.db.rooms.CustomAdvertisement
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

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

    @Test
    fun backArrowShowsTheLoadedInterstitialToAFreeUserAndNoneToAPro() {
        placement("Inter_Timer", "Google")
        placement("Inter_Back", "Google")
        instance!!.showInterstitialAd("Inter_Back")
        shadowOf(Looper.getMainLooper()).idle()
        val screen = Robolectric.buildActivity(com.syneno.snapcial.activity.PrivacyPolicyActivity::class.java).setup().get()
        screen.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing && !screen.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(!ad.isShowing && screen.isFinishing)

        saveAppSetting(133, "true")
        val pro = Robolectric.buildActivity(com.syneno.snapcial.activity.PrivacyPolicyActivity::class.java).setup().get()
        pro.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(pro.isFinishing)
        assertEquals(ad, ShadowDialog.getLatestDialog())
    }

    @Test
    fun houseInterstitialShowsTheDownloadedPageWithItsTexts() {
        com.syneno.snapcial.AppRunner.useContentServer()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dir = File(activity.filesDir, "custom_ads").apply { mkdir() }
        val ad = CustomInterstitialAds().apply {
            advertisement = CustomAdvertisement().apply { addTitle = "House ad 1"; icon = "cad_1_icon.png"; banner = "cad_1_banner.png" }
            pageUrl = RoomDatabaseGst.getAppSettingsDao().getValue(2) + "cad_1.html"
        }
        ad.adsListener = object : InterstitialAdsListener {
            override fun onAdShown() = ad.show(activity.supportFragmentManager, "CustomInterstitialAds")
            override fun onAdClosed() {}
            override fun onAdFailed() {}
        }
        val executor = ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, ArrayBlockingQueue<Runnable>(15))
        val files = arrayListOf("cad_1_icon.png", "cad_1_banner.png")
        HtmlPageDownloading(activity, dir.path, HtmlPageDownloadingListener(ad, activity, files, arrayListOf(files[0]), arrayListOf(files[1]), executor))
            .executeOnExecutor(executor, ad.pageUrl)
        for (i in 0 until 50) { if (ad.isAdded) break; Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(File(dir, "cad_1.html").exists() && File(dir, "cad_1_banner.png").exists())
        val page = shadowOf(ad.binding.webView).lastLoadDataWithBaseURL
        assertTrue(page.baseUrl.endsWith("custom_ads/") && page.data.contains("House ad 1"))
    }

    @Test
    fun homeNativeFillsItsContainerAndTheExitDialogShowsTheBackNative() {
        placement("Native_Home", "Google")
        placement("Native_Back", "Google")
        val home = Robolectric.buildActivity(com.syneno.snapcial.MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(home.binding.nativeAdContainer.getChildAt(0) is com.google.android.gms.ads.nativead.NativeAdView)
        home.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        val exit = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(com.syneno.snapcial.R.id.layoutAdsContainer)
        assertTrue(exit.getChildAt(0) is com.google.android.gms.ads.nativead.NativeAdView)
    }

    @Test
    fun saveShowsTheArmedInterstitialOnceThenRunsAtOnce() {
        placement("Inter_Timer", "Google")
        placement("Inter_Save", "Google")
        instance!!.showInterstitialAd("Inter_Save")
        shadowOf(Looper.getMainLooper()).idle()
        val screen = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        var saved = 0
        instance!!.runWithInterstitialAds(screen, "Inter_Save", false) { saved++ }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing && saved == 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, saved)
        instance!!.runWithInterstitialAds(screen, "Inter_Save", false) { saved++ }
        assertEquals(2, saved)
        assertEquals(ad, ShadowDialog.getLatestDialog())
    }

    @Test
    fun aHomeBannerShowsTheSelectInterstitialBeforeItsItemOpens() {
        placement("Inter_Timer", "Google")
        placement("Inter_Select", "Google")
        instance!!.showInterstitialAd("Inter_Select") // as the home's template tile requests it
        RoomDatabaseGst.getHomeBannerDao().insert(com.syneno.db.rooms.HomeBanner().apply { id = "a"; categoryName = "Collage"; position = 1; enable = 1 })
        val home = Robolectric.buildActivity(com.syneno.snapcial.HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = home.binding.vp2HomeBanner
        val adapter = list.adapter as com.syneno.snapcial.adapter.HomeBannerViewPagerAdapter
        adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, 0) }.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(ShadowDialog.getLatestDialog().isShowing && shadowOf(home).peekNextStartedActivity() == null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Collage", shadowOf(home).nextStartedActivity.getStringExtra("title"))
    }

    @Test
    fun theTimerPlacementArmsItsInterstitialOnlyAfterItsWait() {
        placement("Inter_Timer", "Google")
        saveAppSetting(3, "1000")
        instance!!.showInterstitialAd("Inter_Timer") // as the splash requests it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val early = Robolectric.buildActivity(com.syneno.snapcial.activity.PrivacyPolicyActivity::class.java).setup().get()
        early.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(early.isFinishing && ShadowDialog.getLatestDialog() == null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val screen = Robolectric.buildActivity(com.syneno.snapcial.activity.PrivacyPolicyActivity::class.java).setup().get()
        screen.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(ShadowDialog.getLatestDialog().isShowing && !screen.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(screen.isFinishing)
    }

    /** The spiral editor loads its banner and the rewarded ad; a free user's save then offers the watermark's
     *  rewarded ad, and after it the saved picture has no watermark. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun spiralSaveOffersTheWatermarkRewardedAd() {
        com.syneno.snapcial.AppRunner.useContentServer()
        placement("Banner_Editor", "Google_Banner")
        com.syneno.snapcial.AppRunner.rewardedAdsLive("Reward_Premium")
        com.syneno.snapcial.AppRunner.rewardedAdsLive("Reward_Watermark")
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(200, 300, android.graphics.Bitmap.Config.ARGB_8888).apply {
            eraseColor(android.graphics.Color.GREEN); android.graphics.Canvas(this).drawCircle(100f, 150f, 60f, android.graphics.Paint().apply { color = android.graphics.Color.RED }) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val intent = android.content.Intent(app, SpiralEffectEditorActivity::class.java)
            .putExtra("uri", android.net.Uri.fromFile(photo).toString()).putExtra("cid", "").putExtra("assertId", "")
        com.syneno.snapcial.PhotoStore.install()
        com.syneno.snapcial.AppRunner.networkUp(app)
        val editor = Robolectric.buildActivity(SpiralEffectEditorActivity::class.java, intent).setup().get()
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50) }
        assertTrue(editor.binding.adsContainerBanner.getChildAt(0) is AdView)
        assertTrue(instance!!.isRewardedAdReady())
        editor.binding.applyButton.performClick()
        com.syneno.snapcial.AppRunner.advance(app, 1_000)
        val offer = editor.supportFragmentManager.findFragmentByTag("RemoveWatermarkDialogFragment") as androidx.fragment.app.DialogFragment
        offer.requireView().findViewById<android.view.View>(com.syneno.snapcial.R.id.dialogRwd).performClick()
        com.syneno.snapcial.AppRunner.advance(app, 3_000)
        val saved = File(editor.filesDir, "SPIRAL_SAVE").listFiles()!!.single()
        val picture = android.graphics.BitmapFactory.decodeFile(saved.path)
        val clean = editor.collageView!!.renderCollage(picture.width, picture.height, true)!!
        val w = picture.width; val h = picture.height
        val marked = (w * 3 / 4 - w / 40 until w - w / 40).sumOf { x -> (h - w / 4 until h - w / 40).count { y -> picture.getPixel(x, y) != clean.getPixel(x, y) } }
        assertEquals(0, marked)
    }
}
