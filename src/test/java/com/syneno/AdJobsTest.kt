package com.syneno

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.syneno.contentserver.ContentServer
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.collagelib.CollageActivity
import com.syneno.imagesavelib.LargeImageActivity
import com.syneno.imagesavelib.MyPhotos
import com.syneno.snapcial.AppRunner
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.PhotoStore
import com.syneno.snapcial.R
import com.syneno.snapcial.activity.FilterPhotoActivity
import com.syneno.snapcial.adapter.HomeBannerViewPagerAdapter
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickHolder
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.fragment.DialogOnKeyBackPress
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import com.syneno.snapcial.fragment.purchase.PurchaseNewDialog
import com.syneno.snapcial.instance
import com.syneno.snapcial.snapcialads.CustomInterstitialAds
import com.syneno.snapcial.snapcialads.ShowInterstitialAds
import com.syneno.snapcial.store.activity.NewStoreActivity
import com.syneno.snapcial.template.TemplateSuggestionActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The ad placements a free user meets from the launcher, against the ad stand-ins: the start-up sync
 * with the content server makes them live (counts and networks as served), home's views and the app's
 * own requests arm them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AdJobsTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private var pageHost: com.sun.net.httpserver.HttpServer? = null

    @After
    fun newProcess() {
        AppRunner.awaitIdle() // the in-house ad page downloads end against this test's server
        pageHost?.stop(0)
        ContentServer.stop()
        AppRunner.reset()
    }

    /** Runs the main looper until done, waiting up to [seconds] of real time for the app's background work. */
    private fun waitFor(seconds: Int = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < end)
    }

    /** A later run from the launcher (splash straight to home), one photo on the device, once the start-up sync made the placements live. */
    private fun startHome(): HomeActivity {
        PhotoStore.install(File(app.cacheDir, "photos/Camera").also { dir ->
            dir.mkdirs()
            File(dir, "a.png").outputStream().use { Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.GREEN); android.graphics.Canvas(this).drawCircle(100f, 150f, 60f, android.graphics.Paint().apply { color = Color.RED }) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        })
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        AppRunner.useContentServer()
        saveAppSetting(130, "true")
        val home = AppRunner.start(2, 1_000).last().activity as HomeActivity
        waitFor { RoomDatabaseGst.getLiveAdsDao().getData("Reward_Watermark") != null }
        return home
    }

    /** Points every in-house ad's page at [path] on a page host of the test's own (the content server's pages are fixed), which answers every path with [page]. */
    private fun serveHousePages(path: String, page: String) {
        pageHost = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex -> page.toByteArray().let { ex.sendResponseHeaders(200, it.size.toLong()); ex.responseBody.use { o -> o.write(it) } } }
            start()
        }
        val dao = RoomDatabaseGst.getCustomAdvertisementDao()
        dao.getData().forEach { dao.insert(it.apply { designPage = "http://127.0.0.1:${pageHost!!.address.port}/$path" }) }
    }

    /** The full-screen "Ad" of the stand-ins, when one shows. */
    private fun adShowing() = ShadowDialog.getLatestDialog()?.isShowing == true

    /** How many full-screen "Ad" placeholders of the stand-ins have shown. */
    private fun adsShown() = ShadowDialog.getShownDialogs().count {
        it.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0).let { v -> v is android.widget.TextView && v.text == "Ad" }
    }

    /** Home -> a picture tile -> the device's photo, as a finger taps it; returns the editor the app starts, if any. */
    private fun pickPhoto(home: HomeActivity, tile: View, starts: Boolean = true): android.content.Intent? {
        AppRunner.tap(tile)
        val page = { (home.currentFragment as HomePhotoSelectionFragment).childFragmentManager.fragments.filterIsInstance<GalleryPickerFragment>().firstOrNull() }
        waitFor { page()?.galleryPickAdapter?.items?.any { it.uri.startsWith("content://media") } == true && page()!!.binding!!.rcvGallery.childCount > 0 }
        val items = page()!!.galleryPickAdapter!!.items
        val photo = page()!!.binding!!.rcvGallery.findViewHolderForAdapterPosition(items.indexOfFirst { it.uri.startsWith("content://media") }) as GalleryPickHolder
        AppRunner.assertTappable(photo.binding.rowImageView)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            photo.binding.rowImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, 5f, 0))
        return if (starts) AppRunner.awaitStarted(app, 500) else null
    }

    /**
     * Home's template tile requests the select interstitial (served count 1: the second request loads it);
     * a served Sticker banner then shows it before the store opens. A pro user on the same armed placement
     * goes straight on (runWithInterstitialAds, the rule every interstitial placement shares).
     */
    @Test
    fun aBannerShowsTheArmedSelectInterstitialBeforeTheStoreAndNoneToAPro() {
        val home = startHome()
        repeat(2) {
            AppRunner.tap(home.binding.actionTemplate)
            AppRunner.advance(app, 500)
            @Suppress("DEPRECATION") home.onBackPressed()
        }
        val list = home.binding.vp2HomeBanner
        waitFor { list.adapter!!.itemCount == 3 }
        val sticker = (list.adapter as HomeBannerViewPagerAdapter).banners.indexOfFirst { it.categoryName == "Sticker" }
        list.scrollToPosition(sticker)
        waitFor { list.findViewHolderForAdapterPosition(sticker) != null }
        val banner = list.findViewHolderForAdapterPosition(sticker)!!.itemView

        saveAppSetting(133, "true")
        AppRunner.tap(banner)
        assertEquals(NewStoreActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertFalse(adShowing())

        saveAppSetting(133, "false")
        AppRunner.tap(banner)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(adShowing())
        assertNull(shadowOf(home).peekNextStartedActivity())
        val store = AppRunner.advance(app, 2_000)!!
        assertEquals("Sticker", store.getStringExtra("title"))
        assertFalse(adShowing())
    }

    /** My photos requests the back interstitial each time it opens; on the second visit its Up shows it, then leaves. */
    @Test
    fun myPhotosUpShowsTheBackInterstitialOnceArmed() {
        val home = startHome()
        val visit = {
            AppRunner.tap(home.binding.actionMyCreation)
            val photos = Robolectric.buildActivity(MyPhotos::class.java, shadowOf(home).nextStartedActivity).setup().get()
            AppRunner.advance(app, 500)
            shadowOf(photos).clickMenuItem(android.R.id.home)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            photos
        }
        val first = visit()
        assertTrue(first.isFinishing && !adShowing())
        val second = visit()
        assertTrue(adShowing() && !second.isFinishing)
        AppRunner.advance(app, 2_000)
        assertTrue(second.isFinishing && !adShowing())
    }

    /**
     * Each spiral editor that opens requests the save interstitial (served count 1: the second opening arms
     * and loads it); a collage's save (its one-photo layout has no free tag, so no template suggestions) then shows it
     * before the saved picture opens large.
     */
    @Test
    fun aCollageSaveShowsTheSaveInterstitialOnceTheEditorsArmedIt() {
        val home = startHome()
        repeat(2) {
            val spiral = Robolectric.buildActivity(SpiralEffectEditorActivity::class.java, pickPhoto(home, home.binding.actionSpiral)!!).setup().get()
            waitFor { spiral.binding.adsContainerBanner.childCount > 0 } // its ads are set up (SpiralAdBannerCoroutine)
        }
        pickPhoto(home, home.binding.actionCollage, starts = false)
        waitFor { (home.currentFragment as HomePhotoSelectionFragment).selectedImages.size == 1 }
        AppRunner.tap(home.binding.actionNext)
        val collage = Robolectric.buildActivity(CollageActivity::class.java, AppRunner.awaitStarted(app, 500)).setup().get()
        waitFor { collage.shapeLayouts.isNotEmpty() }
        val ads = adsShown()
        val save = {
            collage.imageUri = null
            val b = collage.binding!!
            if (b.layoutToolsOptions.isShown) { // the open tool's Done shows the menu once the layout is redrawn
                AppRunner.tap(b.btnDone)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7_500))
                AppRunner.awaitIdle()
            }
            for (tap in 1..6) if (adsShown() == ads && collage.imageUri == null) {
                AppRunner.tap(listOf(b.tvSave, b.btnSaveFree, b.btnSavePremium).first { it.isShown }) // a tap first closes an open panel
                waitFor(3) { adsShown() > ads || collage.imageUri != null }
            }
            waitFor { adsShown() > ads || collage.savedImageUri == collage.imageUri } // the save goes on on the main thread
        }
        save() // a layout without the free tag skips the template suggestions (SaveAndShareTask)
        assertFalse(collage.binding!!.relativeLayout5.isShown)
        waitFor { adsShown() > ads }
        assertTrue(adsShown() > ads && shadowOf(app).peekNextStartedActivity() == null)
        assertEquals(LargeImageActivity::class.java.name, AppRunner.awaitStarted(app, 2_000)!!.component!!.className)
    }

    /**
     * Home -> Filter -> a photo: the filter editor shows the editor banner; back asks before leaving, and
     * that dialog shows the back native; leaving reloads it, and home's exit dialog shows it.
     */
    @Test
    fun theFilterEditorShowsItsBannerAndTheBackDialogsTheBackNative() {
        val home = startHome()
        val filter = Robolectric.buildActivity(FilterPhotoActivity::class.java, pickPhoto(home, home.binding.actionFilter)!!).setup().get()
        waitFor { filter.binding.adsContainer.childCount > 0 }
        assertTrue(filter.binding.adsContainer.getChildAt(0) is AdView)
        val back = { filter.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) }
        if (filter.binding.rvFilter.visibility == View.VISIBLE) back() // the first back closes the open filter list
        back()
        waitFor { filter.supportFragmentManager.findFragmentByTag("DialogOnKeyBackPress")?.view != null }
        val dialog = filter.supportFragmentManager.findFragmentByTag("DialogOnKeyBackPress") as DialogOnKeyBackPress
        val ads = dialog.requireView().findViewById<android.view.ViewGroup>(R.id.layoutFooterAdsContainer)
        AppRunner.savePng(dialog.requireView(), "target/screens/filter-back-dialog.png")
        assertTrue(ads.getChildAt(0) is NativeAdView)
        AppRunner.tap(dialog.requireView().findViewById<View>(R.id.actionCancel)) // "Exit"
        AppRunner.advance(app, 500)
        assertTrue(filter.isFinishing)
        @Suppress("DEPRECATION") repeat(2) { home.onBackPressed() } // the photo selection closes, then home asks before leaving
        assertTrue(ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(R.id.layoutAdsContainer).getChildAt(0) is NativeAdView)
    }

    /**
     * Home -> Spiral -> a photo: the spiral editor loads its banner and the rewarded ad; a free user's save
     * offers the watermark's rewarded ad, and after it the saved picture has no watermark.
     */
    @Test
    fun theSpiralEditorShowsItsBannerAndItsSaveOffersTheWatermarkRewardedAd() {
        val home = startHome()
        val editor = Robolectric.buildActivity(SpiralEffectEditorActivity::class.java, pickPhoto(home, home.binding.actionSpiral)!!).setup().get()
        waitFor { editor.binding.adsContainerBanner.childCount > 0 && instance!!.isRewardedAdReady() && editor.collageView != null }
        assertTrue(editor.binding.adsContainerBanner.getChildAt(0) is AdView)
        AppRunner.tap(editor.binding.applyButton)
        waitFor { editor.supportFragmentManager.findFragmentByTag("RemoveWatermarkDialogFragment")?.view != null }
        val offer = editor.supportFragmentManager.findFragmentByTag("RemoveWatermarkDialogFragment") as DialogFragment
        AppRunner.tap(offer.requireView().findViewById<View>(R.id.dialogRwd))
        val dir = File(editor.filesDir, "SPIRAL_SAVE")
        val saved = { dir.listFiles()?.singleOrNull()?.let { BitmapFactory.decodeFile(it.path) } }
        waitFor { saved() != null }
        val picture = saved()!!
        val clean = editor.collageView!!.renderCollage(picture.width, picture.height, true)!!
        val w = picture.width; val h = picture.height
        val marked = (w * 3 / 4 - w / 40 until w - w / 40).sumOf { x -> (h - w / 4 until h - w / 40).count { y -> picture.getPixel(x, y) != clean.getPixel(x, y) } }
        assertEquals(0, marked)
    }

    /**
     * The in-house HTML interstitial at a later launch's splash, when the server serves CUSTOM for
     * Inter_Second_Splash: the first start's sync stores the in-house ads, the splash downloads the page
     * and art and shows the page filled with the ad's texts; its close opens home.
     */
    @Test
    fun houseInterstitialShowsTheDownloadedPageWithItsTexts() {
        AppRunner.useContentServer()
        ContentServer.servePlacement("Inter_Second_Splash", 1, 0, "CUSTOM")
        startHome()
        waitFor { RoomDatabaseGst.getCustomAdvertisementDao().getData().isNotEmpty() }
        AppRunner.awaitIdle()
        val splash = AppRunner.start(1, 0)[0].activity as androidx.fragment.app.FragmentActivity
        val ad = { splash.supportFragmentManager.findFragmentByTag("CustomInterstitialAds") as CustomInterstitialAds? }
        AppRunner.waitFor(0) { ad()?.isAdded == true }
        val page = shadowOf(ad()!!.binding.webView).lastLoadDataWithBaseURL
        assertTrue(page.baseUrl.endsWith("custom_ads/") && page.data.contains(ad()!!.advertisement!!.addTitle))
        assertTrue(File(splash.filesDir, "custom_ads/" + ad()!!.advertisement!!.id + ".html").exists())
        assertNull(shadowOf(app).peekNextStartedActivity())
        AppRunner.tap(ad()!!.binding.closeAdsNetwork)
        assertEquals(HomeActivity::class.java.name, AppRunner.awaitStarted(app, 0)!!.component!!.className)
    }

    /** The splash's in-house page links its stylesheet by a data address: the page still downloads and shows (only http stylesheets are fetched). */
    @Test
    fun houseInterstitialWithADataStylesheetShows() {
        ContentServer.servePlacement("Inter_Second_Splash", 1, 0, "CUSTOM")
        startHome()
        waitFor { RoomDatabaseGst.getCustomAdvertisementDao().getData().isNotEmpty() }
        AppRunner.awaitIdle()
        serveHousePages("house.html", "<html><head><link rel=\"stylesheet\" href=\"data:text/css,h2{color:red}\"></head><body><h2 id=\"ads_title\">Ad</h2></body></html>")
        val splash = AppRunner.start(1, 0)[0].activity as androidx.fragment.app.FragmentActivity
        val ad = { splash.supportFragmentManager.findFragmentByTag("CustomInterstitialAds") as CustomInterstitialAds? }
        AppRunner.waitFor(0) { ad()?.isAdded == true }
        assertTrue(shadowOf(ad()!!.binding.webView).lastLoadDataWithBaseURL.data.contains(ad()!!.advertisement!!.addTitle))
    }

    /**
     * Inter_Select served CUSTOM: home's Template tile arms it (second request) and the interstitial manager
     * downloads an in-house ad's page and art; a home banner then opens ShowInterstitialAds with the page
     * filled from the ad's row, and its Close leads on to the store.
     */
    @Test
    fun aBannerShowsTheSelectPlacementsInHouseAdThenTheStore() {
        ContentServer.servePlacement("Inter_Select", 1, 1, "CUSTOM")
        val home = startHome()
        waitFor { RoomDatabaseGst.getCustomAdvertisementDao().getData().isNotEmpty() } // the start-up sync stored the in-house ads
        repeat(2) {
            AppRunner.tap(home.binding.actionTemplate)
            AppRunner.advance(app, 500)
            @Suppress("DEPRECATION") home.onBackPressed()
        }
        waitFor { instance!!.interstitialAdsManager!!.customAds?.loaded == true }
        val list = home.binding.vp2HomeBanner
        waitFor { list.adapter!!.itemCount == 3 }
        val sticker = (list.adapter as HomeBannerViewPagerAdapter).banners.indexOfFirst { it.categoryName == "Sticker" }
        list.scrollToPosition(sticker)
        waitFor { list.findViewHolderForAdapterPosition(sticker) != null }
        AppRunner.tap(list.findViewHolderForAdapterPosition(sticker)!!.itemView)
        val shown = AppRunner.awaitStarted(app, 500)!!
        assertEquals(ShowInterstitialAds::class.java.name, shown.component!!.className)
        val ad = Robolectric.buildActivity(ShowInterstitialAds::class.java, shown).setup().get()
        val page = shadowOf(ad.binding.webView).lastLoadDataWithBaseURL
        val banner = Regex("id=\"ads_banner\"[^>]*src=\"(cad_\\d_banner.png)\"").find(page.data)!!.groupValues[1]
        assertTrue(File(ad.filesDir, "custom_ads/$banner").length() > 0 && Regex("id=\"ads_title\">House ad \\d<").containsMatchIn(page.data))
        AppRunner.tap(ad.binding.closeAdsNetwork)
        assertTrue(ad.isFinishing)
        assertEquals("Sticker", AppRunner.awaitStarted(app, 500)!!.getStringExtra("title"))
    }

    /** Inter_Select served CUSTOM, its page at an address ending in "/" (no file name to keep it under): the ad fails, and a home banner opens the store with no blank ad. */
    @Test
    fun anInHousePageAtAFolderAddressFailsAndTheBannerOpensTheStore() {
        ContentServer.servePlacement("Inter_Select", 1, 1, "CUSTOM")
        val home = startHome()
        waitFor { RoomDatabaseGst.getCustomAdvertisementDao().getData().isNotEmpty() }
        serveHousePages("house/", "<html><body><h2 id=\"ads_title\">Ad</h2></body></html>")
        repeat(2) {
            AppRunner.tap(home.binding.actionTemplate)
            AppRunner.advance(app, 500)
            @Suppress("DEPRECATION") home.onBackPressed()
        }
        AppRunner.awaitIdle()
        val list = home.binding.vp2HomeBanner
        waitFor { list.adapter!!.itemCount == 3 }
        val sticker = (list.adapter as HomeBannerViewPagerAdapter).banners.indexOfFirst { it.categoryName == "Sticker" }
        list.scrollToPosition(sticker)
        waitFor { list.findViewHolderForAdapterPosition(sticker) != null }
        AppRunner.tap(list.findViewHolderForAdapterPosition(sticker)!!.itemView)
        assertEquals(NewStoreActivity::class.java.name, AppRunner.awaitStarted(app, 500)!!.component!!.className)
    }

    /** Banner_Editor served CUSTOM: home -> Filter -> a photo, and the editor's banner shows an in-house ad's texts. */
    @Test
    fun anInHouseEditorBannerShowsTheAd() {
        ContentServer.servePlacement("Banner_Editor", 1, 0, "CUSTOM")
        val home = startHome()
        waitFor { RoomDatabaseGst.getCustomAdvertisementDao().getData().isNotEmpty() }
        val filter = Robolectric.buildActivity(FilterPhotoActivity::class.java, pickPhoto(home, home.binding.actionFilter)!!).setup().get()
        val title = { filter.binding.adsContainer.findViewById<android.widget.TextView>(R.id.native_ad_title_ads_network) }
        waitFor { title()?.isShown == true }
        assertTrue(title()?.isShown == true && title()!!.text.startsWith("House ad"))
    }

    /** Banner_Editor served CUSTOM, the in-house icons one folder below setting 2's address: the editor's banner shows the downloaded icon. */
    @Test
    fun anInHouseEditorBannerShowsAnIconKeptInAFolder() {
        ContentServer.servePlacement("Banner_Editor", 1, 0, "CUSTOM")
        val home = startHome()
        waitFor { RoomDatabaseGst.getCustomAdvertisementDao().getData().isNotEmpty() }
        saveAppSetting(2, ContentServer.assetBase())
        val dao = RoomDatabaseGst.getCustomAdvertisementDao()
        dao.getData().forEach { dao.insert(it.apply { icon = "CUSTOMADS/$icon" }) }
        val filter = Robolectric.buildActivity(FilterPhotoActivity::class.java, pickPhoto(home, home.binding.actionFilter)!!).setup().get()
        val title = { filter.binding.adsContainer.findViewById<android.widget.TextView>(R.id.native_ad_title_ads_network) }
        waitFor { title()?.isShown == true }
        val art = BitmapFactory.decodeFile(File(app.filesDir, "custom_ads/" + dao.getData().first { it.addTitle == title()!!.text }.icon).path)
        val icon = { (filter.binding.adsContainer.findViewById<android.widget.ImageView>(R.id.native_icon_view_ads_network).drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap }
        val centre = { b: Bitmap -> b.getPixel(b.width / 2, b.height / 2) }
        waitFor { icon()?.let(centre) == centre(art) }
        assertEquals(centre(art), icon()?.let(centre)) // the icon, not the loading placeholder
    }

    /** Native_Slide_All served CUSTOM: the cartoon screen's back dialog (nothing starts that screen) shows an in-house native's texts. */
    @Test
    fun theCartoonBackDialogShowsAnInHouseNative() {
        ContentServer.servePlacement("Native_Slide_All", 1, 0, "CUSTOM")
        startHome()
        waitFor { RoomDatabaseGst.getCustomAdvertisementDao().getData().isNotEmpty() }
        val photo = File(app.cacheDir, "face.png")
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val cartoon = Robolectric.buildActivity(com.syneno.snapcial.cartoonify.CartoonifyActivity::class.java, android.content.Intent(app,
            com.syneno.snapcial.cartoonify.CartoonifyActivity::class.java).putExtra("uri", android.net.Uri.fromFile(photo).toString())).setup().get()
        cartoon.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val title = { ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.adsHeadline) }
        waitFor { title()?.isShown == true }
        assertTrue(title()?.isShown == true && title()!!.text.startsWith("House ad"))
    }

    /** Inter_Select served by LevelPlay: once its ad closed, the Template tile arms a new one, and the next banner shows it too. */
    @Test
    fun aClosedLevelPlayInterstitialLoadsAndShowsAgain() {
        ContentServer.servePlacement("Inter_Select", 1, 1, "iron_source")
        val home = startHome()
        val list = home.binding.vp2HomeBanner
        waitFor { list.adapter!!.itemCount == 3 }
        val sticker = (list.adapter as HomeBannerViewPagerAdapter).banners.indexOfFirst { it.categoryName == "Sticker" }
        repeat(2) { round ->
            repeat(2) {
                AppRunner.tap(home.binding.actionTemplate)
                AppRunner.advance(app, 500)
                @Suppress("DEPRECATION") home.onBackPressed()
            }
            list.scrollToPosition(sticker)
            waitFor { list.findViewHolderForAdapterPosition(sticker) != null }
            AppRunner.tap(list.findViewHolderForAdapterPosition(sticker)!!.itemView)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals(round + 1, adsShown())
            assertEquals("Sticker", AppRunner.advance(app, 2_000)!!.getStringExtra("title"))
        }
    }

    /**
     * The server serves no per-action interstitial live (timer mode). The first run's splash asks for the timer
     * interstitial before its start-up sync stores the placements; the next launch's splash asks with the rows
     * stored, the ad loads after the timer's wait (setting 3, a minute by default), and a home banner then shows
     * it before the store opens.
     */
    @Test
    fun withNoPerActionPlacementLiveTheNextLaunchsTimerInterstitialShowsAtAHomeBanner() {
        for (p in listOf("Inter_Select", "Inter_Save", "Inter_Back")) ContentServer.servePlacement(p, 0, 1, "Google")
        startHome()
        waitFor { RoomDatabaseGst.getAppSettingsDao().getValue(138) != null } // the remote launch counts, from the first run's config fetch
        val splash = AppRunner.start(1, 6_000)[0].activity as androidx.fragment.app.FragmentActivity
        val paywall = splash.supportFragmentManager.findFragmentByTag("InApp") as PurchaseNewDialog // the counted launch's paywall
        waitFor { paywall.getBinding()?.closeButtonCard?.isShown == true }
        AppRunner.tap(paywall.getBinding()!!.closeButtonCard)
        AppRunner.waitFor(250) { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        AppRunner.advance(app, 71_000) // the splash's timer request: a minute's wait, the load, ten seconds more
        instance!!.interstitialAdsManager!!.let { timer -> AppRunner.waitFor(100) { timer.timerExpired && timer.googleInterstitial != null } }
        val list = home.binding.vp2HomeBanner
        waitFor { list.adapter!!.itemCount == 3 }
        val sticker = (list.adapter as HomeBannerViewPagerAdapter).banners.indexOfFirst { it.categoryName == "Sticker" }
        list.scrollToPosition(sticker)
        waitFor { list.findViewHolderForAdapterPosition(sticker) != null }
        val ads = adsShown()
        AppRunner.tap(list.findViewHolderForAdapterPosition(sticker)!!.itemView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(adsShown() > ads && adShowing())
        assertNull(shadowOf(home).peekNextStartedActivity())
        assertEquals("Sticker", AppRunner.advance(app, 2_000)!!.getStringExtra("title"))
        assertFalse(adShowing())
    }
}
