/*
 * Top-level response of the packages request: a required status string and a required list of
 * packages.
 */
package by.zalrezo.feature.vas.limits.backend.entity.packages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetLimitPackagesResponse(
    @Json(name = "status")
    public val status: String,

    @Json(name = "packages")
    public val packages: List<LimitPackageResponse>
)
