/*
 * Reports the adapter position whose delete icon was tapped.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

interface GallerySelectedDelete {
    fun onDeleteSelected(i: Int)
}
