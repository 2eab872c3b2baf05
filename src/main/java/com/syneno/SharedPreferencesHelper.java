/*
 * Declares an empty public class with no fields or methods.
 */
package com.syneno;

public class SharedPreferencesHelper {
}
