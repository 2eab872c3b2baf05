/*
 * Implements TrackTranscoder without declaring any members of its own.
 */
package com.syneno.snapcial.media.transcode;

public class AudioTrackTranscoder implements TrackTranscoder {
}
