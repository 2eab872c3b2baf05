/*
 * Lists LanHome languages as rows that show a flag, a title and a selection mark, and lets the
 * user pick one. The chosen row index and its language code live in the companion object, so every
 * adapter instance shares them and they outlive any one instance. A tap saves the index, redraws
 * the whole list and then sends the code to onLanguageSelected. selectedCode changes only later,
 * when the newly selected row is bound again.
 */
package com.syneno.snapcial.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.syneno.LanHome
import com.syneno.snapcial.R
import java.util.ArrayList

class LanguageSelectAdapter(
    private val context: Context,
    private val languages: ArrayList<LanHome>
) : RecyclerView.Adapter<LanguageSelectAdapter.LanguageHolder>() {
    /**
     * Receives the language code (lan.languageCode) of the tapped row after the list is redrawn. Nothing is
     * sent when it is null.
     */
    var onLanguageSelected: ((String) -> Unit)? = null


    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_language_1, parent, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.card_language
        val cardLanguage = ViewBindings.findChildViewById<RelativeLayout>(view, missingId)
        if (cardLanguage != null) {
            missingId = R.id.imgSelection
            val imgSelection = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
            if (imgSelection != null) {
                missingId = R.id.lanRowImg
                val lanImage = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                if (lanImage != null) {
                    missingId = R.id.txt_language_title
                    val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                    if (titleText != null) {
                        // The root view is cast to LinearLayout, so a layout with any other root
                        // type throws ClassCastException here.
                        val holder = LanguageHolder(view as LinearLayout)
                        holder.cardLanguage = cardLanguage
                        holder.titleText = titleText
                        holder.lanImage = lanImage
                        holder.imgSelection = imgSelection
                        return holder
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null, and missingId holds that view's id.
        // For example, if the card and the selection icon were found but the flag image was not,
        // R.id.lanRowImg is reported.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val lan = languages[position]
        holder.titleText.setText(lan.languageName)
        Glide.with(context)
            .asDrawable()
            .load(lan.flagResId)
            .placeholder(R.drawable.ic_holder)
            .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
            .into(holder.lanImage)

        // Only the row at selectedIndex gets the selected icon. Binding that row copies its code
        // into selectedCode, and with the default index 0 the first row starts out selected.
        if (selectedIndex == position) {
            holder.imgSelection.setImageResource(R.drawable.selected_lan_icon)
            selectedCode = lan.languageCode
        } else {
            holder.imgSelection.setImageResource(R.drawable.unselected_lan_icon)
        }
        // The listener captures this bind's position and lan. Each bind replaces the listener, so
        // a recycled view always reports the row it currently shows.
        holder.cardLanguage.setOnClickListener {
            selectedIndex = position
            notifyDataSetChanged()
            onLanguageSelected?.invoke(lan.languageCode)
        }
    }

    inner class LanguageHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        lateinit var cardLanguage: RelativeLayout
        lateinit var titleText: AppCompatTextView
        lateinit var lanImage: AppCompatImageView
        lateinit var imgSelection: AppCompatImageView
    }

    /**
     * These values are shared by all instances for as long as the process lives. selectedIndex is
     * a list position, so if the list order changes it points at a different language.
     */
    companion object {
        var selectedCode: String = "en"
        var selectedIndex: Int = 0
    }
}
