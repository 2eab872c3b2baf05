/*
 * Updates a rating dialog whenever its RatingBar changes. Each value is stored in
 * CommonUtils.savedFloat and selects the sticker image, the title text and whether btn_yes is
 * enabled. The value is read from the bar itself, not from the rating argument. The views are
 * looked up in the dialog on every change, so the dialog must contain ivSticker, btn_yes and
 * txt_title.
 */
package pelroro

import android.app.Dialog
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.syneno.CommonUtils
import com.syneno.snapcial.R

class RatingChangeListener(val dialog: Dialog) :
    RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        val r: Float = ratingBar.rating
        CommonUtils.savedFloat = r

        when {
            // Zero stars disables btn_yes and fades it to half opacity, so the button cannot be
            // pressed until a rating is chosen.
            r == 0.0f -> {
                dialog.findViewById<AppCompatImageView>(R.id.ivSticker)
                    .setImageResource(R.drawable.sticker_1)
                dialog.findViewById<View>(R.id.btn_yes).isEnabled = false
                dialog.findViewById<View>(R.id.btn_yes).alpha = 0.5f
                dialog.findViewById<AppCompatTextView>(R.id.txt_title).setText(R.string.rt_title_1)
            }

            // Branches are checked in order and each upper bound is inclusive. With half-star
            // steps, 1.0 stays here, while 1.5 falls into the next branch and shows sticker_3 with
            // rt_title_2.
            r in 0.5f..1.0f -> {
                dialog.findViewById<AppCompatImageView>(R.id.ivSticker)
                    .setImageResource(R.drawable.sticker_2)
                dialog.findViewById<View>(R.id.btn_yes).isEnabled = true
                dialog.findViewById<View>(R.id.btn_yes).alpha = 1.0f
                dialog.findViewById<AppCompatTextView>(R.id.txt_title).setText(R.string.rt_title_2)
            }

            r in 1.01f..2.0f -> {
                dialog.findViewById<AppCompatImageView>(R.id.ivSticker)
                    .setImageResource(R.drawable.sticker_3)
                dialog.findViewById<View>(R.id.btn_yes).isEnabled = true
                dialog.findViewById<View>(R.id.btn_yes).alpha = 1.0f
                dialog.findViewById<AppCompatTextView>(R.id.txt_title).setText(R.string.rt_title_2)
            }

            r in 2.01f..3.0f -> {
                dialog.findViewById<AppCompatImageView>(R.id.ivSticker)
                    .setImageResource(R.drawable.sticker_4)
                dialog.findViewById<View>(R.id.btn_yes).isEnabled = true
                dialog.findViewById<View>(R.id.btn_yes).alpha = 1.0f
                dialog.findViewById<AppCompatTextView>(R.id.txt_title).setText(R.string.rt_title_2)
            }

            // Above 3, the title switches back to rt_title_1, the same title shown for zero stars.
            r in 3.01f..4.0f -> {
                dialog.findViewById<AppCompatImageView>(R.id.ivSticker)
                    .setImageResource(R.drawable.sticker_5)
                dialog.findViewById<View>(R.id.btn_yes).isEnabled = true
                dialog.findViewById<View>(R.id.btn_yes).alpha = 1.0f
                dialog.findViewById<AppCompatTextView>(R.id.txt_title).setText(R.string.rt_title_1)
            }

            // The top range reuses sticker_1, the image shown for zero stars, but keeps btn_yes
            // enabled.
            r in 4.01f..5.0f -> {
                dialog.findViewById<AppCompatImageView>(R.id.ivSticker)
                    .setImageResource(R.drawable.sticker_1)
                dialog.findViewById<View>(R.id.btn_yes).isEnabled = true
                dialog.findViewById<View>(R.id.btn_yes).alpha = 1.0f
                dialog.findViewById<AppCompatTextView>(R.id.txt_title).setText(R.string.rt_title_1)
            }
        }
    }
}
