/*
 * Loads the gallery from the app's directory string with its leading slash removed, then lays out
 * the My Photos screen. With items, it shows the tabs and pager and wires a pager adapter to them.
 * With none, it hides loading and shows the empty view. A null cursor leaves every view untouched.
 */
package pelroro

import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.syneno.gallerylib.loadGallery
import com.syneno.snapcial.R
import com.syneno.imagesavelib.MyCreationPagerAdapter
import com.syneno.imagesavelib.MyPhotos
import com.syneno.snapcial.databinding.ActivityMyPhotosBinding
import kotlinx.coroutines.CoroutineScope

class MyPhotosTabsCoroutine(
    private val photos: MyPhotos,
    private val binding: ActivityMyPhotosBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cursor = photos.loadGallery(photos.getString(R.string.directory).removePrefix("/"))
        if (cursor != null) {
            if (cursor.size > 0) {
                // loadingView is shown, then hidden a few lines later, so it ends hidden.
                binding.loadingView.setVisibility(View.VISIBLE)
                binding.placeholderView.setVisibility(View.GONE)
                binding.tabLayout.setVisibility(View.VISIBLE)
                binding.viewPager.setVisibility(View.VISIBLE)
                binding.loadingView.setVisibility(View.GONE)
                val adapter = MyCreationPagerAdapter(
                    photos.supportFragmentManager, photos.lifecycle
                )
                // Keeps one page on each side of the current one alive.
                binding.viewPager.setOffscreenPageLimit(1)
                binding.viewPager.setAdapter(adapter)
                // attach() links the tabs to the pager, and DispatchingCallback configures each
                // tab as the mediator creates it.
                TabLayoutMediator(
                    binding.tabLayout,
                    binding.viewPager,
                    DispatchingCallback(adapter, 23)
                ).attach()
            } else {
                binding.loadingView.setVisibility(View.GONE)
                binding.emptyView.setVisibility(View.VISIBLE)
            }
        }
    }
}
