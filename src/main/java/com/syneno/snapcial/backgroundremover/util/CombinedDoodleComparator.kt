/*
 * Orders pairs ascending by their Int second value only, ignoring first.
 */
package com.syneno.snapcial.backgroundremover.util

class CombinedDoodleComparator<T> : Comparator<Pair<T, Int>> {
    override fun compare(o1: Pair<T, Int>, o2: Pair<T, Int>): Int {
        return compareValues(o1.second, o2.second)
    }
}
