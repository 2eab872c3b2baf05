// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.FirebaseJobDispatcher (the
// library is not served by Maven Central): builds jobs and hands them to the driver.
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {
    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public int schedule(Job job) {
        return driver.schedule(job);
    }
}
