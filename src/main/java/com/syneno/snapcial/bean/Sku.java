/*
 * A Gson model for one purchase offer: its sku, title, three content lines, validity, default
 * value, image, banner, and the texts and colors for its button and title. Every value is kept as
 * a String, colors included, so callers parse them.
 */
package com.syneno.snapcial.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Sku implements Serializable {

    @SerializedName("btn_text")
    private String btnText;

    @SerializedName("content_color")
    private String contentColor;

    @SerializedName("image")
    private String image;

    @SerializedName("sku")
    private String sku;

    @SerializedName("title")
    private String title;

    @SerializedName("btn_text_color")
    private String btnTextColor;

    @SerializedName("validity")
    private String validity;

    @SerializedName("default_value")
    private String defaultValue;

    @SerializedName("content1")
    private String content1;

    @SerializedName("content2")
    private String content2;

    @SerializedName("content3")
    private String content3;

    @SerializedName("title_color")
    private String titleColor;

    @SerializedName("btn_color")
    private String btnColor;

    @SerializedName("banner")
    private String banner;

    /**
     * Labels each value with its JSON key rather than its field name, for example "btn_text =
     * Buy". Null fields print as "null" through string concatenation.
     */
    @Override
    public String toString() {
        return "ClassPojo [btn_text = "+ btnText +", content_color = "+
                contentColor +", image = "+
                image +", sku = "+
                sku +", title = "+
                title +", btn_text_color = "+
                btnTextColor +", validity = "+
                validity +", default_value = "+
                defaultValue +", content1 = "+
                content1 +", content2 = "+
                content2 +", content3 = "+
                content3 +", title_color = "+
                titleColor +", btn_color = "+

                btnColor +"]";
    }
}
