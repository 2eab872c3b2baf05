/*
 * An empty class in the gallery package, with no members.
 */
package com.syneno.gallerylib;

public class GalleryUtility {
}
