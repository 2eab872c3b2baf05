// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.Driver and GooglePlayDriver (the
// library is not served by Maven Central; no Play services here): a scheduled job runs at once,
// by starting its JobService with the job's tag.
package com.firebase.jobdispatcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class GooglePlayDriver {
    public static final int SCHEDULE_RESULT_SUCCESS = 0;
    public static final int SCHEDULE_RESULT_UNKNOWN_ERROR = 1;

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isAvailable() {
        return true;
    }

    public int schedule(Job job) {
        Intent intent = new Intent(JobService.ACTION_EXECUTE)
                .setComponent(new ComponentName(context, job.getService()))
                .putExtra(JobService.EXTRA_TAG, job.getTag());
        if (job.getExtras() != null) intent.putExtra(JobService.EXTRA_EXTRAS, job.getExtras());
        try {
            return context.startService(intent) != null ? SCHEDULE_RESULT_SUCCESS : SCHEDULE_RESULT_UNKNOWN_ERROR;
        } catch (RuntimeException e) {
            return SCHEDULE_RESULT_UNKNOWN_ERROR;
        }
    }
}
