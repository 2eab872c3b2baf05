/*
 * Captures the ArrayList<GalleryData> generic type so Gson can rebuild such lists.
 */
package com.syneno.snapcial.template.viewModel

import com.google.gson.reflect.TypeToken
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData

class GalleryDataTypeToken : TypeToken<ArrayList<GalleryData>>()
