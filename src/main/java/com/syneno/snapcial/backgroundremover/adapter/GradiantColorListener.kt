/*
 * Callback that receives the GradiantColor preset tapped in GradiantColorAdapter.
 */
package com.syneno.snapcial.backgroundremover.adapter

interface GradiantColorListener {
    fun onGradiantColorSelected(color: GradiantColor)
}
