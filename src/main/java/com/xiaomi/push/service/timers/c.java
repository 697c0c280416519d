/*
 * Schedules one network-dependent job with JobScheduler, always under job id 1, for the
 * XMJobService component. The flag c records whether a job is armed. a(boolean) schedules only
 * when asked to run now or when a job is already armed, and a() clears the flag and cancels job 1.
 */
package com.xiaomi.push.service.timers;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.xiaomi.push.service.XMJobService;
import com.xiaomi.smack.SmackConfiguration;

@TargetApi(value=21)
public class c implements a.a_2 {
    Context a;
    JobScheduler b;
    private boolean c = false;

    c(Context ctx) {
        this.a = ctx;
        this.b = (JobScheduler) this.a.getSystemService("jobscheduler");
    }

    @Override // a.a_2
    public void a() {
        this.c = false;
        this.b.cancel(1);
    }

    void a(long millis) {
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(this.a.getPackageName(), XMJobService.class.getName()));
        builder.setMinimumLatency(millis);
        // Setting the deadline equal to the minimum latency makes the job due at that delay, even
        // if the network requirement is not yet met.
        builder.setOverrideDeadline(millis);
        // 1 is JobInfo.NETWORK_TYPE_ANY.
        builder.setRequiredNetworkType(1);
        builder.setPersisted(false);
        Log.v("XMJobService", "schedule Job = " + builder.build().getId() + " in " + millis);
        this.b.schedule(builder.build());
    }

    @Override // a.a_2
    public void a(boolean rightnow) {
        if (rightnow || this.c) {
            long delay = SmackConfiguration.getPingInterval();
            if (rightnow) {
                // Cancels any pending job before rescheduling. This also clears the flag, which is
                // set again just below.
                a();
                // align the next run to the interval boundary
                delay -= SystemClock.elapsedRealtime() % delay;
            }
            this.c = true;
            a(delay);
        }
    }

    @Override // a.a_2
    public boolean b() {
        return this.c;
    }
}
