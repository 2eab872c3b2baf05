/*
 * Callback receiving a sticker item click along with its isClick flag.
 */
package com.syneno.snapcial.store

interface OnStickerItemClickListener {
    fun onStickerItemClick(isClick:Boolean)
}
