/*
 * Declares a class with no properties or methods, built by its no-argument constructor.
 */
package com.syneno.snapcial.fragment.adapter

import java.util.ArrayList

class SkuData {
    init {
        ArrayList<String>()
    }
}
