/*
 * Abstract Runnable base whose run is final, plus an empty nested MediaEncoderListener interface.
 */
package com.syneno.snapcial.media.record;

public abstract class MediaEncoder implements Runnable {

  @Override
  public final void run() {
    throw null;
  }

  public interface MediaEncoderListener {
  }
}
