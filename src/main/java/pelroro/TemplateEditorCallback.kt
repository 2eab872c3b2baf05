/*
 * Dispatches the editor activity's asynchronous results back into its UI, with one callable object
 * whose behaviour is fixed by the branch number given at construction. Each call casts its result
 * to the type that branch expects, then works on the activity's shared state and the views of the
 * same binding. That state includes the premium flags, the running layer id counter, the current
 * template data and the global highlight map. Several branches restore the editor after doodling
 * and then choose between the save and purchase buttons by the same rule. Heavier follow-up work
 * is handed to coroutines in the activity's lifecycle scope, so it is cancelled when the activity
 * is destroyed.
 */
package pelroro

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.Data
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.instance
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.adapter.TemplateCategory
import com.syneno.snapcial.template.adapter.highlightIds
import com.syneno.snapcial.template.custom.TemplateRatio
import com.syneno.snapcial.template.fragment.TemplateBackgroundFragment
import com.syneno.snapcial.template.pojo.DataColor
import com.syneno.snapcial.template.pojo.TemplateBackgroundColor
import com.syneno.snapcial.template.pojo.TemplateData
import kotlinx.coroutines.launch
import java.io.IOException
import java.nio.charset.Charset

/**
 * Function object whose branch selects how invoke reads its result: 0, 1, 4, 9 and any unmatched
 * branch expect a String, 2 a Boolean, 3 and 5 an Int, 6 a TemplateData, 7 a sticker list and 8 a
 * category list. A result of another type makes the cast throw ClassCastException, and a null
 * result fails the cast in every branch.
 */
