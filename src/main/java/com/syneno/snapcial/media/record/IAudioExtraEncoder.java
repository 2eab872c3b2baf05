/*
 * Declares an empty interface in the record package, with no methods to implement.
 */
package com.syneno.snapcial.media.record;

public interface IAudioExtraEncoder {
}
