/*
 * Works as a one-argument callback for the spiral effect editor, with the constructor's mode
 * choosing what happens when it is invoked. Modes 0 and 3 close the doodle tools and bring back
 * the main toolbars, mode 1 answers a save prompt, mode 2 starts an editor refresh, and any other
 * mode builds the sticker pager from a loaded list. It keeps no state of its own and only reads
 * and changes the activity's fields and views, so it has to run on the main thread while the
 * binding is alive.
 */
package pelroro

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.Data
import com.syneno.snapcial.R
import com.syneno.snapcial.VAppKt
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.template.adapter.AssetPagerAdapter
import kotlinx.coroutines.launch
import java.io.IOException

class SpiralEditorCallback2(
    val activity: SpiralEffectEditorActivity,
    val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val editor = activity

        when (mode) {
            0 -> {
                // The value is a nullable String action. "pro" only opens the purchase dialog with
                // a mode-4 SpiralEditorCallback. "cancel" first drops the paints of the current
                // doodle session, and any other value disables undo and redo instead; both then
                // leave doodle mode the same way.
                val action = value as String?
                if ("pro" == action) {
                    editor.showSmallPurchaseDialog(SpiralEffectEditorActivity::class.java.name, SpiralEditorCallback(editor, 4))
                } else {
                    if ("cancel" == action) {
                        editor.doodleView!!.removeSessionPaints()
                    } else {
                        editor.updateButtonEnabled(editor.binding.actionUndo, false)
                        editor.updateButtonEnabled(editor.binding.actionRedo, false)
                    }
                    if (editor.doodleFragment != null) {
                        editor.doodleFragment!!.setOverlayVisible(false)
                    }
                    editor.binding.saveButton.setText(editor.resources.getString(R.string.save))
                    editor.binding.doodleToolsLayout.visibility = View.GONE
                    editor.binding.bottomToolsLayout.visibility = View.VISIBLE
                    editor.binding.topActionsLayout.visibility = View.VISIBLE
                    // Both premium flags record the doodle view's premiums value at the moment
                    // doodle mode closes.
                    editor.isDoodlePremium = editor.doodleView!!.premiums
                    editor.isDoodlePremiumSaved = editor.doodleView!!.premiums
                    editor.binding.doodleToolsLayout.visibility = View.GONE
                    editor.binding.actionRedo.visibility = View.GONE
                    editor.binding.actionUndo.visibility = View.GONE
                    editor.binding.doodleActionsLayout.visibility = View.GONE
                    editor.doodleView!!.drawingEnabled = false
                    editor.binding.doodleButton.visibility = View.VISIBLE
                    val appSettingsDao = RoomDatabaseGst.getAppSettingsDao()
                    // A missing DAO or missing entry 133 falls back to "false", and toBoolean is
                    // true only for "true" in any case, so every other stored value also counts as
                    // false.
                    val flag = appSettingsDao?.get(133) ?: "false"
                    // The premium save button shows instead of the plain one only while entry 133
                    // is not true and the editor has pending edits.
                    if (!flag.toBoolean() && editor.hasPendingEdits) {
                        editor.binding.premiumSaveButton.visibility = View.VISIBLE
                        editor.binding.saveButton.visibility = View.GONE
                    } else {
                        editor.binding.premiumSaveButton.visibility = View.GONE
                        editor.binding.saveButton.visibility = View.VISIBLE
                    }
                }
            }

            1 -> {
                // This cast is non-null, unlike mode 0, so a null value throws here.
                val action = value as String
                if (action == "pro") {
                    // A missing category, or one whose premium is not 1, opens the purchase dialog
                    // with a mode-3 SpiralEditorCallback. Premium 1 takes the same path as "save":
                    // it logs a SPIRAL event and clicks the premium save button.
                    if (editor.categoryData == null || editor.categoryData!!.premium != 1) {
                        editor.showSmallPurchaseDialog(SpiralEffectEditorActivity::class.java.name, SpiralEditorCallback(editor, 3))
                    } else {
                        val bundle = Bundle()
                        bundle.putString("on_back_pressed", "save")
                        editor.logAnalyticsEvent("SPIRAL", editor, bundle)
                        editor.binding.premiumSaveButton.performClick()
                    }
                } else if (action == "save") {
                    val bundle = Bundle()
                    bundle.putString("on_back_pressed", "save")
                    editor.logAnalyticsEvent("SPIRAL", editor, bundle)
                    editor.binding.premiumSaveButton.performClick()
                } else if (VAppKt.getInstance() != null) {
                    VAppKt.getInstance()!!.runWithInterstitialAds(editor, "Inter_Save", false, InterstitialCallback(editor, 0))
                }
            }

            2 -> {
                // The value must be a Boolean. The refresh runs in a coroutine on the activity's
                // lifecycleScope, which is cancelled when the activity is destroyed.
                val booleanValue = value as Boolean
                editor.lifecycleScope.launch {
                    editor.editorRefreshCoroutine(booleanValue)
                }
            }

            3 -> {
                // Only "cancel" acts here. It clears the whole doodle and resets both premium
                // flags, which are read back from the doodle view after the clear, and then closes
                // doodle mode much as mode 0 does.
                val action = value as String?
                if ("cancel" == action) {
                    editor.doodleView!!.clearAll()
                    editor.isDoodlePremium = false
                    editor.isDoodlePremiumSaved = false
                    editor.updateButtonEnabled(editor.binding.actionUndo, false)
                    editor.updateButtonEnabled(editor.binding.actionRedo, false)
                    if (editor.doodleFragment != null) {
                        editor.doodleFragment!!.setOverlayVisible(false)
                    }
                    editor.binding.bottomToolsLayout.visibility = View.VISIBLE
                    editor.binding.topActionsLayout.visibility = View.VISIBLE
                    editor.isDoodlePremium = editor.doodleView!!.premiums
                    editor.isDoodlePremiumSaved = editor.doodleView!!.premiums
                    editor.binding.doodleToolsLayout.visibility = View.GONE
                    editor.binding.actionRedo.visibility = View.GONE
                    editor.binding.actionUndo.visibility = View.GONE
                    editor.binding.doodleActionsLayout.visibility = View.GONE
                    editor.doodleView!!.drawingEnabled = false
                    editor.binding.doodleButton.visibility = View.VISIBLE
                    val appSettingsDao = RoomDatabaseGst.getAppSettingsDao()
                    val flag = appSettingsDao?.get(133) ?: "false"
                    if (!flag.toBoolean() && editor.hasPendingEdits) {
                        editor.binding.premiumSaveButton.visibility = View.VISIBLE
                        editor.binding.saveButton.visibility = View.GONE
                    } else {
                        editor.binding.premiumSaveButton.visibility = View.GONE
                        editor.binding.saveButton.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                // The value is an ArrayList of Sticker, and this branch changes it in place.
                val stickers = value as ArrayList<Sticker>
                editor.binding.loadingView.visibility = View.GONE
                // Put the built-in "Basic" sticker set from the assets in front of the loaded ones
                try {
                    val assetPaths = Utility.getAssetStickerPaths(editor)
                    val dataList = ArrayList<Data>()
                    // A null path list throws IllegalStateException, which the IOException catch
                    // below does not handle. Each path becomes a Data entry with 0.0 and two empty
                    // strings.
                    checkNotNull(assetPaths)
                    for (path in assetPaths) {
                        dataList.add(Data(0.0, path!!, "", ""))
                    }
                    val sticker = Sticker()
                    sticker.id = "s1"
                    sticker.title = "Basic"
                    sticker.imagesList = Gson().toJson(dataList)
                    // Inserting at index 0 moves every loaded set up one place, so the Basic set
                    // "s1" becomes the first tab and page.
                    stickers.add(0, sticker)
                } catch (e: IOException) {
                    // A failed asset read is rethrown unchecked, so the pager is never built.
                    throw RuntimeException(e)
                }
                editor.assetPagerAdapter = AssetPagerAdapter(
                    true,
                    stickers,
                    ArrayList(),
                    editor.supportFragmentManager,
                    editor.lifecycle,
                    AssetPagerCallback(editor, 3)
                )
                editor.binding.stickerPager.adapter = editor.assetPagerAdapter
                TabLayoutMediator(editor.binding.stickerTabs, editor.binding.stickerPager, TabTitleConfigurator(stickers, 6)).attach()
                if (editor.binding.stickerPager.adapter != null) {
                    val adapter = editor.binding.stickerPager.adapter as AssetPagerAdapter
                    val stickerList = adapter.stickerList
                    // The pager jumps without animation to the first page whose id equals
                    // selectedStickerId. If no id matches, it stays on its current page.
                    for (i in 0 until stickerList.size) {
                        if (editor.selectedStickerId == stickerList[i].id) {
                            editor.binding.stickerPager.setCurrentItem(i, false)
                            break
                        }
                    }
                }
            }
        }
    }
}
