/*
 * Keeps the wrapped comparator's order and breaks only its ties, putting "Download" before any
 * other value; non-String values throw.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

internal class DownloadFirstComparator(private val previousComparator: Comparator<Any?>) :
    Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val compare = previousComparator.compare(o1, o2)
        if (compare == 0) {
            return compareValues((o1 as String?) != "Download", (o2 as String?) != "Download")
        }
        return compare
    }
}
