/*
 * Contract for pushing the current account to a tracker and clearing it again.
 */
package analytics4

interface UserTracker {
    fun setUser()

    fun clearUser()
}
