/*
 * A Gson model for one content entry: titles, colors, thumbnails, banner, category, download and
 * install data, and a list of Chield entries. Every scalar, including total and AD_COUNT, is read
 * as a String, so callers convert any numbers themselves. The fields are private and have no
 * accessors, so they are reached only through Gson or reflection.
 */
package com.syneno.snapcial.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Data implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("color")
    private String color;

    @SerializedName("cadid")
    private String cadId;

    @SerializedName("AD_NAME")
    private String adName;

    @SerializedName("AD_VISIBLE")
    private String adVisible;

    @SerializedName("AD_COUNT")
    private String adCount;

    /**
     * The JSON key "chield" maps to this list. If the key is missing, the field stays null instead
     * of an empty list.
     */
    @SerializedName("chield")
    private ArrayList<Chield> chields;

    @SerializedName("banner")
    private String banner;

    @SerializedName("id")
    private String id;

    @SerializedName("total")
    private String total;

    @SerializedName("thumb")
    private String thumb;

    @SerializedName("tabthumb")
    private String tabthumb;

    @SerializedName("gthumb")
    private String gthumb;

    @SerializedName("category")
    private String category;

    @SerializedName("download_type")
    private String downloadType;

    @SerializedName("install")
    private String install;

    @SerializedName("icon")
    private String icon;

    @SerializedName("desc")
    private String desc;

}
