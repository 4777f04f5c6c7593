/*
 * Runs delivery validation for ad editing and ad insertion on the IO dispatcher. Both ad methods
 * first fetch the field names the backend validates and keep only those fields from the caller's
 * parameters. They add ad_id when it is known and pass the result to validateAIParams. Any
 * exception in them is caught and turned into a fixed result.
 */
package by.zalrezo.delivery.legacy.integrations

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.delivery.legacy.backend.DeliveryApi
import by.zalrezo.delivery.legacy.model.ai.DeliveryAdvertInsertion
import kotlinx.coroutines.withContext
import app.delivery2.DeliveryValidationStatus

open class DeliveryAIIntegrations(
        private val deliveryApi: DeliveryApi,
        private val dispatchers: DispatcherProvider,
) {
    /**
     * Keeps only the listed keys whose value is not null, converted to strings: {price=10,
     * title=null} with [price, title] gives {price="10"}.
     */
    private fun filterParameters(externalParameters: Map<String, Any?>, validationParams: List<String>) =
            hashMapOf<String, String>().apply {
                validationParams.forEach {
                    externalParameters[it]?.let { value -> put(it, "$value") }
                }
            }

    suspend fun getDeliveryForAdEdit(adId: Long, externalParameters: Map<String, Any?>) = withContext(dispatchers.io)
    {
        try {
            val deliveryFields = deliveryApi.getDeliveryValidationParams()
            val filteredParams = filterParameters(externalParameters, deliveryFields) // Can return empty map if there are no matches
            filteredParams["ad_id"] = adId.toString()
            val params = DeliveryAdvertInsertion.ofAdParams(filteredParams)
            deliveryApi.validateAIParams(
                    params
            ).run {
                // True only when the response has an order and that order is inactive; a missing
                // order gives false.
                DeliveryValidationStatus.fromResponse(this).order?.isActive == false
            }
        } catch (e: Exception) {
            true
        }
    }

    suspend fun getDeliveryForAdInsertion(externalParameters: Map<String, Any?>, adId: Long?) = withContext(dispatchers.io) {
        try {
            val deliveryFields = deliveryApi.getDeliveryValidationParams()
            val filteredParams = filterParameters(externalParameters, deliveryFields) // Can return empty map if there are no matches
            adId?.let {
                filteredParams["ad_id"] = it.toString()
            }
            // The validation response is discarded, so only an exception from it makes the method
            // return null.
            DeliveryAdvertInsertion(
                    filteredParams
                        .also {
                            deliveryApi.validateAIParams(DeliveryAdvertInsertion.ofAdParams(it))
                        }, "", "", externalParameters["email"].toString(), "", "")
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Unlike the two ad methods, this one catches no exceptions, so they reach the caller.
     */
    suspend fun getLanvoMexForAdInsertion() = withContext(dispatchers.io) {
        deliveryApi.getUserLanvoMex().userData?.lanvoMexActive ?: false
    }

    companion object
}
