/*
 * Named integer priority levels: BACKGROUND 1, DEFAULT_PRIORITY 100, HIGH 1000.
 */
package com.syneno.jobs

object Priority {
    const val DEFAULT_PRIORITY = 100
    const val HIGH = 1000
    const val BACKGROUND = 1
}
