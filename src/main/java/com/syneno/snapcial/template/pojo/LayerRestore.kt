/*
 * Pairs two layer positions, exposed by @JvmField as plain Java fields.
 */
package com.syneno.snapcial.template.pojo

data class LayerRestore(@JvmField val fromPosition: Int = 0, @JvmField val toPosition: Int = 0)
