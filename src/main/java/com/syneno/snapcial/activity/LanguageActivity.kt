package com.syneno.snapcial.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.syneno.LanHome
import com.syneno.SpiralRoot
import com.syneno.collapsibleBannerAd
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.saveAppSetting
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.R
import com.syneno.snapcial.adapter.LanguageSelectAdapter
import com.syneno.snapcial.databinding.ActivityLanguageBinding

/**
 * Lets the user pick the app language (app setting 115). On the first run it goes on to the
 * onboarding; opened again later (setting 130 is "true") it returns to home.
 */
class LanguageActivity : SpiralRoot() {
    private val binding: ActivityLanguageBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLanguageBinding.inflate(layoutInflater)
    }

    /**
     * The same codes that the settings screen lists.
     */
    private val languages = arrayListOf(
        LanHome(R.drawable.ic_holder, "en", "English"),
        LanHome(R.drawable.ic_holder, "af", "Afrikaans"),
        LanHome(R.drawable.ic_holder, "ar", "Arabic"),
        LanHome(R.drawable.spain, "es", "Spanish"),
        LanHome(R.drawable.philippines, "fil", "Philippines"),
        LanHome(R.drawable.ic_holder, "hi", "Hindi"),
        LanHome(R.drawable.indonesia, "in", "Indonesia"),
        LanHome(R.drawable.portugal, "pt", "Portuguese")
    )

    var selectedLanguage = "en"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        selectedLanguage = RoomDatabaseGst.getAppSettingsDao()?.getValue(115) ?: "en"
        // The stored language starts selected; a code that is not listed selects English.
        LanguageSelectAdapter.selectedIndex = languages.indexOfFirst { it.languageCode == selectedLanguage }.coerceAtLeast(0)
        LanguageSelectAdapter.selectedCode = languages[LanguageSelectAdapter.selectedIndex].languageCode

        val adapter = LanguageSelectAdapter(this, languages)
        adapter.onLanguageSelected = { code -> selectedLanguage = code }
        binding.rvLan.layoutManager = LinearLayoutManager(this)
        binding.rvLan.adapter = adapter

        binding.actionDone.setOnClickListener { saveLanguage() }

        // The banner preloaded on the splash for this screen, when it has loaded.
        collapsibleBannerAd?.let { banner ->
            (banner.parent as? ViewGroup)?.removeView(banner)
            binding.adsContainer.addView(banner)
            binding.adsContainer.visibility = View.VISIBLE
        }
    }

    fun saveLanguage() {
        saveAppSetting(115, selectedLanguage)
        val firstRunDone = RoomDatabaseGst.getAppSettingsDao()?.getValue(130)?.toBoolean() ?: false
        if (firstRunDone) {
            // Opened from settings: home is recreated under the new locale.
            startActivity(
                Intent(this, HomeActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        } else {
            startActivity(Intent(this, OnBoardingActivity::class.java))
        }
        finish()
    }
}
