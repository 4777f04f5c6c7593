/*
 * Holds one date as formatted text, initial text and milliseconds.
 */
package settings.date

data class SettingsDate(
    val dateFormatted: String,
    val dateInitial: String,
    val dateMillis: Long,
)
