// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.Job (the library is not served
// by Maven Central): which JobService to run, under which tag.
package com.firebase.jobdispatcher;

import android.os.Bundle;

/**
 * Jobs here carry only service, tag and extras, and the driver starts them at once, unlike
 * JobDispatcher, whose jobs also carry a trigger, constraints and retry strategy.
 */
public final class Job implements JobParameters {
    private final String service;
    private final String tag;
    private final Bundle extras;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        extras = builder.extras;
    }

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

    public static final class Builder {
        private String service;
        private String tag;
        private Bundle extras;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> serviceClass) {
            service = serviceClass.getName();
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        /** @throws IllegalArgumentException without a service or a tag. */
        public Job build() {
            if (service == null || tag == null) throw new IllegalArgumentException("A job needs a service and a tag");
            return new Job(this);
        }
    }
}
