/*
 * Defines a property reference whose get returns the simple class name of its bound receiver, not
 * a property value.
 */
package pelroro

import kotlin.jvm.internal.PropertyReference0Impl

class SimpleClassNameReference(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? =
        receiver.javaClass.simpleName
}
