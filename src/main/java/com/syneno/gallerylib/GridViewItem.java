package com.syneno.gallerylib;

import java.io.Serializable;

/**
 * Serializable with no fields, so only its class identity is written.
 */
public class GridViewItem implements Serializable {

}
