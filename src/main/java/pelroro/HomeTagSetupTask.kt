/*
 * Prepares the home tag fragment's views once its binding exists. It picks the offline or online
 * tag display path from the activity's network state and sets up a two-column staggered grid. It
 * then wires tag observation, a first-page load and the click handlers. Nothing happens when the
 * binding is null.
 */
package pelroro

import androidx.lifecycle.lifecycleScope
import android.util.DisplayMetrics
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.syneno.SpiralRoot
import com.syneno.snapcial.databinding.FragmentHomeTagBinding
import com.syneno.snapcial.fragment.HomeTagFragment
import com.syneno.snapcial.fragment.HomeTagScrollListener
import kotlinx.coroutines.launch

class HomeTagSetupTask(private val fragment: HomeTagFragment) {
    suspend fun run() {
        val fragmentBinding: FragmentHomeTagBinding? = fragment.binding
        if (fragmentBinding != null) {
            // The activity is cast to SpiralRoot, so any other host, or a detached fragment, makes
            // this cast throw.
            if (!(fragment.activity as SpiralRoot).isNetworkValidated) {
                val owner = fragment.viewLifecycleOwner
                owner.lifecycleScope.launch {
                    HomeTagVisibilityLambda(fragment,fragmentBinding).invoke()
                }
            } else {
                val owner = fragment.viewLifecycleOwner
                owner.lifecycleScope.launch {
                    showHomeTagTask(fragmentBinding)
                }
            }

            val metrics = DisplayMetrics()
            fragment.requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            // pageIndex is given the screen width in pixels.
            fragment.pageIndex = metrics.widthPixels
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            fragment.layoutManager = layoutManager
            val recyclerView = fragmentBinding.recyclerView
            recyclerView.layoutManager = layoutManager
            // An adapter that is already attached is kept, so running this again does not replace
            // it.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = fragment.adapter
            }

            // Missing arguments or a missing key count as false. The home page sets hasMoreData to
            // true and gets no scroll listener.
            val isHomePage = fragment.arguments?.getBoolean("isHomePage", false) ?: false
            fragment.hasMoreData = isHomePage
            if (!isHomePage) {
                recyclerView.addOnScrollListener(
                    HomeTagScrollListener(
                        fragment,
                        fragmentBinding,
                    )
                )
            }

            val viewModel = fragment.viewModel
            viewModel.getTags().observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(9, DispatchLambda(21, fragmentBinding,fragment))
            )
            // This load runs in the fragment's own lifecycleScope, not the view lifecycle scope
            // used by the launches above.
            fragment.lifecycleScope.launch {
                HomeTagFirstPageLoader(fragment).run()
            }

           fragmentBinding.actionButton.setOnClickListener { TaskRunner(fragment, 5)() }
            fragmentBinding.includedLayout.root.setOnClickListener(ClickDispatcher3(9, fragment, fragmentBinding))
        }
    }
}