class TemplateEditorCallback(
    val activity: TemplateEditorActivity,
    val binding: ActivityTemplateBinding,
    val branch: Int
) : (Any?) -> Unit {

    /**
     * Runs on whatever thread the caller uses, and touches views directly, so callers are expected
     * to call it on the main thread.
     */
    override fun invoke(result: Any?) {
        when (branch) {
            0 -> {
                val saveOperation = result as String
                // Only "pro" and "save" are matched exactly; any other string, including an empty
                // one, goes to the interstitial-ad path.
                if (saveOperation == "pro") {
                    if (activity.isProUser) {
                        activity.handleBackPress(binding, true)
                    } else {
                        // A non-pro user is asked to purchase first, and that dialog reports back
                        // through its own callback, built with branch 1.
                        activity.showBigPurchaseDialog(
                            TemplateEditorActivity::class.java.name,
                            TemplateBackPurchaseCallback(activity, binding, 1)
                        )
                    }
                    // The progress indicator is hidden only on the "pro" path, after either the
                    // back press or the dialog has been started.
                    binding.progressA.visibility = View.GONE
                } else if (saveOperation == "save") {
                    // Logs the save as an analytics event under "TEMPLATE" before leaving the
                    // editor through the same back-press path as a pro user.
                    val firebaseData = Bundle()
                    firebaseData.putString("template", "save_template")
                    activity.logAnalyticsEvent("TEMPLATE", activity, firebaseData)
                    activity.handleBackPress(binding, true)
                } else {
                    // If the global instance is null nothing runs at all, including the follow-up
                    // save action; otherwise that action runs after the ad flow.
                    instance?.runWithInterstitialAds(
                        activity,
                        "Inter_Save",
                        false,
                        { TemplateEditorAction(activity, 0)() }
                    )
                }
            }
            1 -> {
                val closeResult = result as String
                // Any result other than "cancel" leaves the doodle state and the UI untouched.
                if ("cancel" == closeResult) {
                    // Inside this apply block, unqualified names such as clearAll, premiums and
                    // drawingEnabled resolve to the doodle view, which is why activity members are
                    // written with the qualified this. The double-bang throws if the doodle view
                    // was never created.
                    this@TemplateEditorCallback.activity.doodleView!!.apply {
                        clearAll()
                        this@TemplateEditorCallback.activity.erasePremium = false
                        this@TemplateEditorCallback.activity.drawPremium = false
                        this@TemplateEditorCallback.activity.setToolIconEnabled(this@TemplateEditorCallback.activity.binding.actionUndo, false)
                        this@TemplateEditorCallback.activity.setToolIconEnabled(this@TemplateEditorCallback.activity.binding.actionRedo, false)
                        if (this@TemplateEditorCallback.activity.doodleDialog != null) {
                            this@TemplateEditorCallback.activity.doodleDialog!!.setOverlayVisible(false)
                        }
                        // Brings the main bottom bar and options back and hides the ratio close
                        // action and the text editor strip, undoing the doodle mode layout.
                        TemplateEditorActivity.setViewVisibleAnimated(binding.layoutBottomBar, true)
                        TemplateEditorActivity.setViewVisibleAnimated(binding.actionRatioClose, false)
                        TemplateEditorActivity.setViewVisibleAnimated(binding.scrollOptionsLayout, true)
                        TemplateEditorActivity.setViewVisibleAnimated(binding.scrollTextEditorLayout, false)
                        this@TemplateEditorCallback.activity.drawPremium = premiums
                        this@TemplateEditorCallback.activity.erasePremium = premiums
                        this@TemplateEditorCallback.activity.binding.topFrame.visibility = View.GONE
                        this@TemplateEditorCallback.activity.binding.bottomFrame.visibility = View.GONE
                        this@TemplateEditorCallback.activity.binding.editIcon.visibility = View.GONE
                        // Turns drawing off so touches on the canvas stop producing strokes once
                        // the editor chrome is visible again.
                        drawingEnabled = false
                    }
                    activity.binding.appBarLayout.visibility = View.VISIBLE
                    activity.binding.dividerView.visibility = View.GONE
                    // The save button (tertiary) is shown only when no doodle tool is premium and
                    // the template needs no purchase. For example, with both flags false, setting
                    // 133 reading "false" and templateData.premium equal to 1, the tertiary button
                    // becomes INVISIBLE and the primary button VISIBLE.
                    if (!activity.drawPremium && !activity.erasePremium) {
                        // A missing settings DAO or a missing value both fall back to "false", and
                        // any string other than a case-insensitive "true" also reads as false.
                        if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133)
                                ?: "false").toBoolean()
                        ) {
                            if (activity.templateData?.premium == 1) {
                                activity.binding.tertiaryButton.visibility = View.INVISIBLE
                                activity.binding.primaryButton.visibility = View.VISIBLE
                            } else if (activity.templateData?.purchasePremium == 1) {
                                activity.binding.tertiaryButton.visibility = View.INVISIBLE
                                activity.binding.primaryButton.visibility = View.VISIBLE
                            } else {
                                activity.binding.tertiaryButton.visibility = View.VISIBLE
                                activity.binding.primaryButton.visibility = View.GONE
                            }
                        } else {
                            activity.binding.tertiaryButton.visibility = View.VISIBLE
                            activity.binding.primaryButton.visibility = View.GONE
                        }
                    } else {
                        activity.binding.tertiaryButton.visibility = View.INVISIBLE
                        activity.binding.primaryButton.visibility = View.VISIBLE
                    }
                    activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
                    // The remaining binding update runs in a coroutine tied to the activity
                    // lifecycle instead of inline.
                    activity.lifecycleScope.launch { DelayedBindingUpdate(binding, activity).run() }
                }
            }
            2 -> {
                val premiumToggleValue = result as Boolean
                // The Boolean picks which loader coroutine starts; the two adapter checks below
                // run whatever its value is.
                if (premiumToggleValue) {
                    activity.lifecycleScope.launch { TemplateAdsSetup(activity, binding).setup() }
                } else {
                    activity.lifecycleScope.launch(
                        block = { templateLoadingCoroutine(binding) }
                    )
                }
                // Background and template pages are refreshed only for pagers that already have an
                // adapter, so pagers that were never set up are skipped.
                if (binding.bannerPager.adapter != null) {
                    activity.viewModel.useBackground()
                }
                if (binding.mainPager.adapter != null) {
                    activity.lifecycleScope.launch { TemplateEditorLoadCoroutine(activity)() }
                }
            }
            3 -> {
                val textAction = result as Int
                // Only 0 and 1 are handled; any other Int is ignored.
                if (textAction == 0) {
                    activity.openTextEditor(binding, true)
                } else if (1 == textAction) {
                    activity.duplicateSelectedText(binding)
                }
            }
            4 -> {
                val doodleResult = result as String
                // "pro" only opens the purchase dialog and returns early, leaving doodle mode and
                // all of the UI restoring below untouched.
                if ("pro" == doodleResult) {
                    activity.showBigPurchaseDialog(
                        TemplateEditorActivity::class.java.name,
                        { purchased, source -> DoodlePurchaseCallback(activity, 1)(purchased, source) }
                    )
                } else {
                    if ("cancel" == doodleResult) {
                        // Cancelling discards the strokes drawn in this session, while any other
                        // result keeps them and just disables undo and redo.
                        activity.doodleView!!.removeSessionPaints()
                    } else {
                        activity.setToolIconEnabled(activity.binding.actionUndo, false)
                        activity.setToolIconEnabled(activity.binding.actionRedo, false)
                    }
                    if (activity.doodleDialog != null) {
                        activity.doodleDialog!!.setOverlayVisible(false)
                    }
                    binding.dividerView.visibility = View.GONE
                    TemplateEditorActivity.setViewVisibleAnimated(binding.layoutBottomBar, true)
                    TemplateEditorActivity.setViewVisibleAnimated(binding.actionRatioClose, false)
                    TemplateEditorActivity.setViewVisibleAnimated(binding.scrollOptionsLayout, true)
                    TemplateEditorActivity.setViewVisibleAnimated(binding.scrollTextEditorLayout, false)
                    // Resets the tertiary button's label to the save string, since the same button
                    // is reused while doodling.
                    activity.binding.tertiaryButton
                        .text = activity.resources.getString(R.string.save)
                    // Both premium flags take the doodle view's premiums value, so the button
                    // decision below reflects whatever strokes are kept.
                    activity.drawPremium = activity.doodleView!!.premiums
                    activity.erasePremium = activity.doodleView!!.premiums
                    activity.binding.topFrame.visibility = View.GONE
                    activity.binding.bottomFrame.visibility = View.GONE
                    activity.binding.editIcon.visibility = View.GONE
                    activity.doodleView!!.drawingEnabled = false
                    activity.binding.appBarLayout.visibility = View.VISIBLE
                    activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
                    // Same button rule as the cancel path in branch 1; see the worked example
                    // there.
                    if (!activity.drawPremium && !activity.erasePremium) {
                        if (!(RoomDatabaseGst.getAppSettingsDao()
                                ?.getValue(133) ?: "false").toBoolean()
                        ) {
                            if (activity.templateData?.premium == 1) {
                                activity.binding.tertiaryButton.visibility = View.INVISIBLE
                                activity.binding.primaryButton.visibility = View.VISIBLE
                            } else if (activity.templateData?.purchasePremium == 1) {
                                activity.binding.tertiaryButton.visibility = View.INVISIBLE
                                activity.binding.primaryButton.visibility = View.VISIBLE
                            } else {
                                activity.binding.tertiaryButton.visibility = View.VISIBLE
                                activity.binding.primaryButton.visibility = View.GONE
                            }
                        } else {
                            activity.binding.tertiaryButton.visibility = View.VISIBLE
                            activity.binding.primaryButton.visibility = View.GONE
                        }
                    } else {
                        activity.binding.tertiaryButton.visibility = View.INVISIBLE
                        activity.binding.primaryButton.visibility = View.VISIBLE
                    }
                    // TemplateDelayedShowCoroutine is passed directly as the coroutine body, so it
                    // must itself be a suspend block on CoroutineScope.
                    activity.lifecycleScope.launch(
                        block = TemplateDelayedShowCoroutine(
                            binding,
                            activity
                        )
                    )
                }
            }
            5 -> {
                val textAction = result as Int
                if (textAction == 0) {
                    activity.openTextEditor(binding, true)
                } else if (1 == textAction) {
                    activity.duplicateSelectedText(binding)
                }
            }
            6 -> {
                val template = result as TemplateData
                // An empty id is treated as a failed load; the error is shown and the activity
                // finishes without touching any editor state.
                if (template.id == "") {
                    activity.showErrorMessage(R.string.lsq_edit_process_error)
                    activity.finish()
                } else {
                    activity.templateData = template
                    activity.lifecycleScope.launch(
                        block = { activity.templatePremiumVisibilityCoroutine(binding, template) }
                    )
                    // Clears every existing highlight before marking this template, so at most one
                    // id among the entries present is true afterwards. Assigning an existing key
                    // does not change the map's structure, so iterating its entries while doing so
                    // is allowed.
                    val entryIterator = highlightIds.entries.iterator()
                    while (entryIterator.hasNext()) {
                        val entry = entryIterator.next()
                        highlightIds[entry.key] = false
                    }
                    highlightIds[template.id] = true
                    // Give every layer of the template its own id
                    template.templateJson.backgroundId = activity.nextId
                    activity.nextId++
                    val textIterator = template.templateJson.layoutText.iterator()
                    while (textIterator.hasNext()) {
                        val layoutText = textIterator.next()
                        layoutText.id = activity.nextId
                        // Each text layer takes two consecutive ids, itself and its parent
                        // container. Continuing the example, a text layer gets id 11 and idParent
                        // 12, and the counter ends at 13.
                        layoutText.idParent = ++activity.nextId
                        ++activity.nextId
                        val labelIterator = layoutText.textBgLabel.iterator()
                        while (labelIterator.hasNext()) {
                            val label = labelIterator.next()
                            // Each background label of a text layer takes one id after its layer;
                            // two labels would get 13 and 14, leaving the counter at 15.
                            label.id = activity.nextId
                            ++activity.nextId
                        }
                    }
                    val layerIterator = template.templateJson.imageLayers.iterator()
                    while (layerIterator.hasNext()) {
                        val layer = layerIterator.next()
                        // An image layer takes one id for itself, one for its frame only when a
                        // frame exists, and one for its border. From 15 that gives 15, 16 and 17,
                        // or 15 and 16 without a frame.
                        layer.id = activity.nextId
                        ++activity.nextId
                        val frame = layer.frame
                        if (frame != null) {
                            frame.id = activity.nextId
                            ++activity.nextId
                        }
                        layer.idBoarder = activity.nextId
                        ++activity.nextId
                    }
                    // Only these four ratio strings are recognised; any other value, including
                    // null, leaves the previous ratio and hint panel shape in place and skips
                    // clearing the collage.
                    when (template.templateJson.ratio) {
                        "1:1" -> {
                            activity.templateRatio = TemplateRatio.RATIO_1_1
                            // The hint panel's layout params are changed on a copy and then
                            // reassigned, because reassigning them is what makes the view apply
                            // the new dimension ratio.
                            val params = binding.hintPanel.layoutParams as ConstraintLayout.LayoutParams
                            params.dimensionRatio = "1:1"
                            binding.hintPanel.layoutParams = params
                            activity.clearCollage(binding, false)
                        }
                        "4:5" -> {
                            activity.templateRatio = TemplateRatio.RATIO_4_5
                            val params = binding.hintPanel.layoutParams as ConstraintLayout.LayoutParams
                            params.dimensionRatio = "4:5"
                            binding.hintPanel.layoutParams = params
                            activity.clearCollage(binding, false)
                        }
                        "9:16" -> {
                            activity.templateRatio = TemplateRatio.RATIO_9_16
                            val params = binding.hintPanel.layoutParams as ConstraintLayout.LayoutParams
                            params.dimensionRatio = "9:16"
                            binding.hintPanel.layoutParams = params
                            activity.clearCollage(binding, false)
                        }
                        "16:9" -> {
                            activity.templateRatio = TemplateRatio.RATIO_16_9
                            val params = binding.hintPanel.layoutParams as ConstraintLayout.LayoutParams
                            params.dimensionRatio = "16:9"
                            binding.hintPanel.layoutParams = params
                            activity.clearCollage(binding, false)
                        }
                    }
                    // Icons, the template area and the bottom bar are updated for every valid
                    // template, whether or not its ratio was recognised.
                    activity.updateRatioIcons(binding, true)
                    TemplateEditorActivity.setViewVisibleAnimated(binding.mainTemplateLayout, true)
                    TemplateEditorActivity.setViewVisibleAnimated(binding.layoutBottomBar, true)
                    binding.appBarLayout.apply {
                        alpha = 0.0f
                        // The app bar starts one bar height above its place and fully transparent,
                        // then slides down and fades in together. If the bar has not been laid out
                        // yet its height is 0, and it only fades.
                        translationY = -height.toFloat()
                        visibility = View.VISIBLE
                        animate().translationY(0.0f).alpha(1.0f).setDuration(activity.animationDuration)
                            .setInterpolator(AccelerateDecelerateInterpolator()).start()
                    }
                }
            }
            7 -> {
                // The unchecked cast is not verified at runtime, so a wrong element type only
                // fails later when an element is used. The list passed in is also changed in place
                // by the insert below.
                val stickerPack = result as ArrayList<Sticker>
                // Old sticker pages are dropped first so that appending the new pack does not
                // duplicate pages.
                if (!activity.stickerPagerAdapter.fragments.isEmpty()) {
                    activity.stickerPagerAdapter.fragments.clear()
                }
                try {
                    val stickerList = Utility.listStickerAssets(activity)
                    val localSticker: MutableList<Data?> = ArrayList()
                    // A null asset listing throws IllegalStateException, which the IOException
                    // handler below does not catch.
                    if (stickerList == null) {
                        throw IllegalStateException("Required value was null.")
                    } else {
                        val iterator = stickerList.iterator()
                        while (iterator.hasNext()) {
                            val s = iterator.next()
                            // Each bundled asset name becomes a Data entry with score 0.0 and
                            // empty extra fields, so the local pack can be stored in the same JSON
                            // form as downloaded packs.
                            localSticker.add(Data(0.0, s as String, "", ""))
                        }
                        val basic = Sticker()
                        basic.id = "s1"
                        basic.title = "Basic"
                        val gson = Gson()
                        basic.imagesList = gson.toJson(localSticker)
                        // The bundled "Basic" pack with id "s1" is inserted at index 0, so it
                        // always comes first, ahead of the supplied packs.
                        stickerPack.add(0, basic)
                    }
                } catch (e: IOException) {
                    // An asset read failure is rethrown unchecked, which aborts this branch before
                    // the pager is set up.
                    throw RuntimeException(e)
                }
                binding.bannerPager.adapter = activity.stickerPagerAdapter
                // The adapter is attached before the items are appended, and the tab mediator is
                // attached last so it reads the full item count and builds one tab per pack.
                activity.stickerPagerAdapter.appendItems(stickerPack)
                val mediator = TabLayoutMediator(
                    binding.sortTabs,
                    binding.bannerPager,
                    TabTitleConfigurator(stickerPack, 9)
                )
                mediator.attach()
            }
            8 -> {
                val categories = result as ArrayList<TemplateCategory>
                binding.progressB.visibility = View.GONE
                // The page list is emptied even when the new category list is empty, which leaves
                // the pager showing nothing.
                if (activity.fontPagerAdapter.fragments.size > 0) {
                    activity.fontPagerAdapter.fragments.clear()
                }
                if (!categories.isEmpty()) {
                    binding.mainPager.adapter = activity.fontPagerAdapter
                    val adapter = activity.fontPagerAdapter
                    // One background page per category
                    for (category in categories) {
                        val fragment = TemplateBackgroundFragment()
                        val arguments = Bundle()
                        // Each page gets the category id as its "id" argument, which it reads
                        // later to know which backgrounds to show.
                        arguments.putString("id", category.id)
                        fragment.arguments = arguments
                        // Selection is forwarded to the shared adapter with path and id, and the
                        // third value is replaced by null.
                        fragment.selectionCallback = { path, id, _ -> adapter.onSelection(path, id, null) }
                        adapter.fragments.add(fragment)
                    }
                    TabLayoutMediator(
                        binding.mainTabs,
                        binding.mainPager,
                        TabTitleConfigurator(categories, 8)
                    ).attach()
                }
                // The color chip adapter is attached only once, and later calls reuse it.
                if (binding.chipView.adapter == null) {
                    binding.chipView.adapter = activity.colorAdapter
                }
                val context = instance
                // postValue hands the colors to observers on the main thread. Every route posts
                // exactly one list, and an empty list stands for no colors.
                val update = activity.viewModel.loading
                if (context != null) {
                    var colors: ArrayList<DataColor>? = null
                    try {
                        val inStream = context.assets.open("color/template_color.json")
                        // The whole asset is read into a buffer sized from available() in one
                        // read, then decoded as UTF-8.
                        val size = inStream.available()
                        val buffer = ByteArray(size)
                        inStream.read(buffer)
                        inStream.close()
                        val gson = Gson()
                        val json = String(buffer, Charset.forName("UTF-8"))
                        // An explicit TypeToken gives Gson the target type, and only its data list
                        // is kept.
                        val colorData = gson.fromJson<TemplateBackgroundColor>(
                            json,
                            object : TypeToken<TemplateBackgroundColor>() {}.type
                        )
                        colors = colorData.data
                    } catch (e: IOException) {
                    }
                    if (colors != null) {
                        update.postValue(colors)
                    } else {
                        update.postValue(ArrayList())
                    }
                } else {
                    update.postValue(ArrayList())
                }
            }
            9 -> {
                val action = result as String
                // Unrecognised actions are not dropped; they go to the rewarded-ad check below
                // together with the action string.
                when (action) {
                    "watermark" -> {
                        activity.lifecycleScope.launch { loadTemplate(binding, activity) }
                    }
                    "pro" -> {
                        activity.showBigPurchaseDialog(
                            activity.javaClass.name,
                            TemplateBackPurchaseCallback(activity, binding, 4)
                        )
                    }
                    "close" -> {
                        // Passes false here, whereas the save branch passes true to the same
                        // back-press handler.
                        activity.handleBackPress(binding, false)
                    }
                    else -> {
                        // The dispatcher built with 10 receives the original action string, so it
                        // can act on it once the rewards check finishes.
                        activity.checkRewardsAds(
                            binding,
                            false,
                            LambdaDispatcher(10, action, activity)
                        )
                    }
                }
            }
            else -> {
                // Any branch number not matched above ends up here, and its result must also be a
                // String.
                val isPurchase = result as String == "purchase"
                if (isPurchase) {
                    activity.showBigPurchaseDialog(
                        activity.javaClass.name,
                        TemplateBackPurchaseCallback(
                            activity,
                            binding,
                            5
                        )
                    )
                } else {
                    // The bitmap is captured before the launch, so the save uses the bitmap held
                    // now even if the field changes before the coroutine runs.
                    val resultBitmap = activity.resultBitmap
                    activity.lifecycleScope.launch(
                        block = {
                            saveTemplate(
                                binding,
                                activity,
                                false,
                                resultBitmap
                            )
                        }
                    )
                }
            }
        }

    }
}
