package pelroro

import com.syneno.db.rooms.Font
import com.syneno.snapcial.textmodule.OpenTextEditorFragment
import java.io.File

/**
 * Kind 0 receives a colour number, and any other kind a Font.
 */
class AdapterItemCallback(
  val fragment: OpenTextEditorFragment,
  val kind: Int,
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        val color = (value as Number).toInt()
        val binding = fragment.binding
        // Tab 0 sets the default colour, tab 1 the text colour and later tabs the border colour. A
        // missing tab layout counts as tab 0.
        val index = if (binding == null || binding.colorTabLayout == null) 0 else binding.colorTabLayout.selectedTabPosition
        fragment.apply {
          if (index != 0) {
            if (index != 1) borderColor = color else textColor = color
          } else {
            defaultColor = color
          }
          notifyStyleChanged()
        }
      }

      else -> {
        val font = value as Font
        // An empty date or no activity uses the fonts/ path. Otherwise the font changes only if
        // filesDir/id exists.
        if (font.date == "" || fragment.activity == null)
          fragment.fontName = "fonts/${font.file}"
        else {
          val path = "${fragment.requireContext().filesDir}${File.separator}${font.id}"
          if (FileExistenceChecker.exists(path))
            fragment.fontName = "$path${File.separator}${font.file}"
        }
        fragment.notifyStyleChanged()
      }
    }
  }
}
