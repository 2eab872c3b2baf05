/*
 * Declares an interface with no members, so any class can implement it.
 */
package com.syneno.snapcial.fragment.adapter

interface PurchaseDialogListener
