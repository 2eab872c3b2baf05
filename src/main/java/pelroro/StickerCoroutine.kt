package pelroro

import android.view.View
import com.syneno.db.rooms.Sticker
import com.syneno.snapcial.databinding.FragmentTemplateStickerBinding

/**
 * Shows a sticker pack's download progress (0..100) on its page; at 100 the progress row gives way
 * to the pack again (StickerProgressCoroutine shows the row when the download starts).
 */
class StickerCoroutine(
    private val binding: FragmentTemplateStickerBinding,
    private val progress: Int,
    private val sticker: Sticker,
) {
    operator fun invoke() {
        binding.i.progress = progress
        if (progress == 100) {
            binding.g.visibility = View.GONE
            binding.e.visibility = View.VISIBLE
        }
    }
}
