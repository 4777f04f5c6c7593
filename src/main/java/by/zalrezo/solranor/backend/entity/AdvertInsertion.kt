/*
 * Carries an advert's free-form parameter map under "ad", its required action parameters, and
 * optional delivery data that defaults to null when not supplied.
 */
package by.zalrezo.solranor.backend.entity

import by.zalrezo.delivery.legacy.model.ai.DeliveryAdvertInsertion
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertInsertion(
	@Json(name = "ad") val params: Map<String, Any?>,
	@Json(name = "action_params") val actionParams: ActionParams,
	@Json(name = "delivery") val delivery: DeliveryAdvertInsertion? = null
)
