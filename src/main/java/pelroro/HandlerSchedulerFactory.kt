/*
 * Supplies a new HandlerScheduler on every invocation, never a shared one.
 */
package pelroro

import com.vungle.ads.internal.util.HandlerScheduler

object HandlerSchedulerFactory : Function0<HandlerScheduler> {
    override fun invoke(): HandlerScheduler = HandlerScheduler()
}
