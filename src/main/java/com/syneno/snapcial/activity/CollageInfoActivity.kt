/*
 * Shows a help screen with a toolbar and three illustrations that Glide loads into image views. A
 * lazily built binding inflates the layout and looks up each required view. onCreate sets that
 * binding as the content, installs the toolbar as the action bar and pads the root by the system
 * bar insets. The toolbar's up arrow closes the screen through onOptionsItemSelected.
 */
package com.syneno.snapcial.activity

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.syneno.SpiralRoot
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.gallerypicker.resetFontScale
import com.syneno.snapcial.databinding.ActivityCollageInfoBinding

class CollageInfoActivity : SpiralRoot() {


    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * The base context goes through resetFontScale before it is attached, so this activity's
     * resources and inflation use the context that call returns.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.resetFontScale())
    }

    //region binding
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first access, which happens in onCreate; NONE skips locking, so that access has
        // to stay on the main thread. The layout is inflated with no parent, so the layout is not
        // attached until setContentView.
        val root = layoutInflater.inflate(R.layout.activity_collage_info, null, false)
        // Each lookup searches the tree under root by ID. A null result throws
        // NullPointerException with the missing view's resource name, so a layout that loses one
        // of these views fails on first access.
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.appBarLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.appBarLayout
                    )
                }"
            )
        val ivLong = ViewBindings.findChildViewById<ImageView>(root, R.id.ivLong)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.ivLong
                    )
                }"
            )
        val ivSize = ViewBindings.findChildViewById<ImageView>(root, R.id.ivSize)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.ivSize
                    )
                }"
            )
        val ivZoom = ViewBindings.findChildViewById<ImageView>(root, R.id.ivZoom)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.ivZoom
                    )
                }"
            )
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. The
        // same instance fills both the root slot and the constraintLayout slot of the binding
        // built below.
        val constraintLayout = root as ConstraintLayout
        // the cards are only checked for presence, the binding does not keep them
        ViewBindings.findChildViewById<MaterialCardView>(root, R.id.mcvLongPress)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.mcvLongPress
                    )
                }"
            )
        ViewBindings.findChildViewById<MaterialCardView>(root, R.id.mcvSize)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.mcvSize
                    )
                }"
            )
        ViewBindings.findChildViewById<MaterialCardView>(root, R.id.mcvZoomAndFeatures)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.mcvZoomAndFeatures
                    )
                }"
            )
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.toolbar
                    )
                }"
            )
        ActivityCollageInfoBinding(
            constraintLayout,
            appBarLayout,
            ivLong,
            ivSize,
            ivZoom,
            constraintLayout,
            toolbar
        )
    }
    //endregion


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window is already set to draw behind the system bars
        // when the activity creates its content.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The flags are OR-ed together. The hide and fullscreen flags remove the status and
        // navigation bars, and IMMERSIVE_STICKY lets a swipe show them briefly without clearing
        // the flags.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        binding.apply {
            setContentView(this.root)
            // Has to come before the supportActionBar calls below, because until then
            // supportActionBar is null and those ?. calls would do nothing.
            setSupportActionBar(toolbar)
            // Pads the root by the system bar insets so content stays clear of the bars. The
            // insets are returned unconsumed, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(constraintLayout) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
            toolbar.title = "Help"
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
            // Each request is tied to this activity's lifecycle, so Glide clears it when the
            // activity is destroyed.
            Glide.with(this@CollageInfoActivity).asDrawable().load(R.drawable.help_zoom_info)
                .into(ivZoom)
            Glide.with(this@CollageInfoActivity).asDrawable().load(R.drawable.help_move)
                .into(ivLong)
            Glide.with(this@CollageInfoActivity).asDrawable().load(R.drawable.help_size)
                .into(ivSize)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow arrives as android.R.id.home; it finishes the activity and returns true to
        // mark the event handled.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
