/*
 * Callback contract that receives the TextData to duplicate.
 */
package com.syneno.canvastext

interface DuplicationTextListener {
    fun onDuplicate(textData: TextData)
}
