/*
 * Kinds of conversation; toString gives the lowercase name, for example system_with_ad.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ConversationType { SYSTEM, SYSTEM_WITH_AD, COMMON, UNKNOWN;
    override fun toString() = super.toString().lowercase()
}
