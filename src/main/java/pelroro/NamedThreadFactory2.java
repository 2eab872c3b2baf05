/*
 * A ThreadFactory that builds each thread from the runnable and the public namePrefix and priority
 * fields. Both fields are read on every call, so they should be set before the first thread is
 * made.
 */
package pelroro;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public String namePrefix;
    public int priority;

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable run) {
        return new NamedThread(run, this.namePrefix, this.priority);
    }
}
