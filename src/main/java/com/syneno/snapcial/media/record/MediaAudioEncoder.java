/*
 * Concrete MediaEncoder subclass that declares no members of its own.
 */
package com.syneno.snapcial.media.record;

public class MediaAudioEncoder extends MediaEncoder {
}
