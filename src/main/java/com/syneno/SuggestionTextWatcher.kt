/*
 * Copies every text change into the shared textRef.element. The before and after callbacks do
 * nothing.
 */
package com.syneno

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

class SuggestionTextWatcher(
    private val textRef: Ref.ObjectRef<String>
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * A null sequence is stored as the text "null", because toString on null returns that string.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Store the current input
        textRef.element = s.toString()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
