// Stand-in for the MiPush SDK's job service (com.xiaomi.push.service.XMJobService), the target of the push timer's
// JobScheduler job; there is no push connection to keep alive here, so a job ends at once.
package com.xiaomi.push.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

@TargetApi(21)
public class XMJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
