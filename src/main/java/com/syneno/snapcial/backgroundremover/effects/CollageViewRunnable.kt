/*
 * Runnable whose run reads System.nanoTime and then throws a NullPointerException.
 */
package com.syneno.snapcial.backgroundremover.effects

class CollageViewRunnable : Runnable {
    override fun run() {
        System.nanoTime()
        throw NullPointerException()
    }
}
