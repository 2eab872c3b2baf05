/*
 * A no-argument function object whose every invocation throws NullPointerException instead of
 * returning.
 */
package com.syneno

class AdapterLambda : Function0<Any?> {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
