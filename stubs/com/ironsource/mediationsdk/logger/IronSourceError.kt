// Stand-in for ironSource's com.ironsource.mediationsdk.logger.IronSourceError (no ad network
// here).
package com.ironsource.mediationsdk.logger

class IronSourceError(val errorCode: Int, val errorMessage: String?) {
    override fun toString() = "errorCode:$errorCode, errorMessage:$errorMessage"
}
