/*
 * Declares an empty interface; AudioTrackTranscoder implements it.
 */
package com.syneno.snapcial.media.transcode;

public interface TrackTranscoder {
}
