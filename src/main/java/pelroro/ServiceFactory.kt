/*
 * Abstract factory whose create builds an object; isSingleton defaults to true.
 */
package pelroro

import com.vungle.ads.ServiceLocator

abstract class ServiceFactory(private val locator: ServiceLocator, val isSingleton: Boolean = true) {

    abstract fun create(): Any
}
