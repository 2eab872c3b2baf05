/*
 * Runs a photo editor screen where the user applies filters or draws doodles over an image and
 * saves the combined result to the gallery. onCreate inflates the binding and sets up edge-to-edge
 * insets and the toolbar. A lifecycle coroutine then chooses which save buttons show and wires the
 * tool buttons, while FilterPhotoInitializer is launched separately. Saving captures
 * imageContainer into snapshotBitmap and may pass through a watermark or rewarded-ad gate when
 * actionProSave1 is visible. It then writes a copy with saveBitmapToGallery, stores outputUri and
 * calls onImageSaved, which opens TemplateSuggestionActivity. The back key and the home arrow
 * share handleBack, which closes the topmost panel before offering to leave.
 */
package com.syneno.snapcial.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syneno.SnapGridCollage.cquick_FilterListAdapter
import com.syneno.SpiralRoot
import com.syneno.collagelib.doodle.DoodleView
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.isLiveAdsEnabled
import com.syneno.jobs.syncPlacement
import com.syneno.saveBitmapToGallery
import com.syneno.snapcial.DoodleViewDialogFragment
import com.syneno.snapcial.R
import com.syneno.snapcial.activity.viewModel.FilterPhotoModel
import com.syneno.snapcial.backgroundremover.gallerypicker.resetFontScale
import com.syneno.snapcial.databinding.ActivityFilterPhotoBinding
import com.syneno.snapcial.snapcialads.RewardedListener
import com.syneno.snapcial.template.TemplateSuggestionActivity
import kotlinx.coroutines.launch
import pelroro.FilterBindingClickListener
import pelroro.FilterPhotoAction
import pelroro.FilterPhotoCallback
import pelroro.FilterPhotoInitializer

class FilterPhotoActivity : SpiralRoot(), View.OnTouchListener {


    /**
     * The unfiltered image; onTouch shows it while a finger is down so the filtered result can be
     * compared against it.
     */
    var originalBitmap: Bitmap? = null
    /**
     * The last capture of imageContainer made by saveImage, or null when no capture has happened
     * or it failed; onTouch only swaps images once this is set.
     */
    var snapshotBitmap: Bitmap? = null
    /**
     * Gallery URI of the last saved image, set just before the completion callback runs, so
     * onImageSaved can read it.
     */
    var outputUri: Uri? = null
    var galleryLauncher: ActivityResultLauncher<Intent>? = null
    var isAdShown = false
    var isProcessing = false

