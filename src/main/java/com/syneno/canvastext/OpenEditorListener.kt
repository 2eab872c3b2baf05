/*
 * Callback contract that receives the TextData to open for editing.
 */
package com.syneno.canvastext

interface OpenEditorListener {
    fun onOpenEditor(textData: TextData)
}
