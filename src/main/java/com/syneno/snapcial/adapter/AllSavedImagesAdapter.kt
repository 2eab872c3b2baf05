/*
 * Binds a list of Gallery entries into grid cells that load each entry's image from its uri and,
 * for some entries, show an extra action icon. items and activity are lateinit and must be
 * assigned before the adapter is used, because counting, binding and holder creation all read
 * them. onCreateViewHolder records the screen width, which onBindViewHolder then uses to size each
 * card. Taps on the image go to SavedImageClickListener with the position and code 0, and taps on
 * the icon go to it with code 1.
 */
package com.syneno.snapcial.adapter

import android.net.Uri
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.gallerylib.Gallery
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.GridItem2Binding
import pelroro.SavedImageClickListener

class AllSavedImagesAdapter(

) :
    RecyclerView.Adapter<CreationHolder>() {

    lateinit var items: ArrayList<Gallery>
    lateinit var activity: AppCompatActivity

    override fun getItemCount(): Int {

        return items.size
    }

    override fun onBindViewHolder(holder: CreationHolder, position: Int) {
        val binding = holder.binding

        binding.imageView.apply {
            // The action icon shows only for names starting with collage_, template_, background_,
            // spiral_ or scrapbook_, so a name like "photo_1.jpg" hides it.
            visibility =
                if (items[position].name.startsWith("collage_") || items[position].name.startsWith(
                        "template_"
                    ) || items[position].name.startsWith("background_")
                    || items[position].name.startsWith("spiral_")
                    || items[position].name.startsWith("scrapbook_")
                ) View.VISIBLE else View.GONE
        }


        items[position].name

        // Card height is half the screen width times the entry's ratio. With screenWidth 1080 and
        // ratio 1.5, 540 × 1.5 gives 810 px.
        binding.cardView.layoutParams.height =
            ((screenWidth * 1.0f * .5f) * items[position].ratio).toInt()

        //click IMG
        binding.secondImage.setOnClickListener(
            SavedImageClickListener(
                this,
                position,
                0
            )
        )
        //click MORE
        binding.imageView.setOnClickListener(
            SavedImageClickListener(
                this,
                position,
                1
            )
        )

        // Each image is cached on disk but skips the memory cache, so a rebind loads it from disk
        // again. The shimmer drawable shows while it loads.
        Glide.with(activity)
            .load(Uri.parse(items[position].uri)).placeholder(
                holder.itemView.context.createShimmerDrawable())
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
            .into(binding.secondImage)

    }

    /**
     * Pixel width of the default display, written again by every onCreateViewHolder call.
     */
    var screenWidth = 0
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CreationHolder {
        var root = LayoutInflater.from(viewGroup.context).inflate(R.layout.grid_item2, viewGroup, false)
        // The binding is put together by hand. Each child is looked up, and a missing one throws
        // NullPointerException naming its resource ID. The root must also be a LinearLayout, or
        // the cast below fails.
        var imageView=root.findViewById<AppCompatImageView>(R.id.actionMore)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.actionMore)
            )
        var rowImage=root.findViewById<AppCompatImageView>(R.id.rowImg)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.rowImg)
            )
        var rowCardView=root.findViewById<CardView>(R.id.row_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.row_layout)
            )

        var imageViewHolder=CreationHolder(
            GridItem2Binding(
                root as LinearLayout,
                imageView,
                rowImage,
                rowCardView

            )
        )

        // Display metrics are read through the activity's window manager, so activity must be set
        // before the first holder is created.
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        return imageViewHolder
    }


}
