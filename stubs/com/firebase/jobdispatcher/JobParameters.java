// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.JobParameters (the library is
// not served by Maven Central).
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    String getService();

    String getTag();

    Bundle getExtras();
}
