// Stand-in for com.trustlook.sdk.job.TlJobService of the Trustlook SDK (not served by the registry):
// the periodic job CloudScanner.scheduleJob registers; each run uploads the APKs the cloud-scan
// service asked for (app.elnotor.BackgroundTask) to the service at the host_url setting.
package com.trustlook.sdk.job;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.elnotor.BackgroundTask;
import app.prompt.AppPrefs;

public class TlJobService extends JobService {
    /** The service as the job's context; c the upload check URL (an MD5 follows), d the upload URL. */
    public TlJobService b;
    public String c;
    public String d;

    @Override
    public boolean onStartJob(JobParameters params) {
        String host = AppPrefs.getString(this, "host_url", "https://scan-intl.example/");
        b = this;
        c = host + "upload/check?md5=";
        d = host + "upload";
        new BackgroundTask(1, this, params).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
