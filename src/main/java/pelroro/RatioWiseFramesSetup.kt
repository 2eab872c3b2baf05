/*
 * Configures the frames grid of a RatioWiseFramesFragment. It sets a grid layout manager whose
 * column count comes from the "ratio" argument: "3" gives three columns, a missing value gives 5,
 * and a non-numeric string makes toInt throw. It then observes the view model's frames LiveData,
 * and either fills that LiveData from the "imagesList" JSON argument or shows the offline layout,
 * depending on the host activity's network flag. The adapter is attached last. The method must run
 * after the fragment's view exists, because it uses viewLifecycleOwner.
 */
package pelroro

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syneno.SpiralRoot
import com.syneno.frames.RatioWiseFramesFragment
import com.syneno.snapcial.databinding.FragmentRatioWiseFramesBinding

class RatioWiseFramesSetup(
    private val fragment: RatioWiseFramesFragment,
    private val binding: FragmentRatioWiseFramesBinding
) {
    fun setUp() {
        val width =  fragment.arguments?.getInt("width")



        // Set up the layout manager
        binding.recyclerView.layoutManager =
            GridLayoutManager(fragment.requireContext(), (fragment.arguments?.getString("ratio")?.toInt() ?: 5))

        // Initialize ViewModel

        val viewModel = fragment.viewModel
        // Observe changes to the image list
        viewModel.framesLiveData.observe(fragment.viewLifecycleOwner,
            FunctionObserver(10, DescriptorBuilder(fragment, 18)))

        // The fragment must be attached to a SpiralRoot activity; a null or different activity
        // makes this cast throw.
        if ((fragment.activity as SpiralRoot).isNetworkValidated) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.animationView.visibility = View.GONE
            binding.offlineLayout.layoutIncludeOffline.visibility = View.GONE
            val imagesJson = fragment.arguments?.getString("imagesList")
            // Without an "imagesList" argument the LiveData keeps whatever the view model already
            // holds.
            if (imagesJson != null) {
                // Expects the JSON array of the set's frame images. Malformed JSON makes Gson throw here.
                val list = Gson().fromJson<ArrayList<com.syneno.db.rooms.FramesLatestImages>>(imagesJson, object : TypeToken<ArrayList<com.syneno.db.rooms.FramesLatestImages>>() {}.type)
                // Setting the value must happen on the main thread, and it reaches the observer
                // above once the view lifecycle is active.
                viewModel.framesLiveData.value = list
            }
        }
        else{
            // When offline, the grid and animation stay hidden and only the offline layout shows.
            binding.recyclerView.visibility = View.GONE
            binding.animationView.visibility = View.GONE
            binding.offlineLayout.layoutIncludeOffline.visibility = View.VISIBLE
        }

        binding.recyclerView.adapter = fragment.adapter
    }

}
