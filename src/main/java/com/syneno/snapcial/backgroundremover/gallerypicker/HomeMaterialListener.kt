package com.syneno.snapcial.backgroundremover.gallerypicker

/**
 * Hears which material a page picked: the page it came from and the material's id.
 */
interface HomeMaterialListener {
    fun onMaterialSelected(page: String, catId: String)
}
