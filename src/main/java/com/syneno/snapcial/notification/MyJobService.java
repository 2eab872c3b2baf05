/*
 * Receives the dispatcher job scheduled for data messages; both callbacks return false, so no work
 * continues and a stopped job is not retried.
 */
package com.syneno.snapcial.Notification;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters job) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }
}
