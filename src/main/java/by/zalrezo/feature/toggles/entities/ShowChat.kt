/*
 * Holds an optional list of account ids from JSON "account_id", null when the key is omitted.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ShowChat(
        /**
         * Optional list of account ids.
         */
        @Json(name = "account_id") public val accountId: List<Long>? = null,
)
