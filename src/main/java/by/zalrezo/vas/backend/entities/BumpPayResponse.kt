package by.zalrezo.vas.backend.entities

import kc0.g_2
import kc0.i_2

/**
 * Every field is nullable with a null default, so any subset of keys, or an empty object, still
 * yields an instance.
 */
@i_2(generateAdapter = true)
data class BumpPayResponse(
    @g_2(name = "code")
    val code: String? = null,

    @g_2(name = "http")
    val http: Http? = null,

    @g_2(name = "message")
    val message: String? = null,

    @g_2(name = "status")
    val status: String? = null,

    @g_2(name = "payload")
    val payload: Payload? = null,

    @g_2(name = "order_id")
    val orderId: String? = null,
)
