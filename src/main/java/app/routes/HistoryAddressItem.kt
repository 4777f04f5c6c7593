/*
 * One past search entry with title, formatted dates and guests, and optional raw values.
 */
package app.routes

import java.time.LocalDate
import java.util.UUID

data class HistoryAddressItem(
    val id: String = UUID.randomUUID().toString(),
    val title: String,
    val dateFormat: String,
    val dates: Pair<LocalDate, LocalDate>? = null,
    val guestsFormat: String,
    val guests: Map<String, Int>? = null,
    val tag: String
)
