/*
 * One top-level HashMap, created once per process, mapping keys of any type to nullable values.
 */
package com.syneno.snapcial.adapter

val cache: HashMap<Any, Any?> = HashMap()
