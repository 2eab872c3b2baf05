/*
 * Declares OnKeyDown, an interface with no members.
 */
package com.syneno.snapcial.fragment

interface OnKeyDown
