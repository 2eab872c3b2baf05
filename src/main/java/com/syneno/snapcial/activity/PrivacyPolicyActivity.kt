/*
 * Shows HTML from app settings in a WebView: the privacy policy (key 11) when "from" is
 * "PrivacyPolicy", otherwise the open source license (key 16). Any stored text is rendered first.
 * Then lastSyncTime or lastCheckTime is compared with the stored timestamp (key 68 or 69). A match
 * renders the stored HTML again; otherwise PrivacyLoadSuspend or PrivacyFallbackSuspend is
 * launched in lifecycleScope. The toolbar back button finishes the activity through the
 * "Inter_Back" interstitial flow, and the font scale is reset when the base context is attached.
 */
package com.syneno.snapcial.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.InflateException
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syneno.SpiralRoot
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.lastCheckTime
import com.syneno.lastSyncTime
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.gallerypicker.resetFontScale
import com.syneno.snapcial.databinding.ActivityPrivacyPolicyBinding
import com.syneno.snapcial.instance
import kotlinx.coroutines.launch
import pelroro.PrivacyFallbackSuspend
import pelroro.PrivacyLoadSuspend

class PrivacyPolicyActivity : SpiralRoot() {
    lateinit var binding: ActivityPrivacyPolicyBinding
    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this@PrivacyPolicyActivity.keepScreenOn()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        overridePendingTransition(R.anim.slide_in, 0)

        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        try {
            setContentView(binding.root)
        } catch (error: InflateException) {
            finish()
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.hide()
        supportActionBar?.show()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
        var policy = ""
        // Any other "from" value, including a missing extra, selects the license view and retitles
        // the screen.
        if (intent.getStringExtra("from") == "PrivacyPolicy") {
            policy = RoomDatabaseGst.getAppSettingsDao()?.getValue(11) ?: ""
        } else {
            binding.ppTitle.text = "Open Source License"
            policy = RoomDatabaseGst.getAppSettingsDao()?.getValue(16) ?: ""
        }
        // When the stored text is empty, the WebView keeps the visibility set in its layout until
        // a loader fills it.
        if (policy.isNotEmpty()) {
            binding.webView.visibility = View.VISIBLE
            binding.webView.loadDataWithBaseURL(null, policy, "text/html", "UTF-8", null)
        }

        if (intent.getStringExtra("from") == "PrivacyPolicy") {
            // With no stored value, the current time stands in and almost never equals
            // lastSyncTime, so the loader runs. For example, a stored 68 equal to lastSyncTime
            // reuses the stored HTML without a reload.
            if (lastSyncTime == (RoomDatabaseGst.getAppSettingsDao()?.getValue(68)?.toLong()
                    ?: System.currentTimeMillis())
            ) {
                binding.webView.visibility = View.VISIBLE
                binding.webView.loadDataWithBaseURL(
                    null,
                    RoomDatabaseGst.getAppSettingsDao()?.getValue(11) ?: "",
                    "text/html",
                    "UTF-8",
                    null
                )
            } else {
                lifecycleScope.launch {
                    PrivacyLoadSuspend(this@PrivacyPolicyActivity).invoke()
                }
            }
        } else {
            // Same check for the license: key 69 against lastCheckTime, with the fallback loader
            // launched on a mismatch.
            if (lastCheckTime == (RoomDatabaseGst.getAppSettingsDao()?.getValue(69)?.toLong()
                    ?: System.currentTimeMillis())
            ) {
                binding.webView.visibility = View.VISIBLE
                binding.webView.loadDataWithBaseURL(
                    null,
                    RoomDatabaseGst.getAppSettingsDao()?.getValue(16) ?: "",
                    "text/html",
                    "UTF-8",
                    null
                )
            } else {
                lifecycleScope.launch {
                    PrivacyFallbackSuspend(this@PrivacyPolicyActivity).invoke()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // finish runs inside the callback passed to the interstitial flow, and returning true
            // consumes the home press.
            instance?.runWithInterstitialAds(
                this,
                "Inter_Back",
                false
            ) {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun attachBaseContext(newBase: Context) {
        // The wrapped context comes from resetFontScale, so the screen is laid out with the font
        // scale that function sets.
        super.attachBaseContext(newBase.resetFontScale())
    }
}
