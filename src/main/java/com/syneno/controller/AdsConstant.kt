/*
 * Declares an empty list that only code in this file can reach.
 */
package com.syneno.controller

private val adsConstantList = arrayListOf<Any>()
