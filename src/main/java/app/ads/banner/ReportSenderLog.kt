/*
 * Holds a log tag taken from ReportSender's simple class name.
 */
package app.ads.banner

object ReportSenderLog {
    val tag: String = ReportSender::class.java.simpleName
}
