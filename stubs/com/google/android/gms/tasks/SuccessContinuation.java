// Stand-in for com.google.android.gms.tasks.SuccessContinuation (Google Play services Tasks API).
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
