package by.zalrezo.myadsapi.backend.model

import com.squareup.moshi.JsonClass

/**
 * Response without a body model; all fields of the JSON object are skipped.
 */
@JsonClass(generateAdapter = true)
class ModifyAdResponseNew
