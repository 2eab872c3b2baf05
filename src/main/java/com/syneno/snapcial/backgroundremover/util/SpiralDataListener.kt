/*
 * Declares an empty marker interface with no members or state.
 */
package com.syneno.snapcial.backgroundremover.util

interface SpiralDataListener
