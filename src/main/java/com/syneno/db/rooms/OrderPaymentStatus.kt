/*
 * Holder for a payment status string and a time value; equality and hashing depend on the status
 * alone.
 */
package com.syneno.db.rooms

class OrderPaymentStatus {
    private var status: String? = null
    private var time: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderPaymentStatus) return false

        // time is not compared, so two objects with the same status and different times are equal.
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return "OrderPaymentStatus(status=$status, time=$time)"
    }

}
