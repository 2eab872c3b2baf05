/*
 * Suspending wrapper that calls loadImages on the view model with null and returns its result.
 */
package pelroro

import com.syneno.snapcial.viewModel.MainViewModel

class ViewModelContinuation(private val viewModel: MainViewModel) {
    suspend fun execute(): Any? {
        return viewModel.loadImages(null)
    }
}
