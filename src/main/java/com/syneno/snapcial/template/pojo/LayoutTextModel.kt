/*
 * Holds one text layer of a template: its words, colour, font, size, position, background labels
 * and editing state such as rotation, scale, stroke, shadow and opacity. Gson fills the annotated
 * fields from JSON keys such as "text_color", while the unannotated ones keep their defaults until
 * set in code. Equality and hashing are written out by hand and cover the same 29 properties, so
 * two models match only when every one of them does.
 */
package com.syneno.snapcial.template.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class LayoutTextModel(

    @SerializedName("id")
    var id: Int = 0,
    var idParent: Int = 0,


    @SerializedName("text")
    var text: String = "",


    @SerializedName("text_color")
    var textColor: String = "",

    @SerializedName("font_name")
    var fontName: String = "",

    @SerializedName("font_weight")
    var fontWeight: String = "",

    @SerializedName("font_style")
    var fontStyle: String = "",

    @SerializedName("font_size")
    var fontSize: Float = 0f,

    @SerializedName("width")
    var width: Float = 0f,

    @SerializedName("height")
    var height: Float = 0f,

    @SerializedName("x")
    var x: Float = 1f,

    @SerializedName("y")
    var y: Float = 1f,

    @SerializedName("text_bg_label")
    var textBgLabel: ArrayList<TextBgLabelModel> = arrayListOf(),
    var isDelete: Boolean = false,
    var rotation: Float = 0f,
    var scaleX: Float = 0f,
    var scaleY: Float = 0f,

    var colorStroke: Int = 0,
    var colorShadow: Int = 0,
    var strokeSize: Float = 0f,
    var shadowXSize: Float = 0f,
    var shadowYSize: Float = 0f,
    var shadowRadius: Float = 0f,
    var shadowOpacity: Int = 0,

    var opacity: Int = 255,

    var isBold: Boolean = false,
    var isItalic: Boolean = false,
    var isUnderLine: Boolean = false,
    var isStroke: Boolean = false

    ) : Serializable {
    /**
     * Compares every property in constructor order and returns false at the first difference.
     * Float fields use compareTo rather than ==, so NaN equals NaN but 0f and -0f count as
     * different, which matches the Float.hashCode used below and keeps equal models at equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutTextModel) return false

        if (id != other.id) return false
        if (idParent != other.idParent) return false
        if (text != other.text) return false
        if (textColor != other.textColor) return false
        if (fontName != other.fontName) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (fontSize.compareTo(other.fontSize) != 0) return false
        if (width.compareTo(other.width) != 0) return false
        if (height.compareTo(other.height) != 0) return false
        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false
        // ArrayList equality goes element by element in order, so the same labels in a different
        // order make the models unequal.
        if (textBgLabel != other.textBgLabel) return false
        if (isDelete != other.isDelete) return false
        if (rotation.compareTo(other.rotation) != 0) return false
        if (scaleX.compareTo(other.scaleX) != 0) return false
        if (scaleY.compareTo(other.scaleY) != 0) return false
        if (colorStroke != other.colorStroke) return false
        if (colorShadow != other.colorShadow) return false
        if (strokeSize.compareTo(other.strokeSize) != 0) return false
        if (shadowXSize.compareTo(other.shadowXSize) != 0) return false
        if (shadowYSize.compareTo(other.shadowYSize) != 0) return false
        if (shadowRadius.compareTo(other.shadowRadius) != 0) return false
        if (shadowOpacity != other.shadowOpacity) return false
        if (opacity != other.opacity) return false
        if (isBold != other.isBold) return false
        if (isItalic != other.isItalic) return false
        if (isUnderLine != other.isUnderLine) return false
        if (isStroke != other.isStroke) return false

        return true
    }

    /**
     * Folds each property into a running total by multiplying by 31 and adding that property's
     * hash, letting Int arithmetic wrap on overflow. For id 1 and idParent 2 the first two steps
     * give 1, then 31*1+2 = 33.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + idParent
        result = 31 * result + text.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + fontName.hashCode()
        result = 31 * result + fontWeight.hashCode()
        result = 31 * result + fontStyle.hashCode()
        result = 31 * result + fontSize.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + textBgLabel.hashCode()
        result = 31 * result + isDelete.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        // Int colour and opacity values are added directly, since an Int's hash is the value
        // itself.
        result = 31 * result + colorStroke
        result = 31 * result + colorShadow
        result = 31 * result + strokeSize.hashCode()
        result = 31 * result + shadowXSize.hashCode()
        result = 31 * result + shadowYSize.hashCode()
        result = 31 * result + shadowRadius.hashCode()
        result = 31 * result + shadowOpacity
        result = 31 * result + opacity
        result = 31 * result + isBold.hashCode()
        result = 31 * result + isItalic.hashCode()
        result = 31 * result + isUnderLine.hashCode()
        result = 31 * result + isStroke.hashCode()
        // Every property is a var, so changing one after the model is stored in a HashSet or used
        // as a HashMap key changes its hash, and the entry can no longer be found.
        return result
    }


}
