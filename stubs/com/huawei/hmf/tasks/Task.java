// Stand-in for Huawei's com.huawei.hmf.tasks.Task, OnSuccessListener and OnFailureListener (no HMS
// Core here): the outcome of an asynchronous job; listeners run on the main thread, also when added
// after the job has finished.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<Runnable> pending = new ArrayList<>();
    private final List<OnSuccessListener<TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        synchronized (this) {
            successListeners.add(listener);
            if (!complete) return this;
        }
        deliver();
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        synchronized (this) {
            failureListeners.add(listener);
            if (!complete) return this;
        }
        deliver();
        return this;
    }

    void finish(TResult result, Exception exception) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        deliver();
    }

    /** Hands the outcome to each listener not yet told, on the main thread. */
    private void deliver() {
        final List<OnSuccessListener<TResult>> successes;
        final List<OnFailureListener> failures;
        final TResult r;
        final Exception e;
        synchronized (this) {
            successes = new ArrayList<>(successListeners);
            failures = new ArrayList<>(failureListeners);
            successListeners.clear();
            failureListeners.clear();
            r = result;
            e = exception;
        }
        MAIN.post(() -> {
            if (e == null) {
                for (OnSuccessListener<TResult> l : successes) l.onSuccess(r);
            } else {
                for (OnFailureListener l : failures) l.onFailure(e);
            }
        });
    }
}
