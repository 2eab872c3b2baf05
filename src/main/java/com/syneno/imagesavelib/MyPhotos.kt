/*
 * Hosts the saved-pictures screen. It sets up an immersive edge-to-edge window, registers a
 * multiple-permission request and may show an interstitial ad depending on a stored setting. The
 * back key finishes with a result, while the home button hands a TaskRunner to
 * runWithInterstitialAds. After a permission request marked by awaitingPermission, onResume loads
 * the photo tabs if storage permissions are granted.
 */
package com.syneno.imagesavelib

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.syneno.SpiralRoot
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.hasPermissions
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.ActivityMyPhotosBinding
import com.syneno.snapcial.backgroundremover.gallerypicker.resetFontScale
import com.syneno.snapcial.instance
import com.syneno.storagePermissions
import kotlinx.coroutines.launch
import pelroro.DispatchingCallback
import pelroro.MyPhotosBindingCoroutine
import pelroro.MyPhotosTabsCoroutine
import pelroro.TaskRunner

class MyPhotos : SpiralRoot() {
    var binding: ActivityMyPhotosBinding? = null
    var adShown = false
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    var awaitingPermission = false

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.resetFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        keepScreenOn()
        // These flags hide the status and navigation bars and lay content out behind them.
        // IMMERSIVE_STICKY lets bars that are swiped in hide again on their own, and
        // LIGHT_STATUS_BAR asks for dark status icons.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in, 0)
        MyPhotosBindingCoroutine()
        // Registered in onCreate because a launcher must be registered before the activity starts.
        // Results go to DispatchingCallback.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), DispatchingCallback(this, 22))
        // The ad is shown unless the stored value parses to true. A missing dao, a missing value
        // or any other text still shows it.
        if (RoomDatabaseGst.getAppSettingsDao()?.getValue(118)
                ?.toBoolean() != true
        ) {
            instance?.showInterstitialAd("Inter_Back")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // NO_RESULT is 0, the same value as RESULT_CANCELED, and the "back" extra goes
                // with it. Returning true consumes the key.
                setResult(NO_RESULT, Intent().putExtra("back", true))
                finish()
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                instance?.runWithInterstitialAds(
                    this@MyPhotos, "Inter_Back", false,
                    { TaskRunner(this@MyPhotos, 7)() }
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    companion object {
        const val NO_RESULT = 0
    }

    public fun loadPhotos(binding: ActivityMyPhotosBinding) {
        lifecycleScope.launch(block = MyPhotosTabsCoroutine(this@MyPhotos, binding))
    }

    override fun onResume() {
        super.onResume()
        // Cleared first so a later resume does not repeat the check. If permission was refused,
        // the root view is enabled again instead.
        if (awaitingPermission) {
            awaitingPermission = false
            if (hasPermissions(this, storagePermissions)) {
                binding?.let { loadPhotos(it) }
            } else {
                binding?.root?.isEnabled = true
            }
        }
    }
}
