/*
 * Holds one saved search: address, address tag, date span and guest counts by key. A random UUID
 * id and today's searchedDate are filled in when these are not passed.
 */
package by.zalrezo.local.storage.core.models

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.util.UUID

@JsonClass(generateAdapter = true)
data class SearchHistory(
        val id: String = UUID.randomUUID().toString(),
        val address: String,
        val addressTag: String,
        val dateFrom: LocalDate,
        val dateTo: LocalDate,
        val guests: Map<String, Int>,
        val searchedDate: LocalDate = LocalDate.now()
)
