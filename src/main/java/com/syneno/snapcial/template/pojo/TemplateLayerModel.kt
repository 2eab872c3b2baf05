/*
 * Holds one immutable layer of a template: an id, an image string, and flags that mark the layer's
 * kind and its lock state. All values are set once in the constructor, which gives a default for
 * each parameter. equals, hashCode and toString cover all ten properties, the way a data class
 * would.
 */
package com.syneno.snapcial.template.pojo

class TemplateLayerModel {
    val id: Int
    val image: String
    val isText: Boolean
    val isTextFrame: Boolean
    val isSticker: Boolean
    val isFrame: Boolean
    val isImage: Boolean

    val isMainBackgroundsImg: Boolean
    val isMainBackgroundsColor: Boolean
    val isLock: Boolean
    /**
     * Every parameter defaults to zero, empty or false, so a bare TemplateLayerModel() is a layer
     * with no kind flag set.
     */
    constructor(
        id: Int = 0,
        image: String = "",
        isText: Boolean = false,
        isTextFrame: Boolean = false,
        isSticker: Boolean = false,
        isFrame: Boolean = false,
        isImage: Boolean = false,
        isMainBackgroundsImg: Boolean = false,
        isMainBackgroundsColor: Boolean = false,
        isLockMainBackgrounds: Boolean = false
    ) {
        this.id = id
        this.image = image
        this.isText = isText
        this.isTextFrame = isTextFrame
        this.isSticker = isSticker
        this.isFrame = isFrame
        this.isImage = isImage
        this.isMainBackgroundsImg = isMainBackgroundsImg
        this.isMainBackgroundsColor = isMainBackgroundsColor
        // The parameter isLockMainBackgrounds is stored as isLock, so callers pass it by one name
        // while equals and toString use the other.
        this.isLock = isLockMainBackgrounds
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateLayerModel) return false

        if (id != other.id) return false
        if (image != other.image) return false
        if (isText != other.isText) return false
        if (isTextFrame != other.isTextFrame) return false
        if (isSticker != other.isSticker) return false
        if (isFrame != other.isFrame) return false
        if (isImage != other.isImage) return false
        if (isMainBackgroundsImg != other.isMainBackgroundsImg) return false
        if (isMainBackgroundsColor != other.isMainBackgroundsColor) return false
        return isLock == other.isLock
    }

    /**
     * Hashes the same ten fields that equals compares, so equal layers hash alike. Each step
     * multiplies by 31 and then adds, so id 2 starts at 2 and becomes 62 plus the image hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + isText.hashCode()
        result = 31 * result + isTextFrame.hashCode()
        result = 31 * result + isSticker.hashCode()
        result = 31 * result + isFrame.hashCode()
        result = 31 * result + isImage.hashCode()
        result = 31 * result + isMainBackgroundsImg.hashCode()
        result = 31 * result + isMainBackgroundsColor.hashCode()
        result = 31 * result + isLock.hashCode()
        return result
    }

    override fun toString(): String {
        return "TemplateLayerModel(id=$id, image=$image, isText=$isText, isTextFrame=$isTextFrame, isSticker=$isSticker, isFrame=$isFrame, isImage=$isImage, isMainBackgroundsImg=$isMainBackgroundsImg, isMainBackgroundsColor=$isMainBackgroundsColor, isLock=$isLock)"
    }


}
