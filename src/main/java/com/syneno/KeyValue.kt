/*
 * An immutable pair of strings; as a data class, its equality compares both fields.
 */
package com.syneno

data class KeyValue(
    val key: String,
    val value: String,
)
