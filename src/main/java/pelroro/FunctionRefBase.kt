/*
 * Abstract base combining a function reference with a four-argument function type; FLAGS is zero.
 */
package pelroro

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReferenceImpl

abstract class FunctionRefBase protected constructor() : FunctionReferenceImpl(0, null, null, null, 0), Function4<Any?, Any?, Any?, Any?, Any?> {
    companion object {
        const val FLAGS = 0
    }
}
