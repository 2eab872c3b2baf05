/*
 * Declares an empty public class with no fields or methods.
 */
package com.syneno.db.api;

public class GlassStickersApi {
}
