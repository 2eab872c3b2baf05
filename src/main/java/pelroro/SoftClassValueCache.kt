/*
 * Gives each class its own holder, made on first lookup, starting with an empty soft reference.
 */
package pelroro

import java.lang.ref.SoftReference

class SoftClassValueCache : ClassValue<Any>() {
    public override fun computeValue(type: Class<*>): Any = SoftReferenceHolder().also { it.reference = SoftReference(null) }
}
