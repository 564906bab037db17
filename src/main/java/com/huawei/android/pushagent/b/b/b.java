/*
 * Runs as its own thread: calls f.a with the outer a's d and b(), builds a new e from d when that
 * returns null, and passes the result to a.a only when its V() is true.
 */
package com.huawei.android.pushagent.b.b;

import com.huawei.android.pushagent.a.e;
import com.huawei.android.pushagent.c.c.f;

class b extends Thread {
    final a a_3;

    b(a outer, String threadName) {
        super(threadName);
        this.a_3 = outer;
    }

    @Override
    public void run() {
        try {
            e trsConfig = f.a(this.a_3.d, this.a_3.b());
            if (trsConfig == null) {
                trsConfig = new e(this.a_3.d);
            }
            if (trsConfig.V()) {
                a.a(this.a_3, trsConfig);
            } else {
                com.huawei.android.pushagent.c.a.e.b("PushLogSC2705", "query trs error:" + this.a_3.a());
            }
        } catch (Exception exception) {
            // Exceptions are caught and logged here, so a failure ends the thread without
            // propagating.
            com.huawei.android.pushagent.c.a.e.c("PushLogSC2705", exception.toString(), exception);
        }
    }
}
