/*
 * Serializable navigation keys: one screen without arguments and a payments screen carrying two
 * strings and a flag.
 */
package fenvatia.compose.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
sealed class Screen : NavKey {
    @Serializable
    object FenvaTia : Screen()

    /**
     * Callers may omit fromPopup, which then defaults to false.
     */
    @Serializable
    data class Payments(val vasType: String, val vasSubtype: String, val fromPopup: Boolean = false) : Screen()
}
