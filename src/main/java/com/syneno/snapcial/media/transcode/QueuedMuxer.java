/*
 * Holds only a SampleType enum telling video samples apart from audio samples.
 */
package com.syneno.snapcial.media.transcode;

public class QueuedMuxer {

  public enum SampleType {
    VIDEO,
    AUDIO
  }

}
