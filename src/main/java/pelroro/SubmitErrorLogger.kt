package pelroro

import com.vungle.ads.OutOfMemory
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor

/**
 * Callback that builds an OutOfMemory error whose message names this executor and then logs it.
 */
class SubmitErrorLogger(
    private val executor: VungleThreadPoolExecutor,
) : Function0<Unit> {

    override fun invoke() {
        val oom = OutOfMemory("submit callable error in ${executor.executorName()}")
        oom.logErrorNoReturnValue()
    }
}
