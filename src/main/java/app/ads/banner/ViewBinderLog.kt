/*
 * Holds a log tag taken from ViewBinder's simple class name.
 */
package app.ads.banner

object ViewBinderLog {
    val tag: String = ViewBinder::class.java.simpleName
}
