/*
 * Guava TypeToken that keeps the full ArrayList<GalleryData> type available at runtime.
 */
package com.syneno.snapcial.activity

import com.google.common.reflect.TypeToken
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData

class GalleryDataListType : TypeToken<ArrayList<GalleryData>>() {

}
