/*
 * Starts downloading a template background's images: it swaps the offer layout for a progress bar
 * reset to 0 of 100, wraps each URL in a Data item and passes the background id to downloadImages.
 */
package pelroro

import android.view.View
import com.syneno.model.Data
import com.syneno.snapcial.databinding.FragmentTemplateStickerBinding
import com.syneno.snapcial.template.downloadImages
import com.syneno.snapcial.template.fragment.TemplateBackgroundFragment
import com.syneno.snapcial.template.pojo.TemplateBackground

class TemplateBackgroundDownloader(
    private val binding: FragmentTemplateStickerBinding,
    private val fragment: TemplateBackgroundFragment,
    private val background: TemplateBackground,
    private val list: ArrayList<String>,
) {
    suspend fun download() {
        binding.layoutOffer.visibility = View.GONE
        binding.layoutProgress.visibility = View.VISIBLE
        binding.progressDownloading.max = 100.0f
        binding.progressDownloading.progress = 0.0f
        // The callback turns its done flag into 100 or 0 and passes it to a LambdaDispatcher built
        // with 7, the binding and the background.
        downloadImages(
            fragment.requireActivity(),
            false,
            background.id,
            ArrayList(list.map { Data(image_url = it) }),
            { done -> LambdaDispatcher(7, binding, background).invoke(if (done) 100 else 0) }
        )
    }
}
