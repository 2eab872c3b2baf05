/*
 * Declares an empty marker interface that has no members.
 */
package com.syneno.snapcial.fragment

interface WarningListener
