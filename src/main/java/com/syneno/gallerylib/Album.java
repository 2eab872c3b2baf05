package com.syneno.gallerylib;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so an Album can be put in an Intent or Bundle extra.
 */
public class Album implements Serializable {

  public Album() {
    new ArrayList<>();
    new ArrayList<>();
  }
}
