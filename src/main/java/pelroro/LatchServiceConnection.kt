package pelroro

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import java.util.concurrent.CountDownLatch

// Releases the latch once the service is bound, or once binding yields no binder
class LatchServiceConnection : ServiceConnection {

    val connectedLatch = CountDownLatch(1)
    /**
     * Stays null after onNullBinding, so a waiter must check it once the latch opens.
     */
    var binder: IBinder? = null

    /**
     * A disconnect leaves the binder and latch unchanged.
     */
    override fun onServiceDisconnected(name: ComponentName) {}

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        binder = serviceBinder
        connectedLatch.countDown()
    }

    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }
}
