package com.syneno.gallerylib;

import java.io.Serializable;

/**
 * One album entry of the gallery grid: its name.
 */
public class GridViewItem implements Serializable {
    public String name;

    public GridViewItem(String name) {
        this.name = name;
    }
}
