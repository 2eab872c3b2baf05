package pelroro

import kotlin.system.exitProcess

/**
 * Runs after the exit screen has shown its thank-you text on Back: the app ends.
 */
class ExitDelayTask : Runnable {
    override fun run() {
        exitProcess(0)
    }
}
