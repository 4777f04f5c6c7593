/*
 * Describes a promotion with a localized name and description, a discount, a show flag and params;
 * every property defaults to null, so any key may be absent.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VasPromo(
    @Json(name = "description")
    val description: LocalizedValue? = null,

    @Json(name = "discount")
    val discount: Int? = null,

    @Json(name = "is_show")
    val isShow: Boolean? = null,

    @Json(name = "name")
    val name: LocalizedValue? = null,

    @Json(name = "params")
    val params: PromoParams? = null
)
