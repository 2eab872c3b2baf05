// Stand-in for RevenueCat's com.revenuecat.purchases.PurchasesError, PurchasesErrorCode,
// PurchasesException and PurchasesTransactionException (no billing service here).
package com.revenuecat.purchases

/**
 * This stub has six error codes; the library's enum has many more, such as
 * ProductAlreadyPurchasedError.
 */
enum class PurchasesErrorCode(val code: Int, val description: String) {
    UnknownError(0, "Unknown error."),
    PurchaseCancelledError(1, "Purchase was cancelled."),
    StoreProblemError(2, "There was a problem with the store."),
    PurchaseNotAllowedError(3, "The device or user is not allowed to make the purchase."),
    NetworkError(10, "Error performing request."),
    ConfigurationError(23, "There is an issue with your configuration."),
}

class PurchasesError(
    val code: PurchasesErrorCode,
    val underlyingErrorMessage: String? = null,
) {
    val message: String get() = code.description
    override fun toString(): String = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='$message')"
}

open class PurchasesException(val error: PurchasesError) : Exception(error.message) {
    val code: PurchasesErrorCode get() = error.code
    val underlyingErrorMessage: String? get() = error.underlyingErrorMessage
}

class PurchasesTransactionException(error: PurchasesError, val userCancelled: Boolean) : PurchasesException(error)
