/*
 * Runnable with two jobs. For kind 0 it puts a ViewPager in scroll state 0 and repopulates it. For
 * any other kind it works through the analytics logs queued in the target's list f. Each log is
 * checked and passed to the provider's a, then reported only if the per-key throttle in the static
 * map h allows it. Every log is removed from the queue whether or not it was sent.
 */
package pelroro;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.huawei.hms.mlkit.common.ha.HianalyticsLog;
import com.huawei.hms.mlkit.common.ha.HianalyticsLogProvider;

import java.util.LinkedHashMap;

public final class PopulateOrFlushTask implements Runnable {
    public final int kind;
    public final Object target;

    public PopulateOrFlushTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        HianalyticsLog haLog;
        switch (this.kind) {
            case 0:
                ViewPager viewPager = (ViewPager) this.target;
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            default:
                // Drain the queued analytics logs until empty or the executor is shut down
                while (((com.huawei.hms.mlkit.imgseg.b) this.target).f.size() > 0) {
                    // Once e reports shutdown, the logs still queued are dropped unsent.
                    if (((com.huawei.hms.mlkit.imgseg.b) this.target).e.isShutdown()) {
                        ((com.huawei.hms.mlkit.imgseg.b) this.target).f.clear();
                        return;
                    }
                    // The head of the queue is handled, then removed with remove(haLog) even if
                    // sending failed.
                    haLog = (HianalyticsLog) ((com.huawei.hms.mlkit.imgseg.b) this.target).f.get(0);
                    HianalyticsLogProvider provider = HianalyticsLogProvider.j;
                    provider.getClass();
                    // Any exception is swallowed, such as a g value that parseLong cannot read, so
                    // one bad log does not stop the loop.
                    try {
                        if (provider.d()) {
                            com.huawei.hms.mlkit.common.ha.b.b("in logEnd, HA is forbiddenHiLog");
                        } else if (haLog == null) {
                            com.huawei.hms.mlkit.common.ha.b.a("in logEnd, haLog is null");
                        } else if (haLog.g == null) {
                            com.huawei.hms.mlkit.common.ha.b.b("in logEnd, initlizeHaSdk is not well, so HA is forbiddenHiLog");
                        } else {
                            provider.a(haLog);
                            long currentTimeMillis = System.currentTimeMillis();
                            String r = haLog.r;
                            // When h is null the log still goes to a, but nothing is sent.
                            if (HianalyticsLogProvider.h != null) {
                                Long startTime = (Long) HianalyticsLogProvider.h.get(r);
                                // A key seen for the first time starts at 0, so the gap equals the
                                // whole current clock and the log is sent.
                                if (startTime == null) {
                                    startTime = Long.valueOf(0);
                                    HianalyticsLogProvider.h.put(r, startTime);
                                }
                                // A log is sent when b_3 is set or more than 1000 ms have passed
                                // for key r. With a last send at 10,000, a log at 10,800 is
                                // skipped and one at 11,200 is sent.
                                if (provider.b_3 || currentTimeMillis - startTime.longValue() > 1000) {
                                    provider.b(haLog, currentTimeMillis - Long.parseLong(haLog.g));
                                    LinkedHashMap map = com.huawei.hms.mlkit.common.ha.d.a(haLog);
                                    provider.c(map, r);
                                    com.huawei.hms.mlkit.common.ha.c.a.getClass();
                                    com.huawei.hms.mlkit.common.ha.c.a(provider.d, 1, map);
                                    com.huawei.hms.mlkit.common.ha.c.a.getClass();
                                    com.huawei.hms.mlkit.common.ha.c.a(provider.d, 0, map);
                                    // Clearing b_3 and storing now as the key's last send makes
                                    // the next log for r wait another second.
                                    provider.b_3 = false;
                                    com.huawei.hms.mlkit.common.ha.b.a(map.toString());
                                    HianalyticsLogProvider.h.put(r, Long.valueOf(currentTimeMillis));
                                    if (provider.g.containsKey(r)) {
                                        provider.g.remove(r);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    ((com.huawei.hms.mlkit.imgseg.b) this.target).f.remove(haLog);
                }
                return;
        }
    }
}
