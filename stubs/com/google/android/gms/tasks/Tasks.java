// Stand-in for com.google.android.gms.tasks.Tasks (Google Play services Tasks API).
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        StandInTask<TResult> task = new StandInTask<>();
        task.trySetResult(result);
        return task;
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        StandInTask<TResult> task = new StandInTask<>();
        task.trySetException(e);
        return task;
    }
}
