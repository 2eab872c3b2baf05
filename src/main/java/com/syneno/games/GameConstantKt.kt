/*
 * Builds game banner and native views, picks game ad values at random from stored data, and shows
 * game dialog fragments. Image sources come from getGameAdId and click targets come from
 * pickRandomGameAdId, and both draw through randomIndex. The show functions attach a
 * CallbackRunner and call onFinish directly if showing throws.
 */
package com.syneno.games

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.syneno.GameAdsType
import com.syneno.createShimmerOptions
import com.syneno.db.rooms.GameAssets
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.GameBannerBinding
import com.syneno.snapcial.databinding.GameNativeBinding
import com.syneno.snapcial.instance
import pelroro.CallbackRunner
import pelroro.UrlClickListener
import java.util.Random

/**
 * Inflates a banner with no parent and appends it to layout; its click handler gets a random
 * enabled ad id, or an empty string when none is enabled.
 */
fun Context.addGameBanner(layout: LinearLayout) {
    // Binding fails with an exception when a required view is missing from the layout
    val binding = GameBannerBinding.inflate(LayoutInflater.from(this))
    val shortUrl=pickRandomGameAdId()

    binding.actionBanner.setOnClickListener(UrlClickListener(this,shortUrl,0))

    // getGameAdId runs twice with separate random picks, so the loaded value may differ from the
    // checked one; when setting 79 is empty, both calls return empty and the offline drawable
    // loads.
    Glide.with(this)
        .applyDefaultRequestOptions(
            createShimmerOptions(resources.getDimension(com.intuit.sdp.R.dimen._55sdp).toInt())
        )
        .load(if (getGameAdId(GameAdsType.BANNER) == "") R.drawable.offline_game_banner else getGameAdId(GameAdsType.BANNER))
        .centerCrop()
        .skipMemoryCache(true)
        .into(binding.bannerIcon)

    layout.addView(binding.root)
}

/**
 * Works like addGameBanner but adds a larger native image and passes 1 to UrlClickListener; images
 * load only when instance is non-null, and otherwise the view is added without them.
 */
fun Context.addGameNative(layout: LinearLayout) {
    // Binding fails with an exception when a required view is missing from the layout
    val binding = GameNativeBinding.inflate(LayoutInflater.from(this))
    val shortUrl=pickRandomGameAdId()

    binding.actionBanner.setOnClickListener(UrlClickListener(this, shortUrl,1))



    instance?.let {
        Glide.with(it)
            .applyDefaultRequestOptions(
                createShimmerOptions(resources.getDimension(com.intuit.sdp.R.dimen._55sdp).toInt())
            )
            .load(if (getGameAdId(GameAdsType.BANNER) == "") R.drawable.offline_game_banner else getGameAdId(GameAdsType.BANNER))
            .centerCrop()
            .skipMemoryCache(true)
            .into(binding.bannerIcon)

        // The native image uses a 250sdp shimmer and draws from the NATIVE list.
        Glide.with(it)
            .applyDefaultRequestOptions(
                createShimmerOptions(resources.getDimension(com.intuit.sdp.R.dimen._250sdp).toInt())
            )
            .load(if (getGameAdId(GameAdsType.NATIVE) == "") R.drawable.offline_game_native else getGameAdId(GameAdsType.NATIVE))
            .centerCrop()
            .skipMemoryCache(true)
            .into(binding.nativeImg)

    }


    layout.addView(binding.root)
}



/**
 * Returns a random entry from the setting-79 list that matches type, or an empty string when the
 * setting is missing or empty; the chosen list must be non-empty because randomIndex(0) throws,
 * and malformed JSON makes fromJson throw.
 */
fun getGameAdId(type: GameAdsType): String {
    var adsId = ""
    // Setting 79 holds the game asset lists as JSON
    if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(79) ?: "") != "") {
        val gson = Gson()
        val ids: GameAssets = gson.fromJson(
            RoomDatabaseGst.getAppSettingsDao()?.getValue(79) ?: "",
            GameAssets::class.java
        )
        adsId = when (type) {
            GameAdsType.BANNER -> ids.banner[randomIndex(ids.banner.size)]
            GameAdsType.NATIVE -> ids.native[randomIndex(ids.native.size)]
            GameAdsType.APP_OPEN -> ids.appOpen[randomIndex(ids.appOpen.size)]
            GameAdsType.FULL_SCREEN -> ids.fullScreen[randomIndex(ids.fullScreen.size)]
        }
    }

    return adsId
}

fun pickRandomGameAdId(): String {
    var adsId = ""
    // A missing DAO or a missing "AllGameData" row leaves the result empty.
    RoomDatabaseGst.getLiveAdsDao()?.getById("AllGameData")?.let {
        val alAdsId = ArrayList<String>()
        it.liveAdsChild.forEach { data ->
            if (data.enable != -1) {
                alAdsId.add(data.adsId)
            }
        }
        // This stays "" when no child is enabled, because randomIndex needs a positive size.
        if (alAdsId.isNotEmpty()) adsId = alAdsId[randomIndex(alAdsId.size)]
    }
    return adsId
}

/**
 * Returns 0 to size-1 from a new Random; nextInt throws IllegalArgumentException when size is zero
 * or negative.
 */
fun randomIndex(size: Int): Int {
    val random = Random()
    return random.nextInt(size)
}

fun AppCompatActivity.showAppOpenGame(onFinish: () -> Unit){
    // Any exception while creating or showing, such as showing after state is saved, runs onFinish
    // at once.
    try {
        val fragment = AppOpenGameFragment()
        val ft = supportFragmentManager
        fragment.callback = CallbackRunner(2, onFinish)
        fragment.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
        fragment.show(ft, AppOpenGameFragment::class.java.simpleName)
    }catch (e:Exception){
        onFinish.invoke()
    }

}

fun AppCompatActivity.showFullScreenGame(onFinish: () -> Unit){
    try {
        val fragment = FullScreenGameFragment()
        val ft = supportFragmentManager
        // CallbackRunner gets 3 here; both catch branches run onFinish, so an
        // IllegalStateException and any other Exception end the same way.
        fragment.callback = CallbackRunner(3, onFinish)
        fragment.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
        fragment.show(ft, FullScreenGameFragment::class.java.simpleName)
    }catch (e: IllegalStateException){
        onFinish.invoke()
    }catch (e:Exception){
        onFinish.invoke()
    }

}
