/*
 * A Gson model for one child entry, mapping AD_KEYWORD and AD_ID to private strings.
 */
package com.syneno.snapcial.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Chield implements Serializable {

    @SerializedName("AD_KEYWORD")
    private String adKeyword;
    @SerializedName("AD_ID")
    private String adId;
}
