/*
 * Pairs a time text with a completion flag, and both have defaults.
 */
package app.vas.bump

data class BumpTime(
    val time: String = "",
    val isCompleted: Boolean = false,
)
