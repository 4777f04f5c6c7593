/*
 * Process-wide mutable flags; firstLaunch is cleared only when overrideEnabled or forceReset is
 * true.
 */
package app.search

object SessionFlags {

    var firstLaunch = true

    var overrideEnabled = false

    fun consumeFirstLaunch(forceReset: Boolean = false) {
        if (overrideEnabled || forceReset) {
            firstLaunch = false
        }
    }
}
