/*
 * Plain holder for an order's id, status fields, integer counts and purchase token, with
 * value-based equality and hashing over all ten fields.
 */
package com.syneno.db.rooms

class MyOder {
    private var id: String? = null

    private var listAi: String? = null

    private var status: Int = 0

    private var paymentStatus: String? = null


    private var images: Int = 0
    private var prompt: Int = 0
    private var dateTime: Int = 0
    private var rise: Int = 0
    private var isFree: Int = 0


    private var purchaseToken: String? = null
    /**
     * Two orders are equal only when every field matches; the same reference returns true at once,
     * and any other type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyOder) return false

        if (id != other.id) return false
        if (listAi != other.listAi) return false
        if (status != other.status) return false
        if (paymentStatus != other.paymentStatus) return false
        if (images != other.images) return false
        if (prompt != other.prompt) return false
        if (dateTime != other.dateTime) return false
        if (rise != other.rise) return false
        if (isFree != other.isFree) return false
        if (purchaseToken != other.purchaseToken) return false

        return true
    }

    /**
     * Mixes all ten fields with multiplier 31 so equal orders hash alike; a null string field adds
     * 0 through Kotlin's nullable hashCode. Example: isFree 1 with every other field null or 0
     * gives 1 after the isFree step, then 1 times 31 plus 0, so 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + listAi.hashCode()
        result = 31 * result + status
        result = 31 * result + paymentStatus.hashCode()
        result = 31 * result + images
        result = 31 * result + prompt
        result = 31 * result + dateTime
        result = 31 * result + rise
        result = 31 * result + isFree
        result = 31 * result + purchaseToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyOder(id=$id, images=$images, prompt=$prompt, status=$status, dateTime=$dateTime, rise=$rise, isFree=$isFree, purchaseToken=$purchaseToken, paymentStatus=$paymentStatus, listAi=$listAi)"
    }
}
