package com.elvalia.lyrebirdlibrary;

/**
 * The filter settings of one photo: which filter of the list (filterPosition, -1 none), its name
 * and its data.
 */
public class Parameter {
    public int filterPosition = -1;
    public String filterName = "";
    public String filterData = "";

    public Parameter() {
    }

    public Parameter(Parameter other) {
        this.filterPosition = other.filterPosition;
        this.filterName = other.filterName;
        this.filterData = other.filterData;
    }
}
