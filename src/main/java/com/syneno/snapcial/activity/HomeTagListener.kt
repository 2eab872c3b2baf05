package com.syneno.snapcial.activity

import com.syneno.db.rooms.TagsHomeTable

/**
 * Callbacks for home tags: either cleared, or loaded with the list of tags.
 */
interface HomeTagListener {
    fun onTagsCleared()
    fun onTagsLoaded(tagList: ArrayList<TagsHomeTable>)
}
