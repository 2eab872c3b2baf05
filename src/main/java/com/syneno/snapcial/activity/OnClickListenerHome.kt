/*
 * A marker interface with no members, so implementing it adds no methods.
 */
package com.syneno.snapcial.activity

interface OnClickListenerHome
