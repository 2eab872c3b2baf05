package pelroro

import android.view.View
import com.syneno.snapcial.databinding.FragmentHomeTagBinding

/** Hides the loading view and shows the tag content. */
internal fun showHomeTagTask(binding: FragmentHomeTagBinding) {
    // Both the content container and the tag list inside it are made visible.
    binding.loadingLayout.visibility = View.GONE
    binding.contentLayout.visibility = View.VISIBLE
    binding.tagsList.visibility = View.VISIBLE
}
