/*
 * Suspends to read the owner's measurement API status as an Int.
 */
package pelroro

private suspend fun measurementSuspendLambda(owner: MeasurementManagerFuturesImpl): Int {
    return owner.manager.getMeasurementApiStatus()
}
