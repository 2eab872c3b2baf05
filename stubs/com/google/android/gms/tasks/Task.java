// Stand-in for com.google.android.gms.tasks.Task (Google Play services Tasks API): the result of an
// operation; listeners added to it run on the main thread once it is complete.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {
    public Task() {
    }

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /** Throws RuntimeExecutionException when the task failed, IllegalStateException while it runs. */
    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
