/*
 * Hides binding.e, shows binding.g and resets i to 0 out of 100. It then starts downloadImages for
 * the sticker's id, with each path wrapped as Data(image_url = path).
 */
package pelroro

import android.view.View
import com.syneno.db.rooms.Sticker
import com.syneno.model.Data
import com.syneno.snapcial.databinding.FragmentTemplateStickerBinding
import com.syneno.snapcial.template.downloadImages
import com.syneno.snapcial.template.fragment.TemplateStickerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StickerProgressCoroutine(
    private val binding: FragmentTemplateStickerBinding,
    private val fragment: TemplateStickerFragment,
    private val sticker: Sticker,
    private val imagePathList: ArrayList<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        binding.e.visibility = View.GONE
        binding.g.visibility = View.VISIBLE
        binding.i.max = 100
        binding.i.progress = 0

        // Each report launches stickerSaveAction on the main dispatcher, passing 100 when done is
        // true and 0 otherwise. Its progress lambda writes the value into i and hides g once the
        // value reaches 100.
        val callback: (Boolean) -> Unit = { done -> CoroutineScope(Dispatchers.Main).launch { stickerSaveAction({ _, p -> binding.i.progress = p; if (p == 100) binding.g.visibility = View.GONE }, if (done) 100 else 0, sticker) } }
        downloadImages(
            fragment.requireActivity(),
            true,
            sticker.id,
            ArrayList(imagePathList.map { Data(image_url = it) }),
            callback
        )
    }
}
