/*
 * Bundles the advert's parameter metadata with a list of account metadata strings, and both are
 * required JSON fields.
 */
package by.zalrezo.solranor.backend.entity

import by.zalrezo.taxonomy.backend.entity.ParameterData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertInsertionFormData(
	@Json(name = "ad_metadata") val parametersData: ParameterData,
	@Json(name = "account_metadata") val accountMetadata: List<String>
)
