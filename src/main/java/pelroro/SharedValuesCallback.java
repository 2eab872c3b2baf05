/*
 * Implements SharedValues.SharedValuesListener without declaring any members of its own.
 */
package pelroro;

import androidx.constraintlayout.widget.SharedValues;

public final class SharedValuesCallback implements SharedValues.SharedValuesListener {
}
