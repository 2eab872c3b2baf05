/*
 * Shows a list of Font rows in a RecyclerView, each row looking up the database as it binds. A
 * bind first reads the font's saved-material record, then picks one visual state in fixed
 * priority: selected, premium, freemium, saved, remote-but-unsaved, or plain. After that it shows
 * the font either as text in a bundled asset typeface or as a remote thumbnail loaded by Glide. It
 * also attaches a FontItemClickListener that gets this adapter, the font, the row binding and the
 * saved-material lookup result. Callers fill fonts and selectionMap directly, and nothing here
 * calls notify, so callers must refresh rows themselves.
 */
package com.syneno.snapcial.textmodule.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.Font
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowFontsOpenEditorBinding
import pelroro.FontItemClickListener
import pelroro.AdapterItemCallback

class FontsAdapter(
    val context: Context,
    val onItemClick: AdapterItemCallback
) : RecyclerView.Adapter<FontsHolder>() {
    /**
     * Colour filter for the thumbnail in the selected, saved and plain states; the premium and
     * freemium states use app_pro_color instead.
     */
    var tintColor: Int = 0
    var isPro = false
    /**
     * Backing list read by position in onBindViewHolder; getItemCount reports its size.
     */
    val fonts = ArrayList<Font>()
    /**
     * Keyed by fontFamily, not id, so two fonts sharing a family show as selected together; a
     * missing key or a false value counts as not selected.
     */
    val selectionMap = HashMap<String, Boolean>()

    override fun getItemCount(): Int = fonts.size

    override fun onBindViewHolder(holder: FontsHolder, position: Int) {
        val font = fonts[position]
        // Stays null when the font id is empty, when the DAO is null or when no record exists; a
        // non-null value marks the font as saved.
        var materialDateDataItem: String? = null
        if (font.id.isNotEmpty()) {
            materialDateDataItem = RoomDatabaseGst.getSaveMaterialDao()?.getData(font.id)
        }
        // Every branch sets all six row properties, because recycled holders keep what the
        // previous font left. Selection is checked first, so a selected premium font shows no pro
        // badge.
        if (selectionMap.containsKey(font.fontFamily) && selectionMap[font.fontFamily] == true) {
            holder.binding.rowFontsText.setBackgroundResource(R.drawable.bg_text_select)
            holder.binding.ivFontFamily.setBackgroundResource(R.drawable.bg_text_select)
            holder.binding.ivFontFamily.setColorFilter(tintColor)
            holder.binding.rowDownloadingIcon.visibility = View.GONE
            holder.binding.rowPro.visibility = View.GONE
            holder.binding.rowFreemium.visibility = View.GONE
        } else if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133)
                ?: "false").toBoolean() && font.isPremium == 1
        ) {
            // Setting 133 is parsed with toBoolean, which yields true only for "true" in any case;
            // a missing setting or DAO falls back to "false". So "TRUE" hides the badge while "1"
            // shows it.
            holder.binding.rowPro.visibility = View.VISIBLE
            holder.binding.rowFreemium.visibility = View.GONE
            holder.binding.rowFontsText.setBackgroundResource(R.drawable.ic_pro_banner_small)
            holder.binding.ivFontFamily.setBackgroundResource(R.drawable.ic_pro_banner_small)
            holder.binding.ivFontFamily.setColorFilter(context.getColor(R.color.app_pro_color))
            holder.binding.rowDownloadingIcon.visibility = View.VISIBLE
        } else if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133)
                ?: "false").toBoolean() && font.isFree == 1
        ) {
            // Reached only when isPremium is not 1, isFree is 1 and setting 133 is again not true.
            holder.binding.rowPro.visibility = View.GONE
            holder.binding.rowFreemium.visibility = View.VISIBLE
            holder.binding.rowFontsText.setBackgroundResource(R.drawable.ic_pro_banner_small)
            holder.binding.ivFontFamily.setBackgroundResource(R.drawable.ic_pro_banner_small)
            holder.binding.ivFontFamily.setColorFilter(context.getColor(R.color.app_pro_color))
            holder.binding.rowDownloadingIcon.visibility = View.VISIBLE
        } else if (materialDateDataItem != null) {
            // A saved record exists, so the download icon is hidden.
            holder.binding.rowPro.visibility = View.GONE
            holder.binding.rowFreemium.visibility = View.GONE
            holder.binding.rowFontsText.setBackgroundResource(R.drawable.bg_text_normal)
            holder.binding.ivFontFamily.setBackgroundResource(R.drawable.bg_text_normal)
            holder.binding.rowDownloadingIcon.visibility = View.GONE
            holder.binding.ivFontFamily.setColorFilter(tintColor)
        } else if (font.date != "") {
            // A non-empty date with no saved record shows the download icon.
            holder.binding.rowPro.visibility = View.GONE
            holder.binding.rowFreemium.visibility = View.GONE
            holder.binding.rowFontsText.setBackgroundResource(R.drawable.bg_text_normal)
            holder.binding.ivFontFamily.setBackgroundResource(R.drawable.bg_text_normal)
            holder.binding.rowDownloadingIcon.visibility = View.VISIBLE
            holder.binding.ivFontFamily.setColorFilter(tintColor)
        } else {
            // Bundled font (empty date) that is neither selected, premium, freemium nor saved.
            holder.binding.rowPro.visibility = View.GONE
            holder.binding.rowFreemium.visibility = View.GONE
            holder.binding.rowFontsText.setBackgroundResource(R.drawable.bg_text_normal)
            holder.binding.ivFontFamily.setBackgroundResource(R.drawable.bg_text_normal)
            holder.binding.rowDownloadingIcon.visibility = View.GONE
            holder.binding.ivFontFamily.setColorFilter(tintColor)
        }

        if (font.date.isEmpty()) {
            holder.binding.rowFontsText.visibility = View.VISIBLE
            holder.binding.ivFontFamily.visibility = View.GONE
            holder.binding.rowFontsText.typeface =
                Typeface.createFromAsset(context.assets, "fonts/${font.file}")
        } else {
            holder.binding.rowFontsText.visibility = View.GONE
            holder.binding.ivFontFamily.visibility = View.VISIBLE
            // The URL is setting 5, then "FONTS/", then the thumbnail, with no separator added, so
            // setting 5 must end with one. If setting 5 is missing, the URL is just "FONTS/" plus
            // the thumbnail. Glide shows a shimmer while loading and caches on disk.
            Glide.with(context).load(
                "${
                    RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
                }${"FONTS/"}${font.thumbnail}"
            ).placeholder(context.createShimmerDrawable()).apply(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
            ).into(holder.binding.ivFontFamily)
        }
        // The listener gets the saved-material result from this bind, so it reflects the database
        // as of this bind.
        holder.binding.rowSelection.setOnClickListener(
            FontItemClickListener(this, font, holder.binding, materialDateDataItem)
        )
    }

    /**
     * The row is inflated against the parent for its layout params but not attached, since
     * RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontsHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_fonts_open_editor, parent, false)
        return FontsHolder(RowFontsOpenEditorBinding.bind(view))
    }
}
