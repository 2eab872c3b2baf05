/*
 * After an 800 ms pause, prepares the spiral effect editor. It copies intent extras into the
 * activity and binds the buttons and tabs. It then starts ads and asks categoryFromDBViewModel to
 * load category data. The shared flag categorySaved is reset here. The selected-images observer
 * sets it after storing a selection, so storage is inserted once per setup. The shared
 * selectionMap and spiralMapA are emptied first. The function wires views and registers a LiveData
 * observer, so it has to run on the main thread.
 */
package pelroro

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syneno.aspectRatio
import com.syneno.jobs.syncPlacement
import com.syneno.snapcial.backgroundremover.adapter.categorySaved
import com.syneno.snapcial.backgroundremover.adapter.selectionMap
import com.syneno.snapcial.backgroundremover.adapter.spiralMapA
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.PatternSeekBarListener
import com.syneno.snapcial.backgroundremover.gallerypicker.cache
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun spiralEditorSetupCoroutine(activity: SpiralEffectEditorActivity, savedInstanceState: Bundle?) {
    delay(800)
    val bundle = activity.intent.extras
    // Reset here so that the observer below can insert storage again for this editor session.
    categorySaved = false
    // A present cid fills both lastImagePath and templateCategoryId. When it is absent, both keep
    // their earlier values.
    if (bundle?.getString("cid") != null) {
        activity.lastImagePath = bundle.getString("cid").orEmpty()
        activity.templateCategoryId = bundle.getString("cid").orEmpty()
    }
    // Without assertId, categoryId keeps whatever value it already had.
    if (bundle != null && bundle.getString("assertId") != null) {
        activity.categoryId = bundle.getString("assertId").orEmpty()
    }
    // The constant is read here but its value is not used
    aspectRatio
    activity.binding.proText.text = "GET PRO"
    activity.binding.proButton.setOnClickListener {
        // The callback is built with 2 here. The upgrade banner below builds it with 5.
        activity.showBigPurchaseDialog(SpiralEffectEditorActivity::class.java.name, SpiralEditorCallback(activity, 2))
    }
    activity.binding.homeButton.visibility = View.VISIBLE
    activity.binding.homeButton.setOnClickListener { activity.finish() }
    syncPlacement("Banner_Editor")
    // The editor's ads (banner, natives, the rewarded ad that the save's watermark offer needs).
    activity.lifecycleScope.launch { SpiralAdBannerCoroutine(activity).invokeSuspend() }
    // Clears entries left in these shared maps from earlier use, so they do not carry into this
    // session.
    if (selectionMap.isNotEmpty()) {
        selectionMap.clear()
    }
    if (spiralMapA.isNotEmpty()) {
        spiralMapA.clear()
    }
    // The activity serves as the click listener, so each of these views is handled in its onClick.
    activity.binding.backButton.setOnClickListener(activity)
    activity.binding.saveButton.setOnClickListener(activity)
    activity.binding.applyButton.setOnClickListener(activity)
    activity.binding.undoButton.setOnClickListener(activity)
    activity.binding.redoButton.setOnClickListener(activity)
    activity.binding.compareButton.setOnClickListener(activity)
    activity.binding.resetButton.setOnClickListener(activity)
    activity.binding.flipButton.setOnClickListener(activity)
    activity.binding.rotateButton.setOnClickListener(activity)
    activity.binding.eraseButton.setOnClickListener(activity)
    activity.binding.spiralTab.setOnClickListener(activity)
    activity.binding.backgroundTab.setOnClickListener(activity)
    activity.binding.colorTab.setOnClickListener(activity)
    activity.binding.blurTab.setOnClickListener(activity)
    activity.binding.shadowTab.setOnClickListener(activity)
    activity.binding.opacityTab.setOnClickListener(activity)
    activity.binding.adjustTab.setOnClickListener(activity)
    activity.binding.cropTab.setOnClickListener(activity)
    // The banner's own root (the binding holds it as a view: View.rootView would be the whole window).
    activity.binding.upgradeBanner.setOnClickListener {
        activity.showBigPurchaseDialog(SpiralEffectEditorActivity::class.java.name, SpiralEditorCallback(activity, 5))
    }
    activity.binding.doneButton.setOnClickListener(activity)
    activity.binding.cancelButton.setOnClickListener(activity)
    activity.binding.moreButton.setOnClickListener(activity)
    activity.binding.filterTab.setOnClickListener(activity)
    // Runs after spiralTab's listener is set, so the activity's handler opens the spiral tab at
    // start.
    activity.binding.spiralTab.performClick()
    activity.binding.seekBar.setOnSeekBarChangeListener(PatternSeekBarListener(activity))
    // Runs in its own coroutine. Missing cid or assertId extras are passed on as empty strings.
    activity.lifecycleScope.launch {
        cache.clear()
        activity.categoryFromDBViewModel.getDb(bundle?.getString("cid").orEmpty())
        activity.categoryFromDBViewModel.getAssets(bundle?.getString("assertId").orEmpty())
        activity.categoryFromDBViewModel.getStorageMain(bundle?.getString("assertId").orEmpty())
    }
    activity.viewModel.selectedImagesExposed.observe(activity) {
        // Once categorySaved is true, later emissions are ignored until the next setup resets it.
        if (!categorySaved) {
            var size = 0
            if (it != null) {
                size = it.size
            }
            // A null list counts as size 0. With one image nothing happens. With two or more,
            // storage is inserted, useBackground is called and the flag is set.
            if (size > 1) {
                activity.categoryFromDBViewModel.insertStorage(
                    activity.templateCategoryId,
                    activity.categoryId,
                    it,
                    activity.lastImagePath
                )
                activity.viewModel.useBackground()
                categorySaved = true
            }
        }
    }
    // Called once on every setup. The observer above may call it a second time.
    activity.viewModel.useBackground()
}
