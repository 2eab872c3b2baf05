package com.syneno.snapcial.backgroundremover.adapter

var isLarge = false

/** Set once the spiral editor has stored the chosen sticker set (SpiralEditorSetupCoroutine). */
var categorySaved = false
val spiralMapA = HashMap<Any, Any>()
val spiralMapB = HashMap<Any, Any>()
/**
 * Keyed by item id; only a true value shows the selection overlay.
 */
val downloadedIds = HashMap<String, Boolean>()
