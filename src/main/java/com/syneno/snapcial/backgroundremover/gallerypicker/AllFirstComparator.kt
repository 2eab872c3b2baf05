/*
 * Sorts the string "All" ahead of everything else, since false orders before true.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

internal class AllFirstComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues((o1 as String?) != "All", (o2 as String?) != "All")
    }
}
