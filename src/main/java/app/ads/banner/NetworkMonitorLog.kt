/*
 * Holds a log tag taken from NetworkMonitor's simple class name.
 */
package app.ads.banner

object NetworkMonitorLog {
    val tag: String = NetworkMonitor::class.java.simpleName
}
