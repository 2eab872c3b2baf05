/*
 * Connects a template background fragment to its data and chooses between online and offline
 * display. An observer tied to the view lifecycle fills the asset list and hides the progress bar
 * on each emission. After that, a saved material is looked up by the fragment's "id" argument. If
 * nothing is saved and the network is not validated, the offline layout is shown and loading
 * stops. Otherwise the offline layout is hidden and templates load.
 */
package pelroro

import android.view.View
import com.syneno.SpiralRoot
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.template.fragment.TemplateBackgroundFragment
import com.syneno.snapcial.template.pojo.TemplateBackground

suspend fun observeTemplateBackground(fragment: TemplateBackgroundFragment) {
        // With no binding there is no view, so no observer is registered and nothing loads.
        val binding = fragment.binding ?: return
        fragment.viewModel.background.observe(fragment.viewLifecycleOwner) { background ->
            // The pack's images go to the fragment's asset list.
            (background as? TemplateBackground)?.let {
                fragment.adapter.items = it.images
                binding.rcvAsset.adapter = fragment.adapter
                fragment.adapter.notifyDataSetChanged()
            }

            // This runs on every emission, even a value that is not a TemplateBackground.
            binding.progressBar.visibility = View.GONE
        }

        val templateData = RoomDatabaseGst.getSaveMaterialDao()
            ?.getData(fragment.arguments?.getString("id") ?: "")

        // When saved material exists, the network check is skipped, so stored templates still load
        // offline.
        if (templateData == null) {
            val networkAvailable = (fragment.activity as SpiralRoot).isNetworkValidated
            if (!networkAvailable) {
                binding.layoutOffline.layoutIncludeOffline.setVisibility(View.VISIBLE)
                binding.progressBar.visibility = View.GONE
                return
            }
        }

        binding.layoutOffline.layoutIncludeOffline.setVisibility(View.GONE)
        fragment.loadTemplates()
}
