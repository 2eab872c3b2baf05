/*
 * Checks an element by index and stores the answer in the marker's isUnmarkedNull flag before
 * returning it.
 */
package pelroro

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonElementMarker

internal class JsonElementMarkerRef(
    private val receiver: JsonElementMarker
) : Function2<SerialDescriptor, Int, Boolean> {
    override fun invoke(descriptor: SerialDescriptor, index: Int): Boolean {
        // For optional elements this short-circuits to false, so b() is never called for them.
        val result = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).b()
        receiver.isUnmarkedNull = result
        return result
    }
}
