/*
 * Runs the settings screen: one click handler serves every row and icon, dispatching on the view
 * id. onCreate sets full-screen system bar flags and inflates the lazily built binding. It then
 * fills the dark switch from the current night mode, shows either the purchase icon or the
 * subscription rows from a stored premium flag, and shows the language name for the stored code.
 * Clicks open outside intents, show the purchase dialog, save and apply a theme, or pass through
 * runWithInterstitialAds to onCallbackEvent. The contact row and share both go through
 * activityLauncher, whose callback re-enables the contact row.
 */
package com.syneno.snapcial.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.syneno.AppTheme
import com.syneno.CommonUtils
import com.syneno.KeyValue
import com.syneno.SpiralRoot
import com.syneno.collapsibleBannerAd
import com.syneno.nativeAdViews
import com.syneno.nativeAds
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.saveAppSetting
import com.syneno.snapcial.instance
import com.syneno.snapcial.backgroundremover.gallerypicker.resetFontScale
import pelroro.SettingNavigationAction
import pelroro.ThemeApplyTask
import com.syneno.snapcial.databinding.ActivitySettingBinding
import kotlinx.coroutines.launch

/**
 * Implementing View.OnClickListener lets onCreate register this one activity as the listener for
 * all fourteen views.
 */
class SettingActivity : SpiralRoot(), View.OnClickListener {
    /**
     * Time of the last accepted dark-switch tap. Starting at 0 means the first tap always passes
     * the check (now - 0 > 500).
     */
    private var lastClickTime = 0L
    /**
     * NONE skips locking, so the first access must not race between threads. Here that first
     * access is setContentView in onCreate, on the main thread.
     */
    val binding: ActivitySettingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySettingBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Debounce window for the dark switch. A tap within 500 ms of the last accepted one is
     * ignored.
     */
    private val clickDelayMs = 500L
    /**
     * Order matters: index 0 (English) is the fallback label in onCreate when the stored code
     * matches no key.
     */
    private val languages = listOf(
        KeyValue("en", "English"),
        KeyValue("af", "Afrikaans"),
        KeyValue("ar", "Arabic"),
        KeyValue("es", "Spanish"),
        KeyValue("fil", "Philippines"),
        KeyValue("hi", "Hindi"),
        KeyValue("in", "Indonesia"),
        KeyValue("pt", "Portuguese")
    )

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. The result itself is ignored; any return re-enables the
     * contact row, including a return from share.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            binding.actionLayoutContactUs.isEnabled = true
        }

    override fun attachBaseContext(newBase: Context) {
        // The base context is passed through resetFontScale before attaching, so this screen's
        // resources are resolved from the returned context.
        super.attachBaseContext(newBase.resetFontScale())

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        keepScreenOn()
        window.decorView.apply {
            // Hides the status and navigation bars with sticky immersive mode, lays content out
            // behind them, and asks for dark status bar icons.
            systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        // Slides this screen in; 0 means no exit animation for the screen below.
        overridePendingTransition(com.syneno.snapcial.R.anim.slide_in, 0)
        setContentView(binding.root)
        // No padding is applied. When the bottom system bar inset is nonzero the insets pass on
        // unchanged; otherwise they are marked CONSUMED and child views get none.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            if(systemBars.bottom!= 0)
                insets
            else
                WindowInsetsCompat.CONSUMED
        }

        binding.closeBtn.setOnClickListener(this)
        binding.rlRate.setOnClickListener(this)
        binding.rlShare.setOnClickListener(this)
        binding.rlPrivacyPolicy.setOnClickListener(this)
        binding.rlTermsOfUse.setOnClickListener(this)
        binding.scDark.setOnClickListener(this)
        binding.ivPremiun.setOnClickListener(this)
        binding.lvCrownAnim.setOnClickListener(this)
        binding.actionLayoutOpenLic.setOnClickListener(this)
        binding.ivInsta.setOnClickListener(this)
        binding.ivFb.setOnClickListener(this)
        binding.actionLayoutContactUs.setOnClickListener(this)
        binding.manageSubscription.setOnClickListener(this)
        binding.actionLayoutLanguageApp.setOnClickListener(this)
        // The version text is a literal, and the contact email subject repeats the same number, so
        // both must be changed together.
        binding.tvVersion.text = "Version 252"


        val isDarkModeOn: Boolean =
            resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        binding.scDark.isChecked = isDarkModeOn

        // A missing DAO or value gives "false". toBoolean is true only for "true" in any letter
        // case, so any other stored text shows the purchase icon.
        val isPremium = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
        if (!isPremium.toBoolean()) {
            binding.ivPremiun.visibility = View.VISIBLE
            binding.manageSubscription.visibility = View.GONE
            binding.manageSubLl.visibility = View.GONE
        } else
        {
            binding.ivPremiun.visibility = View.GONE
            binding.manageSubscription.visibility = View.VISIBLE
            binding.manageSubLl.visibility = View.VISIBLE
        }
        val deSelectedLang = RoomDatabaseGst.getAppSettingsDao()?.getValue(115) ?: "en"
        // indexOfFirst returns -1 when no language key matches the stored code, which selects the
        // English fallback.
        val index = languages.indexOfFirst { it.key == deSelectedLang }
        if (index != -1)
            binding.tvAppLan.text = languages[index].value
        else
            binding.tvAppLan.text = languages[0].value
    }

    override fun onResume() {
        super.onResume()
        try {
            // Re-read on every resume, so a language saved while another screen was on top shows
            // up here. The DAO is queried once per compared entry. An unmatched code gives -1, and
            // the caught exception leaves the label as it was.
            val index = languages.indexOfFirst {
                it.key == RoomDatabaseGst.getAppSettingsDao()?.getValue(115) ?: "en"
            }
            binding.tvAppLan.text = languages[index].value
        } catch (e: ArrayIndexOutOfBoundsException) {
        }
    }

    override fun onBackPressed() {
        // super finishes the screen, then the slide animation replaces the default exit
        // transition.
        super.onBackPressed()
        overridePendingTransition(
            com.syneno.snapcial.R.anim.slidein_left,
            com.syneno.snapcial.R.anim.slideout_right
        )
    }

    override fun onClick(it: View?) {
        when (it!!.id) {
            com.syneno.snapcial.R.id.closeBtn -> {
                // The close button only finishes the screen through the callback, which runs
                // onCallbackEvent(0).
                instance?.runWithInterstitialAds(this, "Inter_Back", false) { onCallbackEvent(0) }
            }

            com.syneno.snapcial.R.id.rlRate -> {
                CommonUtils.showRateUsDialog(this)
            }

            com.syneno.snapcial.R.id.rlShare -> {
                // Any exception while building or launching the share chooser is swallowed, so the
                // tap then does nothing.
                try {
                    val shareIntent: Intent = Intent().apply {
                        setAction(Intent.ACTION_SEND)
                        setType("text/plain")
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            "Lumora"
                        )
                        var shareLink = RoomDatabaseGst.getAppSettingsDao()?.getValue(99)
                        // When nothing is stored under 99, the fixed store search link is shared
                        // instead.
                        if (shareLink == null)
                            shareLink =
                                "https://play.google.com/store/search?q=lumora%20photo%20collage&c=apps"
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "\n        \nLet me recommend you this application\n\n$shareLink\n        ".trimIndent()
                        )
                    }
                    val chooser = Intent.createChooser(shareIntent, "choose one")

                    activityLauncher.launch(chooser)
                } catch (e: java.lang.Exception) {
                }
            }

            com.syneno.snapcial.R.id.rlPrivacyPolicy -> {
                instance?.runWithInterstitialAds(this, "Inter_Back", false) { onCallbackEvent(1) }
            }

            com.syneno.snapcial.R.id.rlTermsOfUse -> {
                instance?.runWithInterstitialAds(this, "Inter_Back", false) { onCallbackEvent(2) }
            }

            com.syneno.snapcial.R.id.ivPremiun -> {
                // The loading dialog is dismissed only inside the purchase callback.
                showLoadingDialog()

                // The view changes are posted with runOnUiThread, so they run on the main thread
                // whatever thread invokes the callback.
                showBigPurchaseDialog(SettingActivity::class.java.name){ _, _ ->
                   this@SettingActivity.runOnUiThread{

                       hideAds()
                       hideNativeAd()
                       dismissLoadingDialog()
                       // Only the icon is hidden; the subscription rows keep their visibility
                       // until onCreate runs again.
                       binding.ivPremiun.visibility = View.GONE
                   }
               }

            }

            com.syneno.snapcial.R.id.actionLayoutOpenLic -> {
                instance?.runWithInterstitialAds(this, "Inter_Back", false) { onCallbackEvent(3) }
            }

            // Same purchase flow as ivPremiun.
            com.syneno.snapcial.R.id.lvCrownAnim -> {
                showLoadingDialog()
                showBigPurchaseDialog(SettingActivity::class.java.name){ _, _ ->
                    this@SettingActivity.runOnUiThread{

                        hideAds()
                        hideNativeAd()
                        dismissLoadingDialog()
                        binding.ivPremiun.visibility = View.GONE
                    }
                }


            }

            com.syneno.snapcial.R.id.ivInsta -> {
                val uri = "https://www.instagram.com/lumora_"
                val likeIng = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // setPackage limits the intent to that app. If it is not installed,
                // ActivityNotFoundException leads to the unrestricted web intent, which is not
                // guarded.
                likeIng.setPackage("com.instagram.android")

                try {
                    startActivity(likeIng)
                } catch (e: ActivityNotFoundException) {
                    //web link
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.instagram.com/lumora_")
                        )
                    )
                }
            }

            com.syneno.snapcial.R.id.ivFb -> {
                val uri = Uri.parse("https://www.facebook.com/lumora/")

                try {
                    // getApplicationInfo throws NameNotFoundException when the app is absent. That
                    // case is caught and nothing opens, with no web fallback. An installed but
                    // disabled app gets the plain web uri.
                    val applicationInfo =
                        this.packageManager?.getApplicationInfo("com.facebook.katana", 0)
                    val url = if (applicationInfo!!.enabled)
                        Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/lumora/")
                    else
                        uri
                    startActivity(Intent(Intent.ACTION_VIEW, url))
                } catch (e: PackageManager.NameNotFoundException) {
                } catch (e: ActivityNotFoundException) {
                }
            }

            com.syneno.snapcial.R.id.manageSubscription -> {
                val packageName = this.packageName
                // The store subscription page is opened for this app's own package name.
                val url = "https://play.google.com/store/account/subscriptions?package=$packageName"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }

            com.syneno.snapcial.R.id.actionLayoutContactUs -> {
                // Disabled on tap; enabled again when the chooser returns or no email app is found.
                binding.actionLayoutContactUs.isEnabled = false
                // SENDTO with a mailto: uri only matches email apps. resolveActivity is null when
                // there are none, and the row is then re-enabled at once.
                val intent = Intent(Intent.ACTION_SENDTO)
                val arrayOfString = arrayOf("contact@lumora.example")
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOfString)
                intent.putExtra(Intent.EXTRA_CC, arrayOf("contact@lumora.example"))
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Lumora\nPhoto Collage Maker Editor\nver : 252"
                )

                val resolveActivity: Any? = intent.resolveActivity(packageManager)
                if (resolveActivity != null) {
                    val chooser = Intent.createChooser(intent, "Send mail")
                    activityLauncher.launch(chooser)
                } else {
                    binding.actionLayoutContactUs.isEnabled = true
                }

            }

            com.syneno.snapcial.R.id.scDark -> {
                // lastClickTime moves only on an accepted tap, so rapid taps inside 500 ms are
                // dropped.
                val currentTime = System.currentTimeMillis()

                if (currentTime - lastClickTime > clickDelayMs) {
                    // Worked cases: a stored LIGHT becomes DARK, and a stored DARK becomes LIGHT.
                    // Any other value, including a missing one read as -1 and mapped to SYSTEM,
                    // becomes the opposite of the current night mode.
                    val selectedTheme =
                        AppTheme.entries.find { it.value == (RoomDatabaseGst.getAppSettingsDao()?.getValue(109)?.toInt() ?: -1) }
                            ?: AppTheme.SYSTEM
                    var theme: AppTheme = AppTheme.DARK
                    if (selectedTheme == AppTheme.LIGHT)
                        theme = AppTheme.DARK
                    else {
                        val currentTheme =
                            AppTheme.entries.find { it.value == (RoomDatabaseGst.getAppSettingsDao()?.getValue(109)?.toInt() ?: -1) }
                                ?: AppTheme.SYSTEM
                        theme = if (currentTheme == AppTheme.DARK)
                            AppTheme.LIGHT
                        else if (isNightModeActive())
                            AppTheme.LIGHT
                        else
                            AppTheme.DARK
                    }

                    // The choice is saved first. ThemeApplyTask then runs in lifecycleScope, which
                    // is cancelled when the activity is destroyed.
                    saveAppSetting(109, theme.value.toString())
                    lifecycleScope.launch {
                        ThemeApplyTask(this@SettingActivity).run()
                    }
                    lastClickTime = currentTime
                }


            }

            com.syneno.snapcial.R.id.actionLayoutLanguageApp -> {
                // Returning from this screen goes through onResume, which refreshes the language
                // label.
                startActivity(Intent(this, LanguageActivity::class.java))
            }
        }
    }

    /**
     * Type 0 closes with the reverse slide. Types 1–3 are passed unchanged to
     * SettingNavigationAction.
     */
    private fun onCallbackEvent(type: Int) {
        when (type) {
            0 -> {
                finish()
                overridePendingTransition(
                    com.syneno.snapcial.R.anim.slidein_left,
                    com.syneno.snapcial.R.anim.slideout_right
                )
            }

            // 1 privacy policy, 2 terms of use, 3 open source licences.
            else -> SettingNavigationAction(this, type).invoke()
        }


    }

    /**
     * Drops the banners preloaded for later screens.
     */
    private fun hideAds() {
        // fill(null) clears every slot of the shared array, and the collapsible banner reference
        // is cleared too. Both are top-level state, so other screens see the change.
        nativeAdViews.fill(null)
        collapsibleBannerAd = null
    }

    /**
     * Drops the native ads preloaded for later screens.
     */
    private fun hideNativeAd() {
        nativeAds.fill(null)
    }

    private fun isNightModeActive(): Boolean {
        // Reads the live configuration at tap time, with the same test onCreate uses for the
        // switch.
        return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
