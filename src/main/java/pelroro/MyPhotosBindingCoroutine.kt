/*
 * Sets up the MyPhotos screen by inflating and storing its binding, adding a toolbar with a white
 * back arrow, and drawing edge to edge under immersive flags while the root's top margin follows
 * the system bar inset. It then clears the reward-flow flag, syncs the "Banner_All" placement,
 * starts the banner coroutine in the activity's lifecycle scope unless app setting 133 disables
 * it, and runs the photo permission check.
 */
package pelroro

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.syneno.SpiralRoot
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.imagesavelib.MyPhotos
import com.syneno.jobs.syncPlacement
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.ActivityMyPhotosBinding
import kotlinx.coroutines.launch

fun MyPhotos.MyPhotosBindingCoroutine() {
    val binding = ActivityMyPhotosBinding.inflate(layoutInflater)
    this.binding = binding
    setContentView(binding.root)
    setSupportActionBar(binding.toolbar)
    supportActionBar?.let {
        it.setDisplayHomeAsUpEnabled(true)
        it.setHomeButtonEnabled(true)
        it.setHomeAsUpIndicator(R.drawable.ic_back_white)
    }
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
        // Get system bar insets.
        val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Apply these insets as margins to the view.
        val layoutParams = v.layoutParams as MarginLayoutParams
        layoutParams.topMargin = inset.top
        v.layoutParams = layoutParams

        // Returning CONSUMED keeps the insets from reaching child views, so the top margin is the
        // only inset handling.
        WindowInsetsCompat.CONSUMED
    }
    SpiralRoot.rewardFlowActive = false

    syncPlacement("Banner_All")

    // A missing DAO or value falls back to "false"; since toBoolean is true only for "true" in any
    // case, every other value shows the banner.
    val isDisableBannerAd =
        RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"

    if (!isDisableBannerAd.toBoolean()) {
        lifecycleScope.launch {
            BannerAdCoroutine(this@MyPhotosBindingCoroutine, binding).run()
        }
    }

    try {
        if (intent.extras!!.getString("MyPics") != "") {
            intent.extras!!.getString("MyPics")
        }
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }

    MyPhotosPermissionCheck(this, binding).check()

    // A click on the root view itself, not on a child that handles its own clicks, acts as back.
    binding.root.setOnClickListener { onBackPressed() }
}
