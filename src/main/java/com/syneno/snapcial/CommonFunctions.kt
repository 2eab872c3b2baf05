/*
 * An empty class whose companion object declares no members.
 */
package com.syneno.snapcial

class CommonFunctions {
    companion object{
    }
}
