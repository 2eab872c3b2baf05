/*
 * Routes one View.OnClickListener to one of many handlers, chosen by the integer kind given at
 * construction. Each branch casts target and payload to the types it expects, so a mismatched pair
 * fails with ClassCastException only when the view is clicked. The branches move color-list
 * selection, confirm dialogs, gate a download behind a rewarded-ad prompt, request storage
 * permission, play a closing animation, open a link, reload paged or menu content, turn on doodle
 * mode, select a layer and start downloads for the current pager item. Several reload branches
 * disable the retry button and show a loading view before launching a lifecycle-scoped coroutine.
 * A kind with no matching branch makes the click a no-op.
 */
package pelroro

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.appOpenDisabled
import com.syneno.isLiveAdsEnabled
import com.syneno.launchWindowTask
import com.syneno.openCustomTab
import com.syneno.storagePermissions
import com.syneno.SpiralRoot
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.GameData
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.imagesavelib.DialogReCreationFragment
import com.syneno.imagesavelib.FileInfo
import com.syneno.imagesavelib.MyPhotos
import com.syneno.model.Data
import com.syneno.model.MaterialData
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.syneno.snapcial.activity.HomeViewTagAdapter
import com.syneno.snapcial.activity.HomeViewTagTemplate
import com.syneno.snapcial.adapter.BackgroundColorAdapter
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.SpiralDataFragment
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.backgroundremover.util.fileExists
import com.syneno.snapcial.databinding.ActivityHomeBinding
import com.syneno.snapcial.databinding.ActivityMyPhotosBinding
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.databinding.FragmentBackgroundListPagerBinding
import com.syneno.snapcial.databinding.FragmentHomeTagBinding
import com.syneno.snapcial.databinding.FragmentTemplateLayoutOptionsBinding
import com.syneno.snapcial.databinding.FragmentTemplateListMenuBinding
import com.syneno.snapcial.databinding.FragmentTemplateMenuBinding
import com.syneno.snapcial.databinding.FragmentTemplateStickerBinding
import com.syneno.snapcial.databinding.FragmentViewHomeTagBinding
import com.syneno.snapcial.databinding.GalleryFragmentBinding
import com.syneno.snapcial.fragment.DownloadingFragmentDialog
import com.syneno.snapcial.fragment.HomeTagFragment
import com.syneno.snapcial.fragment.ViewHomeTagFragment
import com.syneno.snapcial.fragment.DownloadingFragmentDialog.DialogWatchVideoAdsListener as WatchVideoAdsGlideListener
import com.syneno.snapcial.fragment.DownloadingFragmentDialog.VideoAdsRunnable as WatchVideoAdsRunnable
import com.syneno.snapcial.fragment.adapter.HomeTagResAdapter
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.adapter.TemplateLayerAdapter
import com.syneno.snapcial.template.adapter.TemplateLayerHolder
import com.syneno.snapcial.template.fragment.TemplateLayoutOptionsFragment
import com.syneno.snapcial.template.fragment.TemplateStickerFragment
import com.syneno.snapcial.template.menu.fragment.TemplateListMenuFragment
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment
import com.syneno.snapcial.template.pojo.TemplateData
import com.syneno.snapcial.textmodule.adapter.FontsOpenColorAdapter

import java.io.File

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click listener shared by several screens; [kind] selects which handler runs
 * and [target] / [payload] carry the objects that handler works on.
 */
