/*
 * Shows a swipeable page of items for one tag type and keeps its apply button's label in step with
 * whether the current item is already stored on the device. onViewCreated reads the arguments,
 * turns the "type" string into the numeric tagType, and starts one of two loaders in
 * lifecycleScope. If the network is not validated, it shows the offline layout instead. A
 * page-change callback then reads tagType to pick the adapter type and the check to run. It sets
 * "Apply" when the template's row is in the save-material table, or when the item's image files
 * exist under filesDir, and "Download" otherwise.
 */
package com.syneno.snapcial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.syneno.SpiralRoot
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.activity.HomeViewTagAdapter
import com.syneno.snapcial.activity.HomeViewTagTemplate
import com.syneno.snapcial.backgroundremover.util.fileExists
import com.syneno.snapcial.databinding.FragmentViewHomeTagBinding
import com.syneno.snapcial.template.pojo.TemplateData
import kotlinx.coroutines.launch
import pelroro.ClickDispatcher3
import pelroro.ExitClickListener
import pelroro.HomeTagCategoryLoader
import pelroro.loadHomeTags
import java.io.File
import kotlin.LazyThreadSafetyMode

class ViewHomeTagFragment : Fragment(), OnKeyDown {

    /**
     * Holds the dialog from the most recent showDownloadingDialog call; each call builds a new
     * dialog and replaces this reference.
     */
    var downloadingDialog: DownloadingFragmentDialog? = null

    /** Set by the host (MainActivity) to take this page back off the screen. */
    var backListener: (() -> Unit)? = null
    fun showDownloadingDialog() {
        downloadingDialog = DownloadingFragmentDialog()
        downloadingDialog?.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
        downloadingDialog?.show(childFragmentManager, "DialogDownloadingFragment")
    }

    /**
     * Inflated once, on first access, through the activity's layout inflater; the result,
     * including null when there was no activity yet, is cached, so every later onCreateView
     * returns the same root.
     */
    val binding: FragmentViewHomeTagBinding? by lazy(LazyThreadSafetyMode.NONE) {
        FragmentViewHomeTagBinding.inflate(
            activity?.layoutInflater ?: return@lazy null
        )
    }

    var assetsId = ""
    var categoryId = ""
    var tagType = 0
    /**
     * Fixed count of 50 that is open to callers.
     */
    val maxCount = 50
    /**
     * Kept so that a second onViewCreated on the same cached binding first removes the earlier
     * callback; without this, callbacks would pile up on the same ViewPager2.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { bindNew ->
            assetsId = arguments?.getString("assetsId") ?: ""
            categoryId = arguments?.getString("categoryId") ?: ""
            val title = arguments?.getString("title")
            val type = arguments?.getString("type") ?: ""
            // Unknown or missing types fall to 2, so "glass_sticker" gives 3 while "" or any
            // unlisted string gives 2; 7 (template) and 1 (spiral) are checked again further down.
            tagType = when (type) {
                "spiral" -> {
                    1
                }

                "glass_sticker" -> {
                    3
                }

                "glass_shape" -> {
                    4
                }

                "template" -> {
                    7
                }

                else -> {
                    2
                }
            }
            // The host activity must be a SpiralRoot, because this cast runs before any loading.
            val isLoadData = (activity as SpiralRoot).isNetworkValidated
            val viewPager = bindNew.viewPager
            if (isLoadData) {
                binding?.let { loadBinding ->
                    if (tagType == 7) {
                        // Templates use loadHomeTags and every other type uses
                        // HomeTagCategoryLoader; both run in the fragment's lifecycleScope and are
                        // cancelled with it.
                        lifecycleScope.launch(
                            block = { loadHomeTags(this@ViewHomeTagFragment, loadBinding) }
                        )
                    } else {
                        lifecycleScope.launch(
                            block = { HomeTagCategoryLoader(this@ViewHomeTagFragment, loadBinding).load() }
                        )
                    }
                }
            } else {
                // The offline layout replaces the pager, loader and bottom bar, so no page is ever
                // selected and the apply label is not updated.
                bindNew.layoutOffline.root.visibility = View.VISIBLE
                bindNew.loadingView.visibility = View.GONE
                viewPager.visibility = View.GONE
                bindNew.bottomBar.visibility = View.GONE
            }

            bindNew.root.setOnClickListener(ExitClickListener(0))
            // Receives the binding and this fragment along with the code 21.
            bindNew.actionApply.setOnClickListener(ClickDispatcher3(21, bindNew, this))

            // Switch the apply button between "Apply" and "Download" for the item on screen
            pageCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewPager?.let { pv ->
                        pv.adapter?.let { adapterNew ->
                            if (tagType == 7) {

                                // The template path expects a HomeViewTagTemplate whose list holds
                                // TemplateData; it reads pv.currentItem rather than the position
                                // argument.
                                val homeViewTagTemplate = pv.adapter as HomeViewTagTemplate
                                // A missing DAO gives a null row, which shows "Download" just as
                                // an item that was never saved does.
                                val saveMaterialDao = RoomDatabaseGst.getSaveMaterialDao()
                                val savedMainItem =
                                    saveMaterialDao?.getData((homeViewTagTemplate.list[pv.currentItem] as TemplateData).id)
                                if (savedMainItem != null) {
                                    bindNew.actionApply.text = "Apply"
                                } else {
                                    bindNew.actionApply.text = "Download"
                                }
                            } else {
                                val homeViewTagAdapter = pv.adapter as HomeViewTagAdapter
                                val categoryDataTable =
                                    homeViewTagAdapter.items[pv.currentItem] as CategoryDataTable
                                // Spiral items (tagType 1) are looked up under SPIRAL, and types
                                // 2, 3 and 4 under SPIRAL_BACKGROUND.
                                val filePath = (if (tagType == 1) {
                                    "SPIRAL"
                                } else {
                                    "SPIRAL_BACKGROUND"
                                })
                                val mainFile = context?.filesDir.toString()
                                // When both image names are set, both files must exist for
                                // "Apply"; when only backImage is set, only it is checked; in
                                // every other case only frontimage is checked.
                                if (categoryDataTable.backImage.isNotEmpty() && categoryDataTable.frontimage.isNotEmpty()
                                ) {
                                    if (fileExists(File(mainFile, filePath), categoryDataTable.backImage) && fileExists(
                                            File(
                                                mainFile, filePath
                                            ), categoryDataTable.frontimage
                                        )
                                    ) {
                                        bindNew.actionApply.text = "Apply"
                                    } else {
                                        bindNew.actionApply.text = "Download"
                                    }
                                } else if (categoryDataTable.backImage.isNotEmpty()) {
                                    if (fileExists(File(mainFile, filePath), categoryDataTable.backImage)
                                    ) {
                                        bindNew.actionApply.text = "Apply"
                                    } else {
                                        bindNew.actionApply.text = "Download"
                                    }
                                } else {
                                    if (fileExists(File(mainFile, filePath), categoryDataTable.frontimage)
                                    ) {
                                        bindNew.actionApply.text = "Apply"
                                    } else {
                                        bindNew.actionApply.text = "Download"
                                    }
                                }


                                // Only this non-template path makes the bottom bar and button
                                // visible; the template path leaves their visibility as it is.
                                bindNew.bottomBar.visibility = View.VISIBLE
                                bindNew.actionApply.visibility = View.VISIBLE
                            }

                        }
                    }
                }
            }.also { pageCallback = it })


        }
    }
}
