/*
 * Sets up the template editor screen after a 100 ms pause. It may start a screen-scale
 * computation, then connects ViewModel LiveData to the activity's update methods. It seeds the
 * user images from the intent's "photo" JSON and makes the activity the click handler for the
 * screen's controls. Finally it loads data and fills the font lists and sub tabs. All work goes
 * through activity.viewModel and the binding, and every observer uses the activity as its
 * lifecycle owner, so the observers are removed when the activity is destroyed.
 */
package pelroro

import com.google.gson.Gson
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.util.textColors
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.LayoutTabListener
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.viewModel.GalleryDataTypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemplateEditorInitCoroutine(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity
) {
    suspend operator fun invoke() {
        delay(100L)

        // Only an empty result starts the scale computation. That result comes from a missing DAO,
        // a missing value or a stored empty string; any other stored text skips it.
        val screenRatio = RoomDatabaseGst.getAppSettingsDao()?.getValue(92) ?: ""
        if (screenRatio == "") {
            // ComputeScreenScale runs in a new Main-dispatcher scope that this coroutine does not
            // wait for. The setup below can therefore go on before the computation finishes.
            CoroutineScope(Dispatchers.Main).launch {
                ComputeScreenScale(activity)
            }
        }

        // Observe ViewModel live data
        activity.viewModel.userImagesExposed.observe(activity) {
            activity.setUserImages(it)
        }

        activity.viewModel.backgroundsExposed.observe(activity) {
            activity.updateTemplates(it, binding)
        }

        // Load user images from intent
        val userImagesJson = activity.intent.getStringExtra("photo").orEmpty()
        // A missing or empty "photo" extra posts an empty list. The ViewModel thus always receives
        // a list, never nothing.
        if (userImagesJson.equals("")) {
            activity.viewModel.userImages.postValue(ArrayList<GalleryData>())
        } else {
            // The type from GalleryDataTypeToken tells Gson the element type of the list, so the
            // JSON is read into GalleryData objects.
            val listType = GalleryDataTypeToken().type
            var images = Gson().fromJson<ArrayList<GalleryData>>(userImagesJson, listType)
            // At most five images are kept. For example, a JSON array of 8 entries posts its first
            // 5 in their original order, while 5 or fewer pass through unchanged.
            if (images.size > 5) {
                images = ArrayList(images.take(5))
            }
            activity.viewModel.userImages.postValue(images)
        }

        // Set click listeners
        binding.refreshIcon.setOnClickListener(activity)
        // All these views share the activity as their single click listener. The activity
        // therefore decides what each click does from the view it receives.
        binding.tertiaryButton.setOnClickListener(activity)
        binding.editIcon.setOnClickListener(activity)
        binding.primaryButton.setOnClickListener(activity)
        binding.bannerLayout.setOnClickListener(activity)
        binding.overlayLayout.setOnClickListener(activity)
        binding.contentLayout.setOnClickListener(activity)
        binding.dialogLayout.setOnClickListener(activity)
        binding.previewLayout.setOnClickListener(activity)
        binding.cardLayout.setOnClickListener(activity)
        binding.secondaryButton.setOnClickListener(activity)
        binding.closeIcon.setOnClickListener(activity)
        binding.searchIcon.setOnClickListener(activity)
        binding.emptyPanel.setOnClickListener(activity)
        binding.infoContainer.setOnClickListener(activity)
        binding.stripContainer.setOnClickListener(activity)
        binding.bodyContainer.setOnClickListener(activity)
        binding.sideContainer.setOnClickListener(activity)
        binding.listContainer.setOnClickListener(activity)
        binding.extraContainer.setOnClickListener(activity)
        binding.deleteIcon.setOnClickListener(activity)
        binding.actionContainer.setOnClickListener(activity)
        binding.playIcon.setOnClickListener(activity)
        binding.pauseIcon.setOnClickListener(activity)
        binding.backIcon.setOnClickListener(activity)
        binding.gridContainer.setOnClickListener(activity)
        binding.footerContainer.setOnClickListener(activity)
        binding.rowContainer.setOnClickListener(activity)
        binding.columnContainer.setOnClickListener(activity)
        binding.badgeContainer.setOnClickListener(activity)
        binding.headerContainer.setOnClickListener(activity)
        binding.tabContainer.setOnClickListener(activity)
        binding.topLayout.setOnClickListener(activity)
        binding.bottomLayout.setOnClickListener(activity)
        binding.sideLayout.setOnClickListener(activity)
        binding.chipContainer.setOnClickListener(activity)
        binding.panelContainer.setOnClickListener(activity)
        binding.shareIcon.setOnClickListener(activity)
        binding.likeIcon.setOnClickListener(activity)

        // moreIcon and starIcon get the listener but start disabled and tinted with
        // disabledIconColor. A disabled view delivers no clicks until it is enabled.
        binding.moreIcon.apply {
            setOnClickListener(activity)
            isEnabled = false
            setColorFilter(activity.disabledIconColor)
        }

        binding.starIcon.apply {
            setOnClickListener(activity)
            isEnabled = false
            setColorFilter(activity.disabledIconColor)
        }

        // Selected image observers
        activity.viewModel.selectedImagesExposed.observe(activity) {
                activity.updateSelectedImages(it, binding)
            }

        activity.viewModel.stickersExposed.observe(activity) {
                activity.updateStickers(it, binding)
            }

        // Loading
        activity.viewModel.loadingExposed.observe(activity) {
                activity.setProgressVisibility(it)
            }

        // loadData runs in the current context. useBackground then runs on Dispatchers.IO, and
        // this coroutine waits for it before setting up the font lists.
        activity.viewModel.loadData()
        val viewModel = activity.viewModel
        withContext(Dispatchers.IO) {
            viewModel.useBackground()
        }

        // Set up font and font color lists
        if (activity.categories.value.isNotEmpty()) {
            activity.currentFontName = "fonts/" + activity.categories.value[0]
            binding.gridView.setAdapter(activity.fontsAdapterMore.value)
            activity.currentTextColor = textColors[0].toString()
            binding.listView.setAdapter(activity.fontsColorAdapterMore.value)
        }

        // Setup sub tabs
        if (binding.subPager.adapter == null) {
            binding.subTabs.let {
                it.addTab(it.newTab().setText("Templates"))
                it.addTab(it.newTab().setText("Sizes"))
                it.addOnTabSelectedListener(LayoutTabListener(activity, binding))
            }
        }
    }
}
