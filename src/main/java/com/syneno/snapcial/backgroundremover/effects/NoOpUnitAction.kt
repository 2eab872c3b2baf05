/*
 * A shared lambda that takes nothing and does nothing, for callers needing a () -> Unit.
 */
package com.syneno.snapcial.backgroundremover.effects

val NoOpUnitAction: () -> Unit = {}
