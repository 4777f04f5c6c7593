package by.zalrezo.vas.backend.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One bump product of a BumpResponse: its atoms, payment gateways (JSON "gateways") and the index
 * of the default one. Every field has a default, so a missing key falls back to an empty value.
 */
@JsonClass(generateAdapter = true)
data class Bump(
    @param:Json(name = "atoms") val atoms: List<Atom> = listOf(),
    @param:Json(name = "default_gateway_index") val defaultGatewayIndex: Int = 0,
    @param:Json(name = "description") val description: LocalizedValue = LocalizedValue("", ""),
    @param:Json(name = "gateways") val payments: List<Payment> = listOf(),
    @param:Json(name = "id") val id: String = "",
    @param:Json(name = "name") val name: LocalizedValue = LocalizedValue("", ""),
    @param:Json(name = "params") val params: Params = Params(),
    @param:Json(name = "type") val type: String = "",
    @param:Json(name = "sub_type") val subType: String = ""
)
