package com.syneno.collagelib

import com.google.gson.reflect.TypeToken
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData

/**
 * Subclass keeps the List<GalleryData?> type available to Gson at runtime.
 */
internal class GalleryListType : TypeToken<List<GalleryData?>?>()
