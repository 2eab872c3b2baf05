package com.syneno.snapcial.Notification;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

/**
 * Target class of the job scheduled in MyFirebaseMessagingService. Both overrides return false.
 */
public class MyJobService extends JobService {
    @Override
    public boolean c(JobParameters job) {
        return false;
    }

    @Override
    public boolean b(JobParameters job) {
        return false;
    }
}
