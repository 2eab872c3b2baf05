/*
 * Pairs a foreground and a background bitmap, either of which may be null.
 */
package com.syneno

import android.graphics.Bitmap

data class SegmentationResult( val foreground: Bitmap?, val background: Bitmap? )
