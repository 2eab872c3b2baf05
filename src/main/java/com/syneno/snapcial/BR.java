/*
 * An empty class in the app package, with no members.
 */
package com.syneno.snapcial;

public class BR {
}
