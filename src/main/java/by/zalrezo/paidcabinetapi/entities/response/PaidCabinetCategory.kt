/*
 * Holds a category id and localized name, defaulting to 0 and a LocalizedValue of two empty
 * strings.
 */
package by.zalrezo.paidcabinetapi.entities.response

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaidCabinetCategory(

  @Json(name = "id")
  val id: Long = 0L,
  @Json(name = "name")
  val name: LocalizedValue = LocalizedValue("", "")
)
