/*
 * Holds one 3x3 transform as nine floats plus an id, read from and written to JSON under the
 * uppercase keys named in each SerializedName. Value equality, hashing and the text form are
 * written by hand rather than generated. They cover the same ten fields, so two instances that
 * compare equal always hash alike.
 */
package com.syneno.snapcial.template.pojo

import com.google.gson.annotations.SerializedName

class MatrixData(
  @SerializedName("id")
  val id: Int = 0,
  @SerializedName("MSCALE_X")
  val scaleX: Float = 0f,
  @SerializedName("MSCALE_Y")
  val scaleY: Float = 0f,
  @SerializedName("MSKEW_X")
  val skewX: Float = 0f,
  @SerializedName("MSKEW_Y")
  val skewY: Float = 0f,
  @SerializedName("MTRANS_X")
  val transX: Float = 0f,
  @SerializedName("MTRANS_Y")
  val transY: Float = 0f,
  @SerializedName("MPERSP_0")
  val persp0: Float = 0f,
  @SerializedName("MPERSP_1")
  val persp1: Float = 0f,
  @SerializedName("MPERSP_2")
  val persp2: Float = 0f
) {
  /**
   * Floats are compared with compareTo rather than ==, so NaN counts as equal to NaN, and 0f
   * differs from -0f; this matches Float.hashCode, which also tells those zeros apart.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is MatrixData) return false

    if (id != other.id) return false
    if (scaleX.compareTo(other.scaleX) != 0) return false
    if (scaleY.compareTo(other.scaleY) != 0) return false
    if (skewX.compareTo(other.skewX) != 0) return false
    if (skewY.compareTo(other.skewY) != 0) return false
    if (transX.compareTo(other.transX) != 0) return false
    if (transY.compareTo(other.transY) != 0) return false
    if (persp0.compareTo(other.persp0) != 0) return false
    if (persp1.compareTo(other.persp1) != 0) return false
    return persp2.compareTo(other.persp2) == 0
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // Each field is folded in as 31 times the running value plus its hash: id 1 then scaleX 0f
    // (hash 0) gives 31 after this step.
    result = 31 * result + scaleX.hashCode()
    result = 31 * result + scaleY.hashCode()
    result = 31 * result + skewX.hashCode()
    result = 31 * result + skewY.hashCode()
    result = 31 * result + transX.hashCode()
    result = 31 * result + transY.hashCode()
    result = 31 * result + persp0.hashCode()
    result = 31 * result + persp1.hashCode()
    result = 31 * result + persp2.hashCode()
    return result
  }

  override fun toString(): String {
    // Prints the JSON key names rather than the Kotlin property names, so the output can be
    // checked against the serialized keys.
    return "MatrixData(id=$id, MSCALE_X=$scaleX, MSCALE_Y=$scaleY, MSKEW_X=$skewX, MSKEW_Y=$skewY, MTRANS_X=$transX, MTRANS_Y=$transY, MPERSP_0=$persp0, MPERSP_1=$persp1, MPERSP_2=$persp2)"
  }
}
