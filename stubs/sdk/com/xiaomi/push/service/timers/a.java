// Stand-in for the MiPush SDK's push timer holder (com.xiaomi.push.service.timers.a): declares the timer interface
// a_2 that the project's timers.c implements (a() stops, a(boolean) schedules the ping, b() tells whether it runs).
package com.xiaomi.push.service.timers;

public class a {
    public interface a_2 {
        void a();

        void a(boolean rightnow);

        boolean b();
    }
}
