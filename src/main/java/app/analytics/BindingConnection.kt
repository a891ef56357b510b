/*
 * Keeps the binder handed to a service connection and releases a one-count latch on both a real
 * connection and a null binding. A caller that awaits the latch must still check binder for null.
 * Disconnection changes nothing, so binder keeps its last value.
 */
package app.analytics

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

class BindingConnection : ServiceConnection {
    // released once the service connects or binds to null
    val connectedLatch = CountDownLatch(1)
    var binder: IBinder? = null
        private set

    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        binder = serviceBinder
        connectedLatch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) = Unit
}