class ClickDispatcher3(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : android.view.View.OnClickListener {

    /**
     * The clicked view v is read only by kind 15, which disables it and hands it to the enable
     * task; every other branch works only on target and payload.
     */
    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                // Kind 0 moves the single-selection highlight in the background color list. Both
                // the old row and the new row are refreshed, so the old one loses its highlight
                // and the new one gains it.
                val holder = target as BackgroundColorAdapter.BackgroundColorHolder
                val adapter = payload as BackgroundColorAdapter
                // adapterPosition is NO_POSITION while the holder is detached or waiting for
                // layout. Such a click, or a click on the row that is already selected, is
                // ignored, so onColorClick fires only on a real change.
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION &&
                    position != adapter.selectedPosition
                ) {

                    // The old index is saved before selectedPosition is overwritten. For example,
                    // moving from row 2 to row 5 refreshes rows 2 and 5 and then reports
                    // colors[5].
                    val lastSelectedPos = adapter.selectedPosition
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(lastSelectedPos)
                    adapter.notifyItemChanged(adapter.selectedPosition)

                    val color = adapter.colors[adapter.selectedPosition]
                    adapter.onColorClick.invoke(color)
                }

            }

            1 -> {
                // Kind 1 is the save choice of the back-press dialog. It logs an event with
                // on_back_pressed set to save and closes the dialog. It then clicks the save
                // button, so saving takes the same path as a normal tap on save.
                val activity = target as BackgroundEffectEditorActivity
                val dialogBack = payload as Dialog
                val bundle = Bundle().apply { putString("on_back_pressed", "save") }
                activity.logAnalyticsEvent("BACKGROUNDS_MENU", activity, bundle)
                dialogBack.dismiss()
                activity.binding.saveButton.performClick()

            }

            2 -> {
                // Kind 2 confirms re-creation of a saved photo on the My Photos screen.
                val fragment = target as DialogReCreationFragment
                val fileInfo = payload as FileInfo
                // The dialog is dismissed before the host's system UI flags are reset. The cast
                // requires the host to be MyPhotos. The callback then receives ACTION_CONFIRM with
                // the file, as from the dialog's own re-create button.
                fragment.dismiss()
                (fragment.activity as MyPhotos).window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                // If no callback was set, the dialog still closes and the flags still change, but
                // nothing is reported.
                fragment.callback?.invoke("ACTION_CONFIRM", fileInfo, null)
            }

            3 -> {
                // Kind 3 handles the action button of the download dialog. The label USE makes the
                // dialog close. Any other label leads either to a rewarded-ad prompt or to a
                // direct download.
                val downloadingDialog = target as DownloadingFragmentDialog
                val materialRef = payload as Ref.ObjectRef<*>
                if (downloadingDialog.binding.actionButton.text == "USE") {
                    // A DialogFragment's dismiss can throw IllegalStateException once the host's
                    // state has been saved. Both caught exceptions are only printed.
                    try {
                        downloadingDialog.dismiss()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                } else {

                    // The purchase flag comes from the app settings table. A missing DAO or value
                    // becomes the string false, and toBoolean gives true only for true in any
                    // letter case.
                    val isPurchased = (RoomDatabaseGst.getAppSettingsDao()?.getValue(
                        133
                    ) ?: "false").toBoolean()
                    // The ad prompt is shown only to users without a purchase, and only while the
                    // Reward_Premium placement is live. In every other case the download starts at
                    // once.
                    if (!isPurchased && isLiveAdsEnabled("Reward_Premium")) {
                        // A null material, or one whose free field is not 0, gets the prompt. A
                        // material with free equal to 0 goes straight to downloading.
                        if (materialRef.element == null || (materialRef.element as MaterialData).free != 0) {

                            // The preview URL is downloadPath followed by the thumbnail of the
                            // first entry. dataList must be non-empty and start with a Data,
                            // otherwise this line throws.
                            val tag = (downloadingDialog.dataList[0] as Data).thumbnail
                            downloadingDialog.attempts = 0
                            // The prompt uses the slide style with no title bar and a full-screen
                            // flag. Back or a tap outside cancels it.
                            val dialog = Dialog(downloadingDialog.requireActivity(), R.style.DialogSlideAnim)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setContentView(R.layout.dialog_watch_video)
                            dialog.window!!
                                .setBackgroundDrawableResource(R.color.dialogbg)
                            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                            dialog.setCanceledOnTouchOutside(true)
                            dialog.setCancelable(true)
                            // If instance is null, no ad load starts. The readiness check below
                            // then sees null rather than true, so the not-ready branch runs.
                            instance?.loadRewardedAd(downloadingDialog.requireActivity())


                            dialog.window?.launchWindowTask()

                            val progressWave1 = dialog.findViewById<ProgressBar>(R.id.progress_wave)
                            val image1 = dialog.findViewById<ImageView>(R.id.img_preview)
                            val videoAdsIcon = dialog.findViewById<AppCompatImageView>(R.id.videoAdsIcon)
                            // Glide caches every variant of the preview on disk but skips the
                            // memory cache. The listener is given the dialog's wave progress bar.
                            Glide.with(downloadingDialog)
                                .load(downloadingDialog.downloadPath + tag)
                                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                                .listener(WatchVideoAdsGlideListener(progressWave1))
                                .into(image1)

                            dialog.findViewById<View>(R.id.layout_close).setOnClickListener(
                                DialogDismissListener2(
                                    dialog,
                                    4
                                )
                            )
                            val btnWatch = dialog.findViewById<Button>(R.id.btn_watch)

                            val progressAds1 = dialog.findViewById<ProgressBar>(R.id.progress_ads)
                            val layoutWatch = dialog.findViewById<LinearLayout>(R.id.layoutWatch)
                            val txtUnlock = dialog.findViewById<AppCompatTextView>(R.id.txtUnlock)
                            // Handler() with no Looper binds to the current thread's looper.
                            // onClick runs on the main thread, so adsCancel runs there too.
                            val adsHandler = Handler()
                            val adsCancel =
                                WatchVideoAdsRunnable(progressAds1, videoAdsIcon, btnWatch, downloadingDialog, adsHandler)
                            // When an ad is ready, the spinner is hidden, the watch button is
                            // enabled and the ad icon and watch row are shown.
                            if (instance?.isRewardedAdReady() == true) {
                                progressAds1.visibility = View.GONE
                                btnWatch.isEnabled = true
                                videoAdsIcon.visibility = View.VISIBLE
                                layoutWatch.visibility = View.VISIBLE
                            } else {
                                // show ads not ready ui
                                btnWatch.isEnabled = false
                                if (isLiveAdsEnabled("Reward_Premium")) {

                                    txtUnlock.text = "Unlock for free"
                                    layoutWatch.visibility = View.VISIBLE
                                    // The watch button stays disabled here. adsCancel runs 250 ms
                                    // later on adsHandler with the spinner, icon, button, download
                                    // dialog and handler it was built with.
                                    adsHandler.postDelayed(adsCancel, 250)
                                } else {
                                    txtUnlock.text = "Get Pro"
                                }
                            }


                            dialog.findViewById<LinearLayout>(R.id.dialogPro)
                                .setOnClickListener(ExitClickListener(0))
                            // materialRef.element is cast as nullable, so a null material still
                            // reaches the watch handler.
                            btnWatch.setOnClickListener(
                                ClickDispatcher(
                                    dialog, downloadingDialog,
                                    materialRef.element as MaterialData?, false, 1
                                )
                            )
                            val wm = downloadingDialog.requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            wm.defaultDisplay.getMetrics(DisplayMetrics())
                            // MATCH_PARENT on both axes makes the dialog window fill the screen,
                            // in line with the full-screen flag set above. It is applied after
                            // setContentView and before show.
                            dialog.window!!.setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            dialog.show()
                        } else {
                            // This fallback and the one below both start the download directly
                            // with the material, which may be null.
                            downloadingDialog.showDownloading(
                                materialRef.element as MaterialData?
                            )
                        }
                    } else {
                        downloadingDialog.showDownloading(
                            materialRef.element as MaterialData?
                        )
                    }
                }
            }

            4 -> {

                // Kind 4 uses the same selection logic as kind 0, for the font color list. With
                // row 1 selected and row 3 tapped, rows 1 and 3 are refreshed and colors[3] is
                // passed to onColorClick.
                val holder = target as FontsOpenColorAdapter.TemplateColorHolder
                val adapter = payload as FontsOpenColorAdapter
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION &&
                    position != adapter.selectedPosition
                ) {

                    val lastSelectedPos = adapter.selectedPosition
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(lastSelectedPos)
                    adapter.notifyItemChanged(adapter.selectedPosition)

                    val color = adapter.colors[adapter.selectedPosition]
                    adapter.onColorClick.invoke(color)
                }

            }

            5 -> {
                (target as GalleryFragmentBinding).permissionButton.isEnabled = false

                // Kind 5 is the gallery permission button, which is disabled first. On a tap while
                // isLoaded is false, the system permission request is launched and isLoaded
                // becomes true. Later taps open the app's system settings page and set
                // waitingForPermission.
                val fragment = payload as GalleryPickerFragment
                if (fragment.isLoaded) {
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        addCategory(Intent.CATEGORY_DEFAULT)
                        // The package URI selects this app's details page. NEW_TASK, NO_HISTORY
                        // and EXCLUDE_FROM_RECENTS open it in a separate task that is kept neither
                        // in history nor in recents.
                        data = Uri.parse("package:com.syneno.snapcial")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        fragment.startActivity(this)
                        fragment.waitingForPermission = true
                    }
                } else {

                    // The shared appOpenDisabled flag is set before the system permission dialog
                    // is launched.
                    appOpenDisabled = true
                    // If permissionLauncher is null, no request is made. isLoaded still becomes
                    // true, so the next tap goes to the settings page.
                    fragment.permissionLauncher?.launch(storagePermissions)
                    fragment.isLoaded = true
                }


            }

            6 -> {
                // Kind 6 plays a closing animation for a preview. Over 500 ms the background color
                // moves from previewStartColor to previewEndColor while mainLayout shrinks to zero
                // scale and alpha. withStartAction starts the color animator in step with the
                // shrink, and the end action runs DeferredActionRunnable with kind 3.
                val activity = target as HomeActivity
                val homeBinding = payload as ActivityHomeBinding
                val objectAnimator = ObjectAnimator
                    .ofObject(
                        activity.binding.mainLayout, "backgroundColor",
                        ArgbEvaluator(), activity.previewStartColor, activity.previewEndColor
                    )
                objectAnimator.duration = 500L
                // Scaling pivots on the view's center by default, so half the width and height are
                // subtracted to move that center onto previewStartPoint. For example, width 1080
                // and x 200 give a translationX of 200 minus 540, which is -340. A null point
                // counts as 0, which moves the center to the top-left corner.
                homeBinding.mainLayout
                    .animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .alpha(0f)
                    .translationX((activity.previewStartPoint?.x ?: 0f) - activity.binding.mainLayout.width / 2)
                    .translationY((activity.previewStartPoint?.y ?: 0f) - activity.binding.mainLayout.height / 2)
                    .withStartAction(objectAnimator::start)
                    .withEndAction(DeferredActionRunnable(activity, 3))
                    .setDuration(500L)
                    .start()

            }

            7 -> {
                // Kind 7 swaps the usual roles: the game data is the target and the activity is
                // the payload. If the data or its link is null, nothing happens.
                val activity = payload as HomeActivity
                val gameData = target as GameData?
                gameData?.link?.let {
                    openCustomTab(activity, it)
                }

            }

            // Kinds 8 and 11 open the ad's install link. With no app to handle it,
            // ActivityNotFoundException is caught, and any other failure is only logged.
            // A retry only acts when the network is validated. Otherwise nothing changes and the
            // retry button stays enabled.
            9 -> {
                // For kind 9, when the network is validated, the offline view is hidden, the list
                // and loader are shown and retry is disabled. With no adapter yet, the first page
                // loads. Otherwise the item count decides what loads next.
                val fragment = target as HomeTagFragment
                if ((fragment.requireActivity() as SpiralRoot).isNetworkValidated) {

                    val binding = payload as FragmentHomeTagBinding
                    binding.offlineLayout.layoutIncludeOffline.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.loadingView.visibility = View.VISIBLE
                    binding.offlineLayout.btnRetry.isEnabled = false

                    if (binding.recyclerView.adapter == null) {
                        fragment.lifecycleScope.launch {
                            HomeTagFirstPageLoader(fragment).run()
                        }
                    } else {
                        val adapter = binding.recyclerView.adapter as HomeTagResAdapter
                        // Loading continues only when the item count is a multiple of 15,
                        // including 0. For example, 30 items pass this check, but 37 items start
                        // no load.
                        if (adapter.items.size % 15 == 0) {

                            if (fragment.hasMoreData) {

                                // With more data and at most 30 items, that is 0, 15 or 30,
                                // homeTagLoader2 fetches more. From 45 items on, the loader hides
                                // and the no-data view appears. The offline layout was set to GONE
                                // above, so that check passes here.
                                if (adapter.items.size <= 30) {
                                    fragment.lifecycleScope.launch {
                                        fragment.homeTagLoader2(adapter)
                                    }
                                } else {
                                    binding.loadingView.visibility = View.GONE
                                    if (binding.offlineLayout.layoutIncludeOffline.visibility == View.GONE) {
                                        binding.noDataView.visibility = View.VISIBLE
                                    }
                                }

                            } else {
                                // When hasMoreData is false, homeTagLoader3 runs instead, whatever
                                // the count.
                                fragment.lifecycleScope.launch {
                                    fragment.homeTagLoader3(adapter)
                                }

                            }
                        }
                    }


                }

            }

            10 -> {
                (target as ActivityMyPhotosBinding).permissionButton.isEnabled = false
                // Kind 10 mirrors kind 5 for My Photos, with adShown as the switch. Unlike kind 5,
                // this branch changes neither adShown nor appOpenDisabled, so while adShown stays
                // false every tap requests the permission again.
                val photos = payload as MyPhotos


                if (photos.adShown) {
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        addCategory(Intent.CATEGORY_DEFAULT)
                        data = Uri.parse("package:com.syneno.snapcial")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        photos.startActivity(this)
                        photos.awaitingPermission = true
                    }
                } else {
                    // A null permissionLauncher leaves the button disabled and makes no request.
                    photos.permissionLauncher?.launch(storagePermissions)
                }


            }

            14 -> {
                // Kind 14 reloads the background list only when the network is available. Without
                // a network the click is ignored, and no loading view is shown first.
                val fragment = target as SpiralDataFragment
                if ((fragment.activity as SpiralRoot).isNetworkAvailable) {
                    val binding = payload as FragmentBackgroundListPagerBinding
                    fragment.lifecycleScope.launch {
                        loadBackground(
                            fragment,
                            binding
                        )
                    }
                }
            }

            15 -> {
                // Kind 15 turns on doodle mode once: the isDoodleEnabled guard makes later taps do
                // nothing, and the clicked view is disabled. The icon matching the first layout
                // taller than 5 is clicked, checked in the order grid, item, strip, empty, error.
                // For example, a grid height of 0 with an item height of 300 clicks backIcon.
                val activity = target as TemplateEditorActivity
                val binding = payload as ActivityTemplateBinding
                if (!activity.isDoodleEnabled) {
                    v.isEnabled = false
                    activity.isDoodleEnabled = true
                    if (binding.gridLayout.height > 5) {
                        binding.playIcon.performClick()
                    } else if (binding.itemLayout.height > 5) {
                        binding.backIcon.performClick()
                    } else if (binding.stripLayout.height > 5) {
                        binding.shareIcon.performClick()
                    } else if (binding.emptyLayout.height > 5) {
                        binding.likeIcon.performClick()
                    } else if (binding.errorLayout.height > 5) {
                        binding.deleteIcon.performClick()
                    }
                    // The sticker editor is hidden before the enable task starts. The task
                    // receives the disabled view.
                    activity.hideStickerEditor(binding)
                    activity.lifecycleScope.launch {
                        TemplateEnableTask2(activity, v).run()
                    }
                }

            }

            16 -> {
                // Kind 16 passes the tapped holder to the adapter's onItemClick.
                val adapter = target as TemplateLayerAdapter
                val holder = payload as TemplateLayerHolder
                adapter.onItemClick(holder)

            }

            17 -> {
                // Kind 17 retries the layout options only when the network is available. It
                // disables retry, shows the loader and hides the offline view before loading.
                val fragment = target as TemplateLayoutOptionsFragment
                if ((fragment.activity as SpiralRoot).isNetworkAvailable) {
                    val binding = payload as FragmentTemplateLayoutOptionsBinding
                    binding.offlineLayout.btnRetry.isEnabled = false
                    binding.loadingView.visibility = View.VISIBLE
                    binding.offlineLayout.layoutIncludeOffline.visibility = View.GONE
                    fragment.lifecycleScope.launch {
                        fragment.LoadLayoutOptions(
                            binding
                        )
                    }
                }

            }

            18 -> {
                // Kind 18 has no network check, unlike kinds 17 and 20. Its load runs in
                // viewLifecycleOwner's scope, so it is cancelled when the fragment's view is
                // destroyed.
                val binding = target as FragmentTemplateListMenuBinding
                binding.offlineLayout.btnRetry.isEnabled = false
                binding.offlineLayout.layoutIncludeOffline.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
                val fragment = payload as TemplateListMenuFragment
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    TemplateListLoadCoroutine(
                        fragment
                    )
                }

            }

            19 -> {
                val binding = target as FragmentTemplateMenuBinding
                // Kind 19 resets the template menu's retry UI the same way as kind 18 and then
                // loads the menu names in the view's lifecycle scope.
                val fragment = payload as TemplateMenuFragment
                binding.offlineLayout.btnRetry.isEnabled = false
                binding.loadingView.visibility = View.VISIBLE
                binding.offlineLayout.layoutIncludeOffline.visibility = View.GONE
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    loadTemplateMenuName(fragment)
                }

            }

            20 -> {
                // Kind 20 reloads stickers only when the network is available, using the same
                // retry and loader handling as kind 17.
                val fragment = target as TemplateStickerFragment
                if ((fragment.activity as SpiralRoot).isNetworkAvailable) {
                    val binding = payload as FragmentTemplateStickerBinding
                    binding.offlineLayout.btnRetry.isEnabled = false
                    binding.offlineLayout.layoutIncludeOffline.visibility = View.GONE
                    binding.loadingView.visibility = View.VISIBLE
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        TemplateStickerFragment.loadStickers(fragment)
                    }
                }

            }

            21 -> {
                // Kind 21 starts a download for the pager's current item. Nothing happens before
                // the pager has an adapter.
                val binding = target as FragmentViewHomeTagBinding
                val fragment = payload as ViewHomeTagFragment
                if (binding.viewPager.adapter != null) {
                    if (fragment.tagType == 7) {
                        val adapter = binding.viewPager.adapter as HomeViewTagTemplate
                        val templateData = adapter.list[binding.viewPager.currentItem] as TemplateData
                        // A null DAO also yields null here, so the template counts as not saved
                        // and its download starts.
                        val savedMaterial = RoomDatabaseGst.getSaveMaterialDao()?.getData(templateData.id)
                        if (savedMaterial == null) {
                            fragment.showDownloadingDialog()
                            fragment.lifecycleScope.launch {
                                TemplateDownloadTask(fragment, templateData, adapter, binding).download()
                            }
                        }
                    } else {

                        // For other tag types the current item must be a CategoryDataTable. Types
                        // 3 and 4 do nothing. Files are looked up under filesDir/SPIRAL for type 1
                        // and under filesDir/SPIRAL_BACKGROUND for every other type.
                        val adapter = binding.viewPager.adapter as HomeViewTagAdapter
                        val items = adapter.items
                        val table = items[binding.viewPager.currentItem] as CategoryDataTable
                        val tagType = fragment.tagType
                        if (tagType != 3 && tagType != 4) {
                            if (
                                table.backImage.isNotEmpty()
                                &&
                                table.frontimage.isNotEmpty()
                            ) {
                                // When both images are named, a missing file on either side starts
                                // HomeTagBackgroundLoader. For example, a present back image with
                                // a missing front image still downloads.
                                if (
                                    !fileExists(
                                        File(
                                            fragment.context?.filesDir.toString(),
                                            if (fragment.tagType == 1) "SPIRAL" else "SPIRAL_BACKGROUND"
                                        ), table.backImage
                                    )
                                    ||
                                    !fileExists(
                                        File(
                                            fragment.context?.filesDir.toString(),
                                            if (fragment.tagType == 1) "SPIRAL" else "SPIRAL_BACKGROUND"
                                        ), table.frontimage
                                    )
                                ) {
                                    fragment.showDownloadingDialog()
                                    // This scope, like the two below, is a new IO scope that is
                                    // not tied to the fragment's lifecycle, so the load continues
                                    // after the fragment is gone.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        HomeTagBackgroundLoader(fragment, table).run()
                                    }
                                }
                            } else if (table.backImage.isNotEmpty()) {
                                // When only the back image is named, a missing back file starts
                                // TagBackgroundLoader.
                                if (!fileExists(
                                        File(
                                            fragment.context?.filesDir.toString(),
                                            if (fragment.tagType == 1) "SPIRAL" else "SPIRAL_BACKGROUND"
                                        ), table.backImage
                                    )
                                ) {
                                    fragment.showDownloadingDialog()
                                    CoroutineScope(Dispatchers.IO).launch {
                                        TagBackgroundLoader(fragment, table)
                                    }
                                }
                            } else {
                                // When the back name is empty, only the front file is checked, and
                                // if it is missing spiralBackgroundLoadCoroutine runs.
                                if (!fileExists(
                                        File(
                                            fragment.context?.filesDir.toString(),
                                            if (fragment.tagType == 1) "SPIRAL" else "SPIRAL_BACKGROUND"
                                        ), table.frontimage
                                    )
                                ) {
                                    fragment.showDownloadingDialog()
                                    CoroutineScope(Dispatchers.IO).launch {
                                        fragment.spiralBackgroundLoadCoroutine(table)
                                    }
                                }
                            }
                        }
                    }
                }

            }

        }
    }
}
