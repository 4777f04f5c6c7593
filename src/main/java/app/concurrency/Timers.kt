/*
 * Creates a java.util.Timer, giving it a name only when one is supplied.
 */
package app.concurrency

import java.util.Timer

fun newTimer(name: String?, daemon: Boolean): Timer {
    return name?.let { Timer(it, daemon) } ?: Timer(daemon)
}
