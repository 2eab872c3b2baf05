package com.syneno.snapcial;

/**
 * One app offered in the gift dialog: its title, icon, store link, picture and description.
 */
public class AdsApps {
    public String title;
    public String icon;
    public String install;
    public String imageUrl;
    public String desc;

    public AdsApps(String title, String icon, String install, String imageUrl, String desc) {
        this.title = title;
        this.icon = icon;
        this.install = install;
        this.imageUrl = imageUrl;
        this.desc = desc;
    }
}
