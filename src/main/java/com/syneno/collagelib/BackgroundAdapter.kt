/*
 * Lists background choices from a HomeData list. Entries with one of a fixed set of ids get
 * built-in drawable icons. Every other entry loads its thumbnail through Glide from setting 5 plus
 * "BACKGROUND/". Each row's lock, badge and visibility come from the pro flag, setting 133 and
 * whether the pack is already saved. Two per-id maps track loading and selection, while one shared
 * progress value feeds the progress bar of any row marked as loading. downloadFile is a suspend
 * function: it runs each fetch on the IO dispatcher and notifies the affected rows after every
 * step, and it clears the loading flag when it ends.
 */
package com.syneno.collagelib

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.intuit.sdp.R
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.jobs.downloadFile as downloadImage
import com.syneno.model.Data
import com.syneno.model.HomeData
import com.syneno.snapcial.databinding.RowBackgroundItemBinding
import com.syneno.snapcial.instance
import com.syneno.snapcial.store.isSaved
import pelroro.AdapterClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundAdapter(
    val activity: AppCompatActivity,
    private var isPro: Boolean,
    val items: ArrayList<HomeData>,
    val onItemClick: ((Int) -> Unit)?
) : RecyclerView.Adapter<BackgroundHolder>() {
    /**
     * Keyed by item _id. Only a true entry shows the progress bar, and downloadFile sets it back
     * to false when it finishes.
     */
    val loadingItems = HashMap<String, Boolean>()
    /**
     * Keyed by item _id. selectItem keeps at most one entry true.
     */
    private val selectedItems = HashMap<String, Boolean>()
    /**
     * A single percentage shared by every row that is loading, so concurrent downloads would show
     * the same value.
     */
    var progress = 0

    /**
     * -1 means nothing has been selected yet.
     */
    var selectedPosition = -1

    fun selectItem(position: Int) {
        // Every flag is cleared first, so only the newly chosen id stays true.
        selectedItems.replaceAll { _, _ -> false }

        selectedItems[items[position]._id] = true
        // The old position is captured before it is overwritten, so both the old and the new row
        // are rebound.
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    /**
     * Downloads a pack's images (setting 5 + "BACKGROUND/" + image_url) into its folder while the
     * row shows the share done; once all are in, the pack is recorded as saved and selected. A
     * failed image only ends the loading state.
     */
    suspend fun downloadFile(images: ArrayList<Data>, position: Int, id: String, binding: RowBackgroundItemBinding, previous: Int) {
        // orEmpty turns a missing setting into just "BACKGROUND/".
        val base = RoomDatabaseGst.getAppSettingsDao().getValue(5).orEmpty() + "BACKGROUND/"
        // Starts true, so an empty image list skips the loop and is still recorded as saved and
        // selected.
        var done = true
        for ((index, image) in images.withIndex()) {
            // runCatching maps a thrown exception to false, so an error stops the loop the same
            // way a failed download does.
            done = withContext(Dispatchers.IO) { runCatching { downloadImage(base + image.image_url, image.image_url, id, "BG") }.getOrDefault(false) }
            if (!done) break
            // Integer division. With 3 images the bar reads 33, then 66, then 100.
            progress = (index + 1) * 100 / images.size
            notifyItemChanged(position)
        }
        // This is cleared on success and on failure alike, so the bar always hides afterwards.
        loadingItems[id] = false
        if (done) {
            // The saved record stores the pack id, the current time and type "BG". After this,
            // isSaved is checked in onBindViewHolder.
            RoomDatabaseGst.getSaveMaterialDao()?.insert(SaveMaterial().apply { this.id = id; date = System.currentTimeMillis(); type = "BG" })
            onItemClick?.invoke(position)
            selectedPosition = position
        }
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundHolder {
        val binding =
            RowBackgroundItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return BackgroundHolder(binding)
    }

    override fun onBindViewHolder(holder: BackgroundHolder, position: Int) {
        val binding = holder.binding

        val bgItem = items[position]
        // A missing entry counts as false.
        val isLoading = loadingItems[bgItem._id] == true
        val isSelected = selectedItems[bgItem._id] == true
        binding.progress1.visibility = (if (isLoading) View.VISIBLE else View.GONE)

        if (isLoading) {
            binding.progress1.progress = progress.toFloat()
        }
        // Read on every bind. Only a value that toBoolean accepts as "true" hides the sale badges;
        // null or any other text shows them.
        val isRemove = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
        val isShownSale = isRemove.not()
        val item: HomeData = items[position]
        // Ids in this list skip the lock and badge rules entirely.
        val specialItems = listOf("store", "gallery", "blur", "png", "white", "custom", "color", "background")
        binding.run {
            if (specialItems.contains(bgItem._id)) {
                lockBackground.isVisible = false
                rowFreemium.isVisible = false
                rowPro.isVisible = false
                if (bgItem._id == "store") {
                    // Non-pro users see no store entry.
                    layoutBg.isVisible = isPro // Hide layoutBg for non-PRO users
                } else {
                    layoutBg.isVisible = true
                }
            } else if (bgItem._id.isSaved()) {
                // A saved pack is never locked. A badge appears only when the sale is shown, and
                // premium takes precedence over freemium.
                layoutBg.isVisible = true
                lockBackground.isVisible = false
                rowFreemium.isVisible = false
                rowPro.isVisible = false
                if (isShownSale) {
                    if (item.premium == 1) {
                        rowPro.isVisible = true
                    } else if (item.is_free == 1) {
                        rowFreemium.isVisible = true
                    }
                }
            } else {
                // An unsaved pack is shown locked to pro users. For everyone else its content is
                // hidden.
                if (isPro) {
                    rowPro.isVisible =
                        isShownSale && item.premium == 1
                    // Freemium shows only when the pro badge did not.
                    rowFreemium.isVisible =
                        isShownSale && item.is_free == 1 && rowPro.isVisible != true
                    lockBackground.isVisible = true
                    layoutBg.isVisible = true
                } else {
                    layoutBg.isVisible = false
                }
            }
            val resources: Resources = imageViewCollageIcon.context.resources
            // Padding and card colour depend on the id. Every other id gets zero padding and keeps
            // its card colour unchanged.
            when (bgItem._id) {
                "custom", "store" -> {
                    val padding = resources.getDimension(R.dimen._15sdp).toInt()
                    imageViewCollageIcon.setPadding(padding, padding, padding, padding)
                    card.setCardBackgroundColor(Color.WHITE)
                }
                "gallery", "blur" -> {
                    val padding = resources.getDimension(R.dimen._13sdp).toInt()
                    imageViewCollageIcon.setPadding(padding, padding, padding, padding)
                    card.setCardBackgroundColor(Color.WHITE)
                }
                "color", "white" -> {
                    imageViewCollageIcon.setPadding(0, 0, 0, 0)
                    card.setCardBackgroundColor(Color.WHITE)
                }
                "background" -> {
                    imageViewCollageIcon.setPadding(0, 0, 0, 0)
                    card.setCardBackgroundColor(Color.WHITE) // Set white background for "background"
                }
                else -> imageViewCollageIcon.setPadding(0,0,0,0)
            }
            // If instance is null, the row gets neither an image nor a click listener.
            instance?.let { appInstance ->
                val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                val imageResId = when (bgItem._id) {
                    "store" -> com.syneno.snapcial.R.drawable.ic_store
                    "blur" -> com.syneno.snapcial.R.drawable.ic_blur
                    "png" -> com.syneno.snapcial.R.drawable.ic_png
                    "white" -> com.syneno.snapcial.R.drawable.bg_circle_glass
                    "color" -> com.syneno.snapcial.R.drawable.ic_color_bg
                    "gallery" -> com.syneno.snapcial.R.drawable.ic_pro_assets
                    "custom" -> com.syneno.snapcial.R.drawable.ic_gallery
                    "background" -> com.syneno.snapcial.R.drawable.ic_gardient // Use a specific drawable for "gradient"
                    else -> null // Default case if no specific icon is found
                }

                // Loads when there is a built-in drawable or the thumbnail is not the literal text
                // "null". The drawable wins over the remote URL.
                if (imageResId != null || items[position].thumbnail != "null") {
                    Glide.with(appInstance).load(
                        imageResId ?: ((RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "") + "BACKGROUND/" + items[position].thumbnail)
                    )
                        .apply(requestOptions).into(imageViewCollageIcon)
                }

                // The listener captures the position at bind time and passes 0 as its second
                // argument.
                imageViewCollageIcon.setOnClickListener(AdapterClickListener(position, 0, this@BackgroundAdapter, binding))
            }
        }
    }
}
