/*
 * Loads the thumbnail of the tag resource at position into the row's image view with Glide, but
 * only when the host activity reports a validated network; otherwise the view is left unchanged.
 * The request caches only the source data on disk, bypasses the memory cache and shows GIFs
 * without animation.
 */
package pelroro

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.syneno.SpiralRoot
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.TageHomeResTable
import com.syneno.snapcial.VApp
import com.syneno.snapcial.instance
import com.syneno.snapcial.databinding.RowHomeTagResBinding
import com.syneno.snapcial.fragment.adapter.HomeTagResAdapter

class TagHomeResThumbnailLoader(
    private val adapter: HomeTagResAdapter,
    private val app: VApp,
    private val position: Int,
    private val binding: RowHomeTagResBinding
) {
    fun load() {
        if ((adapter.activity as SpiralRoot).isNetworkValidated) {
            val tagRes = adapter.items[position]
            // The item must be a TageHomeResTable, or the cast throws.
            Glide.with(app)
                .load((tagRes as TageHomeResTable).thumbnail)
                .placeholder(instance?.let { it.createShimmerDrawable() })
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true)
                        .set(GifOptions.DISABLE_ANIMATION, true))
                .into(binding.thumbnail)
        }
    }
}
