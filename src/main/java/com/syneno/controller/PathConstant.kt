/*
 * Declares a class whose companion object has no members.
 */
package com.syneno.controller

class PathConstant {


    companion object {
    }


}
