// Stand-in for com.google.android.gms.tasks.Continuation (Google Play services Tasks API).
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
