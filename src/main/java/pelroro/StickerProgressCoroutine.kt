package pelroro

import android.view.View
import com.syneno.db.rooms.Sticker
import com.syneno.snapcial.databinding.FragmentTemplateStickerBinding
import com.syneno.snapcial.template.downloadImages
import com.syneno.snapcial.template.fragment.TemplateStickerFragment
import kotlinx.coroutines.CoroutineScope

class StickerProgressCoroutine(
    private val binding: FragmentTemplateStickerBinding,
    private val fragment: TemplateStickerFragment,
    private val sticker: Sticker,
    private val imagePathList: ArrayList<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Hides e and shows g with i reset to 0 of 100, so progress starts empty before the
        // download begins.
        binding.e.visibility = View.GONE
        binding.g.visibility = View.VISIBLE
        binding.i.max = 100F
        binding.i.progress = 0f

        // The callback gets the same binding and sticker shown here.
        val callback = BindingProvider(13, binding, sticker)
        downloadImages(
            fragment.requireActivity(),
            true,
            sticker.id,
            imagePathList,
            callback
        )
    }
}
