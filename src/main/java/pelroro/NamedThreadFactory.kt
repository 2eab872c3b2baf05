/*
 * Thread factory that gives every thread it creates the same fixed name and daemon flag. It does
 * not start the threads.
 */
package pelroro

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(private val threadName: String, private val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, threadName)
        thread.isDaemon = daemon
        return thread
    }
}
