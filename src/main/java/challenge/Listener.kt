/*
 * Declares a single callback with no arguments, invoked through run.
 */
package challenge

interface Listener {
    fun run()
}
