/*
 * Radio-group listener for a reason dialog: each change stores the checked button's label in the
 * shared ref that the caller later reads, and shows the free-text field only while rbOther is
 * checked.
 */
package pelroro

import android.app.Dialog
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatEditText
import com.syneno.CommonUtils
import com.syneno.snapcial.R
import kotlin.jvm.internal.Ref

class ReasonRadioListener(
    private val suggestion: Ref.ObjectRef<String>,
    private val dialog: Dialog
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        CommonUtils.apply {
            // The stored value is the visible label text, not the id, so changing the button
            // strings changes what the caller receives.
            suggestion.element =
                dialog.findViewById<RadioButton>(checkedId).text.toString()

            if (checkedId == R.id.rbOther) {
                dialog.findViewById<AppCompatEditText>(R.id.editTextOtherReason).visibility = View.VISIBLE
            } else {
                dialog.findViewById<AppCompatEditText>(R.id.editTextOtherReason).visibility = View.GONE
                // Clearing the field when another reason is picked means switching back to rbOther
                // starts with an empty field.
                dialog.findViewById<AppCompatEditText>(R.id.editTextOtherReason).text?.clear()
            }
        }
    }
}
