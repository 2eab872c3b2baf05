/*
 * A serializable album, holding its bucket id, name, thumbnail id and matching lists of image ids
 * and orientations.
 */
package com.syneno.gallerylib;

import java.io.Serializable;
import java.util.ArrayList;

public class Album implements Serializable {
  public int bucketId;
  public String albumName;
  public long thumbId;
  /** The album's image ids and, index-aligned, their orientations. */
  public ArrayList<Long> imageIdList;
  public ArrayList<Integer> orientationList;

  /**
   * Both lists start empty rather than null, so callers can append to them at once.
   */
  public Album() {
    imageIdList = new ArrayList<>();
    orientationList = new ArrayList<>();
  }
}
