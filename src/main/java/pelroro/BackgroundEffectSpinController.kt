package pelroro

import android.graphics.BitmapFactory
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.Utility
import com.syneno.collagelib.extension.setPatternBitmap
import com.syneno.snapcial.databinding.ActivityCollageBinding

/** Applies a chosen pattern and aspect ratio to the collage; every kind does the same. */
class BackgroundEffectSpinController(
	private val activity: CollageActivity,
	private val binding: ActivityCollageBinding,
	private val path: String,
	private val size: Int?,
	private val kind: Int,
) : Function2<Any?, Any?, Any> {
	/**
	 * p1 is a bitmap file path and p2 the ratio text. Either cast throws if the type differs.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any {
		val bitmapPath = p1 as String
		val ratio = p2 as String
		// An empty path skips the ratio and pattern change, but finishRatioChange still runs.
		if (bitmapPath.length > 0) {
			val maxSize = 1500.0f
			val cellCount = Utility.calculateMaxCellCount(maxSize, 1)
			when (ratio) {
				"1:2" -> {
					binding.ratio9x16.performClick()
				}
				"2:1" -> {
					binding.ratio2x1.performClick()
				}
				"3:2" -> {
					binding.ratio3x2.performClick()
				}
				"3:4" -> {
					binding.ratio3x4.performClick()
				}
				"4:3" -> {
					binding.ratio4x3.performClick()
				}
				"4:5" -> {
					binding.ratio4x5.performClick()
				}
				"5:7" -> {
					binding.ratio5x7.performClick()
				}
				"16:9" -> {
					binding.ratio16x9.performClick()
				}
				"9:16" -> {
					binding.ratio9x16.performClick()
				}
				else -> {
					// Unknown ratio strings fall back to the default ratio button.
					binding.ratioDefault.performClick()
				}
			}
			// The ratio text is stored as received, even when the default button was clicked.
			activity.aspectRatioSelected = ratio
			try {
				// Only a NullPointerException is caught, for example from size!! when size is
				// null. The pattern is then left unchanged.
				val bitmap = Utility.decodeBitmapFile(cellCount, bitmapPath)
				val view = activity.collageView
				if (view != null) {
					val photoBitmap = BitmapFactory.decodeFile(path)
					view.setPatternBitmap(activity, bitmap, photoBitmap, size!!)
				}
			} catch (e: NullPointerException) {
				e.printStackTrace()
			}
		}
		activity.onRatioChanged()
		return Unit
	}
}
