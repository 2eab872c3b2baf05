/*
 * Declares SuccessListener as an interface with no members of its own.
 */
package com.syneno

interface SuccessListener
