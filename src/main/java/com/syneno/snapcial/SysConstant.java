package com.syneno.snapcial;

/**
 * Only this class can create an instance, because its constructor is private.
 */
public class SysConstant {

    private SysConstant() {
        // Deny access to the default constructor
    }
}
