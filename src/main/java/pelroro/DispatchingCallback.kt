package pelroro

import androidx.activity.result.ActivityResultCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syneno.imagesavelib.MyCreationPagerAdapter
import com.syneno.imagesavelib.MyPhotos

/**
 * Merged callback: kind 22 is My Photos' answer to the storage permission request (photos load
 * when every permission was granted, else the permission view stays), kind 23 names the My Photos
 * tabs after the pager's titles.
 */
class DispatchingCallback(private val owner: Any, private val kind: Int) :
    ActivityResultCallback<Map<String, Boolean>>, TabLayoutMediator.TabConfigurationStrategy {

    override fun onActivityResult(result: Map<String, Boolean>) {
        when (kind) {
            22 -> {
                val photos = owner as MyPhotos
                val binding = photos.binding ?: return
                if (result.isNotEmpty() && result.values.all { it }) {
                    photos.loadPhotos(binding)
                }
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            23 -> tab.text = (owner as MyCreationPagerAdapter).titles[position]
        }
    }
}
