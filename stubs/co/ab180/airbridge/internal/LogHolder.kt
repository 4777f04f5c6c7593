// Stand-in for the Airbridge SDK (not served by any registry): only the members this project and its copied Airbridge internals call. Sends nothing.
package co.ab180.airbridge.internal

import android.util.Log

object LogHolder {
    val logger: Logger = Logger("Airbridge")

    class Logger(private val tag: String) {
        fun v(message: String) { Log.v(tag, message) }
        fun d(message: String) { Log.d(tag, message) }
        fun i(message: String) { Log.i(tag, message) }
        fun w(message: String) { Log.w(tag, message) }
        fun e(message: String) { Log.e(tag, message) }
        fun e(throwable: Throwable, message: String) { Log.e(tag, message, throwable) }
    }
}
