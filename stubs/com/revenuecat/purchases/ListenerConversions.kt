// Stand-in for RevenueCat's lambda and coroutine helpers on Purchases (getOfferingsWith,
// purchaseWith, restorePurchasesWith, getCustomerInfoWith, awaitOfferings, awaitPurchase,
// awaitRestore, awaitCustomerInfo); no billing service here.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreTransaction
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private val ON_ERROR_STUB: (PurchasesError) -> Unit = {}
private val ON_PURCHASE_ERROR_STUB: (PurchasesError, Boolean) -> Unit = { _, _ -> }

private fun customerInfoCallback(onSuccess: (CustomerInfo) -> Unit, onError: (PurchasesError) -> Unit) =
    object : ReceiveCustomerInfoCallback {
        override fun onReceived(customerInfo: CustomerInfo) = onSuccess(customerInfo)
        override fun onError(error: PurchasesError) = onError(error)
    }

fun Purchases.getOfferingsWith(
    onError: (error: PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (offerings: Offerings) -> Unit,
) = getOfferings(object : ReceiveOfferingsCallback {
    override fun onReceived(offerings: Offerings) = onSuccess(offerings)
    override fun onError(error: PurchasesError) = onError(error)
})

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit = ON_PURCHASE_ERROR_STUB,
    onSuccess: (purchase: StoreTransaction?, customerInfo: CustomerInfo) -> Unit,
) = purchase(purchaseParams, object : PurchaseCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) =
        onSuccess(storeTransaction, customerInfo)
    override fun onError(error: PurchasesError, userCancelled: Boolean) = onError(error, userCancelled)
})

fun Purchases.restorePurchasesWith(
    onError: (error: PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (customerInfo: CustomerInfo) -> Unit,
) = restorePurchases(customerInfoCallback(onSuccess, onError))

fun Purchases.getCustomerInfoWith(
    onError: (error: PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (customerInfo: CustomerInfo) -> Unit,
) = getCustomerInfo(customerInfoCallback(onSuccess, onError))

/** @throws PurchasesException when the offerings can't be had. */
suspend fun Purchases.awaitOfferings(): Offerings = suspendCancellableCoroutine { cont ->
    getOfferingsWith({ cont.resumeWithException(PurchasesException(it)) }) { cont.resume(it) }
}

/** @throws PurchasesTransactionException when the purchase fails or is cancelled. */
suspend fun Purchases.awaitPurchase(purchaseParams: PurchaseParams): PurchaseResult =
    suspendCancellableCoroutine { cont ->
        purchaseWith(purchaseParams, { error, cancelled ->
            cont.resumeWithException(PurchasesTransactionException(error, cancelled))
        }) { transaction, info -> cont.resume(PurchaseResult(transaction!!, info)) }
    }

/** @throws PurchasesException when the restore fails. */
suspend fun Purchases.awaitRestore(): CustomerInfo = suspendCancellableCoroutine { cont ->
    restorePurchasesWith({ cont.resumeWithException(PurchasesException(it)) }) { cont.resume(it) }
}

/** @throws PurchasesException when the customer info can't be had. */
suspend fun Purchases.awaitCustomerInfo(): CustomerInfo = suspendCancellableCoroutine { cont ->
    getCustomerInfoWith({ cont.resumeWithException(PurchasesException(it)) }) { cont.resume(it) }
}
