// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.JobService (the library is not
// served by Maven Central): a Service that runs onStartJob for each job it is started with, and
// stops itself once no job is left running.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Set;

public abstract class JobService extends Service {
    static final String ACTION_EXECUTE = "com.google.android.gms.gcm.ACTION_TASK_READY";
    static final String EXTRA_TAG = "tag";
    static final String EXTRA_EXTRAS = "extras";

    private final Set<String> running = new HashSet<>();

    /** @return whether work goes on after this returns (then call jobFinished). */
    public abstract boolean onStartJob(JobParameters job);

    /** @return whether the job should be retried. */
    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_EXECUTE.equals(intent.getAction())) {
            final String tag = intent.getStringExtra(EXTRA_TAG);
            final Bundle extras = intent.getBundleExtra(EXTRA_EXTRAS);
            final String service = getClass().getName();
            JobParameters params = new JobParameters() {
                @Override
                public String getService() {
                    return service;
                }

                @Override
                public String getTag() {
                    return tag;
                }

                @Override
                public Bundle getExtras() {
                    return extras;
                }
            };
            synchronized (running) {
                running.add(tag);
            }
            if (!onStartJob(params)) jobFinished(params, false);
        }
        return START_NOT_STICKY;
    }

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        boolean idle;
        synchronized (running) {
            running.remove(job.getTag());
            idle = running.isEmpty();
        }
        if (idle) stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
