package com.syneno.snapcial.activity

import com.syneno.db.rooms.TagsHomeTable

/**
 * Callbacks for home tags: either cleared, or loaded with a list whose entries may be null.
 */
interface HomeTagListener {
    fun onTagsCleared()
    fun onTagsLoaded(tagList: ArrayList<TagsHomeTable?>)
}
