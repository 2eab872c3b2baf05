/*
 * Falls back to natural string order, with null first, only when the wrapped comparator reports a
 * tie; non-String values throw.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

internal class NameComparator(private val previousComparator: Comparator<Any?>) :
    Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val compare = previousComparator.compare(o1, o2)
        if (compare == 0) {
            return compareValues(o1 as String?, o2 as String?)
        }
        return compare
    }
}
