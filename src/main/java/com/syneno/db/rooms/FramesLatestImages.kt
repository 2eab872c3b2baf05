/*
 * One image inside a FramesLatest group. The secondary constructor sets every field to an empty
 * string or zero.
 */
package com.syneno.db.rooms

data class FramesLatestImages(
    val id: String,
    val imageUrl: String,
    val filesize: Long,
    val ratio: String,
    val subTitle: String,
    var premium: Int,
    var free: Int
){
    // No-argument constructor
    constructor() : this("", "", 0, "","", 0, 0)

}
