// Stand-in for com.trustlook.sdk.job.TlJobService of the Trustlook SDK (not served by the registry):
// a job service that has no work of its own.
package com.trustlook.sdk.job;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class TlJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
