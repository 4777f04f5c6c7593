package fenvatia.compose.navigation

import a6.r_2
import kotlinx.serialization.Serializable

/**
 * Serializable lets the kotlinx serialization plugin encode and decode each subtype.
 */
@Serializable
sealed class Screen : r_2 {
    @Serializable
    object FenvaTia : Screen()

    /**
     * fromPopup defaults to false, so callers outside a popup may omit it.
     */
    @Serializable
    data class Payments(val vasType: String, val vasSubtype: String, val fromPopup: Boolean = false) : Screen()
}
