package pelroro

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.syneno.common_libs.ColorSeekBar
import com.syneno.snapcial.databinding.FragmentOpenTextEditorBinding
import com.syneno.snapcial.template.custom.KeyboardHeightProvider
import com.syneno.snapcial.textmodule.OpenTextEditorFragment
import kotlinx.coroutines.launch

class EditorEventListener(
    val binding: FragmentOpenTextEditorBinding,
    val fragment:OpenTextEditorFragment,
    ) :
    KeyboardHeightProvider.KeyboardHeightListener, OnApplyWindowInsetsListener,
    ColorSeekBar.OnColorChangeListener {

    /**
     * Takes the same arguments in swapped order.
     */
    constructor(fragment: OpenTextEditorFragment, binding: FragmentOpenTextEditorBinding) : this(binding, fragment)

    override fun onKeyboardHeightChanged(height: Int) {
        // A keyboard taller than the layout counts as shown.
        fragment.hideKeyboardOnAction = fragment.layoutHeight < height
        // Otherwise the keyboard closed, so the current mode's button is clicked again.
        if (height > fragment.layoutHeight) {
            fragment.lifecycleScope.launch {
                KeyboardInsetCoroutine(fragment, binding, height).invoke(this)
            }
        } else {
            if (fragment.colorMode) {
                binding.btnColor.performClick()
            } else if (fragment.alignMode) {
                binding.btnAlign.performClick()
            } else {
                binding.btnDefault.performClick()
            }
        }
    }

    override fun onColorChanged(color: Int) {
        // Tab 0 sets the default color, tab 1 text, any other the border.
        when (binding.colorTabLayout.selectedTabPosition) {
            0 -> {
                fragment.defaultColor = color
            }
            1 -> {
                fragment.textColor = color
            }
            else -> {
                fragment.borderColor = color
            }
        }
        fragment.notifyStyleChanged()
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val isImeVisible =
            insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        fragment.hideKeyboardOnAction = isImeVisible
        val keyboardHeight = imeInsets.bottom
        // A zero bottom inset means no keyboard; the context check skips work once detached.
        if (keyboardHeight > 0 && fragment.context != null)
            fragment.lifecycleScope.launch {
            TextEditorLayoutUpdate(fragment, binding, keyboardHeight).updateLayout()
        }
        else if (!fragment.hideKeyboardOnAction){
            if (fragment.colorMode) {
                binding.btnColor.performClick()
            } else if (fragment.alignMode) {
                binding.btnAlign.performClick()
            } else {
                binding.btnDefault.performClick()
            }
        }
        // Insets are returned unconsumed so later listeners still receive them.
        return insets
    }
}
