/*
 * Holds one travel item, and each instance gets a fresh random UUID id unless one is given.
 */
package app.routes

import java.time.LocalDate
import java.util.UUID

data class TravelingAction(
        val id: String = UUID.randomUUID().toString(),
        val imageUrl: String,
        val title: String,
        val address: String,
        val dateFormat: String,
        val addressTag: String = "",
        val dates: Pair<LocalDate, LocalDate>? = null
)
