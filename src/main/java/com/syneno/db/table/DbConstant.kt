/*
 * Declares an empty class whose only member is an empty companion.
 */
package com.syneno.db.table

class DbConstant {
    companion object
}