    var doodleDialog: DoodleViewDialogFragment? = null
    /**
     * Created in onCreate; updateUndoRedo dereferences it with !!, so that method must not run
     * before onCreate.
     */
    var doodleView: DoodleView? = null

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this and the other NONE-lazy members
     * must only be touched from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFilterPhotoBinding.inflate(layoutInflater)
    }
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[FilterPhotoModel::class.java]
    }

    val lazyState = lazy(FilterPhotoAction(this, 1))

    val filterAdapter by lazy(LazyThreadSafetyMode.NONE) { cquick_FilterListAdapter(this) }

   /**
    * When setting 133 reads false or is missing, this puts back the free layout: only plain save
    * shows, the filter list rebinds so every item redraws, and the doodle panel and view drop
    * their premium markers. When the setting reads true, nothing changes.
    */
   fun refreshFilterList() {
        val isPro = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
        if(!isPro && filterAdapter != null) {
            binding.apply {
                actionSave.visibility = View.VISIBLE
                actionProSave.visibility = View.GONE
                actionProSave1.visibility = View.GONE
            }
                filterAdapter.notifyDataSetChanged()
                doodleDialog?.apply {
                    resetPanels()
                    this@FilterPhotoActivity.doodleView?.resetPremiumFlags()
                }
        }
    }
    /**
     * 1 while the filter tool is active and 2 while the doodle tool is active; the bottom tool
     * buttons set it.
     */
    var currentTool = 1

    /**
     * Registered as a field initializer, because the result API requires registration before the
     * activity is started; the result callback is empty, so coming back from the suggestion screen
     * changes nothing here.
     */
    private val templateLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            enableEdgeToEdge()
            window.decorView.systemUiVisibility = 14086
            setContentView(root)
            setSupportActionBar(toolbar)
            supportActionBar?.show()
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
            window.decorView.systemUiVisibility = 14086

            doodleView = DoodleView(this@FilterPhotoActivity, this@FilterPhotoActivity)
            // With edge-to-edge on, content draws under the system bars. This pads the toolbar
            // below the status bar and the ad container above the navigation bar, and returns the
            // insets so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                toolbar.updatePadding(top = bars.top)
                adsContainer.updatePadding(bottom = bars.bottom)
                insets
            }
            syncPlacement("Banner_Editor")
            // The settings lookup and all listener wiring run in a coroutine tied to the
            // activity's lifecycle, so it is cancelled if the activity is destroyed.
            lifecycleScope.launch {
                // When setting 133 reads true, only plain save shows; otherwise all three save
                // buttons start hidden.
                if (RoomDatabaseGst.getAppSettingsDao()?.getValue(133)
                        ?.toBoolean() ?: false
                ) {
                    actionSave.visibility = View.VISIBLE
                    actionProSave.visibility = View.GONE
                    actionProSave1.visibility = View.GONE
                } else {
                    actionSave.visibility = View.GONE
                    actionProSave.visibility = View.GONE
                    actionProSave1.visibility = View.GONE
                }

                rvFilter.setAdapter(filterAdapter)

                // Sends touches on the image to onTouch for the before/after preview.
                imageContainer.setOnTouchListener(this@FilterPhotoActivity)

                actionSave.setOnClickListener {
                    saveImage {
                        onImageSaved()
                    }
                }
                // A pro filter's save opens the paywall (a purchase then saves); an ad filter's
                // save goes through saveImage's rewarded-ad gate.
                actionProSave.setOnClickListener {
                    showSmallPurchaseDialog(javaClass.name, FilterPhotoCallback(this@FilterPhotoActivity, 1))
                }
                actionProSave1.setOnClickListener { saveImage { onImageSaved() } }

                // Filter tool: shows the filter list, hides the doodle panel and swaps plain save
                // back in.
                rlFilter.setOnClickListener {
                    currentTool = 1
                    rvFilter.visibility = View.VISIBLE
                    setDoodleVisible(false)
                }

                // Doodle tool: the panel is created only while doodleDialog is null, then shown.
                // The undo, redo and reset icons are refreshed from the doodle's stroke lists.
                rlDoodle.setOnClickListener {
                    if (doodleDialog == null) {
                        FilterBindingClickListener(this@FilterPhotoActivity, binding, 1).onClick(it)
                        // The panel's view is made from its attached activity, before its overlay is set below.
                        supportFragmentManager.executePendingTransactions()
                    }
                    currentTool = 2
                    rvFilter.visibility = View.GONE
                    setDoodleVisible(true)
                    updateUndoRedo()
                }

                // Leaves the doodle tool first, then opens the system photo picker limited to
                // images.
                rlReplace.setOnClickListener {
                    currentTool = 1
                    setDoodleVisible(false)
                    pickMediaLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }
            }
        }
        // Registered during onCreate, which is still before the activity is started, as the result
        // API requires.
        galleryLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        // Loads the picked photo into the filter list and wires the editor's buttons.
        lifecycleScope.launch { FilterPhotoInitializer(this@FilterPhotoActivity).initialize() }
    }

    /**
     * Closes one layer per back press. An open filter list is hidden first and the bottom tools
     * come back. Next, the doodle panel closes after a confirm dialog that is told whether premium
     * strokes are in use (updatePremiumState sets those flags). Otherwise a leave dialog finishes
     * the activity.
     */
    private fun ActivityFilterPhotoBinding.handleBack() {
        when {
            rvFilter.visibility == View.VISIBLE -> {
                rvFilter.visibility = View.GONE
                layoutBottomTools.visibility = View.VISIBLE
            }

            // Matches only when the panel is on screen and a fragment is registered under the
            // panel class's simple name as its tag.
            fragmentContainer.visibility == View.VISIBLE &&
                    supportFragmentManager.findFragmentByTag(DoodleViewDialogFragment::class.java.simpleName) != null -> {
                this@FilterPhotoActivity.showBackPressDialog((isDialogVisible || isUpgradeRequired),  positiveCallback = {
                    fragmentContainer.visibility = View.GONE
                }, true, false)
            }

            else -> {
                // This local hides the inherited isDialogVisible; here the flag is true when
                // either pro save button is visible.
                val isDialogVisible =
                    actionProSave1.visibility == View.VISIBLE ||
                            actionProSave.visibility == View.VISIBLE
                this@FilterPhotoActivity.showBackPressDialog(
                    isDialogVisible,
                    positiveCallback = {
                        finish()
                    },
                    saveAsNew = false,
                    false
                )
            }
        }
    }

    /**
     * Every resource lookup in this activity goes through the context that resetFontScale returns.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.resetFontScale())
    }

    /**
     * Captures what the user sees in imageContainer, then either saves it at once or routes it
     * through the reward gate. onComplete runs only after a successful gallery write, with
     * outputUri already set.
     */
    fun saveImage(onComplete: () -> Unit) {
        binding.progressBar.visibility = View.VISIBLE

        val v = binding.imageContainer
        // Drawing cache is turned on only for the capture and afterwards returned to its earlier
        // state, so a container that already cached keeps doing so.
        val drawingEnabled = v.isDrawingCacheEnabled
        if (!drawingEnabled) v.isDrawingCacheEnabled = true
        v.buildDrawingCache(true)

        // An OutOfMemoryError during the capture yields null, which takes the failure path below,
        // as does a null cache.
        val bitmap: Bitmap? = v.drawingCache?.let { originalCache ->
            try {
                Bitmap.createBitmap(originalCache)
            } catch (_: OutOfMemoryError) {
                null
            }
        }
        if (!drawingEnabled) v.isDrawingCacheEnabled = false
        snapshotBitmap = bitmap

        if (bitmap == null) {
            binding.progressBar.visibility = View.GONE
            onSaveFailed()
            return
        }

        // The reward gate applies only when actionProSave1 is visible, setting 133 reads false and
        // the Reward_Premium placement is live; every other case saves at once below.
        if (binding.actionProSave1.visibility == View.VISIBLE) {
            val isPremiumEnabled = RoomDatabaseGst.getAppSettingsDao()
                ?.getValue(133)
                ?.toBoolean() ?: false
            if (!isPremiumEnabled && isLiveAdsEnabled("Reward_Premium")) {
                // Success saves directly and failure offers the purchase dialog. Cancelling falls
                // back to a rewarded ad, which saves only if the reward was earned.
                showRemoveWatermarkDialog(
                    isPro = binding.actionProSave1.visibility == View.VISIBLE,
                    title = "Save photo",
                    bitmap = bitmap,
                    callback = object : RemoveWatermarkListener {
                        override fun onWatermarkRemoveStart() {
                            binding.progressBar.visibility = View.GONE
                            loadingDialog?.dismissAllowingStateLoss()
                        }

                        override fun onWatermarkRemoveSuccess() {
                            lifecycleScope.launch {
                                saveFilteredBitmapTask(bitmap, onComplete)
                            }
                        }

                        override fun onWatermarkRemoveFailed() {
                            binding.progressBar.visibility = View.GONE
                            showSmallPurchaseDialog(
                                this@FilterPhotoActivity.javaClass.name,
                                positiveCallback = { _, _ -> })
                        }

                        override fun onWatermarkRemoveCancel() {
                            syncPlacement("Reward_Premium")
                            showLoadingDialog()
                            showRewardedAds("Reward_Premium", object : RewardedListener {
                                // No ad could be shown: the progress bar is hidden and the
                                // purchase dialog is offered instead.
                                override fun onFailedToShow() {
                                    lifecycleScope.launch {
                                        rewardAdsNotFoundCoroutine()
                                    }
                                }

                                override fun onDismissed(isRewardEarned: Boolean) {
                                    lifecycleScope.launch {
                                        filterSaveContinuation(
                                            isRewardEarned,
                                            bitmap,
                                            onComplete
                                        )
                                    }
                                }
                            })
                        }
                    }
                )
                // Returns so the direct save below doesn't also run; saving continues only from
                // the listener callbacks.
                return
            }
        }

        val bmpCopy = Bitmap.createBitmap(bitmap)
        val savedUri = saveBitmapToGallery(this, bmpCopy, "filter_", false)
        if (savedUri != null) {
            lifecycleScope.launch {
                saveImageCoroutine(savedUri, onComplete)
            }
        } else {
            Toast.makeText(this, "on failed", Toast.LENGTH_LONG).show()
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Runs as the onComplete of each successful save. outputUri is sent as a string, so an unset
     * value arrives as "null", and the photo extra is passed on from the launching intent.
     */
    fun onImageSaved() {
        binding.progressBar.visibility = View.GONE
        Toast.makeText(
            this,
            "Image has been saved to the ${resources.getString(R.string.directory)} folder.",
            Toast.LENGTH_LONG
        ).show()
        val suggestionIntent = Intent(
            this,
            TemplateSuggestionActivity::class.java
        ).putExtra("uri", "$outputUri").putExtra("open_filter", true)
            .putExtra("photo", intent.getStringExtra("photo"))

        templateLauncher.launch(suggestionIntent)
    }

    /** The doodle's strokes use a premium brush or not (DoodleView): leaving and saving follow it. */
    fun updatePremiumState(premium: Boolean) {
        isDialogVisible = premium
        isUpgradeRequired = premium
    }

    fun onSaveFailed() {
        Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * The doodle tool swaps in actionProSave and shows its panel; leaving it restores plain save
     * and closes the panel, so the picture gets its space back.
     */
    private fun setDoodleVisible(visible: Boolean) {
        doodleDialog?.setOverlayVisible(visible)
        binding.fragmentContainer.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            binding.actionProSave.visibility = View.VISIBLE
            binding.actionSave.visibility = View.GONE
        } else {
            binding.actionProSave.visibility = View.GONE
            binding.actionSave.visibility = View.VISIBLE
        }
    }
    /**
     * Sets enabled state and tints the icon with the value resolved from the theme's icon_enable
     * or icon_disable attribute; typedValue.data is used as the color.
     */
    fun ImageView.setIconEnabled(enabled: Boolean) {
        isEnabled = enabled
        val attr = if (enabled) R.attr.icon_enable else R.attr.icon_disable
        val typedValue = TypedValue()
        this@FilterPhotoActivity.theme.resolveAttribute(attr, typedValue, true)
        setColorFilter(typedValue.data)
    }

    /**
     * Undo counts only strokes from the current session: with 5 strokes and
     * currentSessionStartIndex 3, undo is enabled, and at 3 strokes it dims. Redo needs undone
     * paths, and reset needs at least one stroke.
     */
    fun updateUndoRedo() {
        val doodle = doodleView!!
        binding.actionUndo.setIconEnabled(doodle.paintss.size > doodle.currentSessionStartIndex)
        binding.actionRedo.setIconEnabled(doodle.undonePathss.isNotEmpty())
        binding.actionResetDoodle.setIconEnabled(doodle.paintss.isNotEmpty())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed so that handleBack decides; other keys get the default
        // handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            binding.handleBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return  if (item.itemId == android.R.id.home) {
            binding.handleBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs on every return to the screen, so the save buttons and doodle premium markers follow
     * the current value of setting 133.
     */
    override fun onResume() {
        super.onResume()
        refreshFilterList()
        window.decorView.systemUiVisibility = 14086
    }
    /**
     * Press-and-hold preview: ACTION_DOWN shows originalBitmap and ACTION_UP shows snapshotBitmap,
     * both only once a save has captured a snapshot. Returning true claims the gesture, so every
     * later event of it arrives here.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (snapshotBitmap != null) {
                    binding.imageFilterView.setImageBitmap(originalBitmap)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (snapshotBitmap != null) binding.imageFilterView.setImageBitmap(snapshotBitmap)
            }
        }
        return true
    }

    private fun saveFilteredBitmapTask(
        bitmap: Bitmap,
        onComplete: () -> Unit
    ) {
        // Writes a non-mutable copy in the source bitmap's config, falling back to ARGB_8888 when
        // the bitmap reports no config.
        val bmpCopy = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
        val savedUri = saveBitmapToGallery(this, bmpCopy, "filter_", false)
        if (savedUri != null) {
            outputUri = savedUri
            onComplete()
        } else {
            Toast.makeText(this, "on failed", Toast.LENGTH_LONG).show()
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Reached after the rewarded ad closes: saves only if the reward was earned, and otherwise
     * just hides the progress bar.
     */
    private fun filterSaveContinuation(
        isRewardEarned: Boolean,
        bitmap: Bitmap,
        onComplete: () -> Unit
    ) {
        if (isRewardEarned) {
            saveFilteredBitmapTask(bitmap, onComplete)
        } else binding.progressBar.visibility = View.GONE
    }

    private fun saveImageCoroutine(
        savedUri: Uri,
        onComplete: () -> Unit
    ) {
        // The URI is stored before onComplete, so onImageSaved reads this save's location.
        outputUri = savedUri
        onComplete()
    }

    private fun rewardAdsNotFoundCoroutine() {
        binding.progressBar.visibility = View.GONE
        showSmallPurchaseDialog(
            javaClass.name,
            positiveCallback = { _, _ -> }
        )
    }

}
