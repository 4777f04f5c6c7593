/*
 * Holds commitHash as a mutable, process-wide string.
 */
package app.device

object BuildInfo {
    var commitHash = "49f6882c2234a1ec7f9acedb849852cbad7aa7e1"
}
