package by.zalrezo.delivery.integrations

import by.zalrezo.delivery.backend.DeliveryApi
import by.zalrezo.delivery.model.ai.DeliveryAdvertInsertion
import by.zalrezo.delivery.model.ai.DeliveryValidationStatus
import by.zalrezo.re.core.kotlin.Optional
import by.zalrezo.re.core.kotlin.toOptional

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

import timber.log.Timber

class DeliveryAIIntegrations (private val deliveryApi: DeliveryApi) {

    /**
     * Fetch DELIVERY params from AI platform and perform validation of params before start of ad insertion
     * @param externalParameters External parameters provided by AI module
     * @return Single returning none empty or null Optional if delivery params can be applied to the start of an ad insertion
     *         and can be null in case delivery params are invalid and can't be used
     *         This Single is guaranteed to never emit error
     */
    fun getDeliveryForAdInsertion(externalParameters: Map<String, Any>): Single<Optional<DeliveryAdvertInsertion>> {
        // Steps run in order: fetch the allowed parameter names, keep only those present in
        // externalParameters, validate them, then wrap them. Any failure along the way becomes an
        // empty Optional, so the Single never errors.
        return rxSingle { deliveryApi.getDeliveryValidationParams() }
                .map { fetchDeliveryParameters(externalParameters, it) }
                .flatMap { deliveryParams ->
                    rxSingle { deliveryApi.validateAIParams(DeliveryAdvertInsertion.fromAdParams(deliveryParams)) }
                            .map { deliveryParams }
                }
                .map { deliveryParams ->
                    DeliveryAdvertInsertion(
                            deliveryParams, "", "",
                            externalParameters["email"].toString(), "", "").toOptional()
                }
                .onErrorResumeNext { Timber.e(it); Single.just(null.toOptional<DeliveryAdvertInsertion>()) }
    }

    fun getLanvoMexForAdInsertion(): Single<Boolean> {
        return rxSingle { deliveryApi.getUserLanvoMex() }
                .map { it.userData?.lanvoMexActive ?: false }
                .onErrorResumeNext { Single.just(false) }
    }

    fun getDeliveryForAdEdit(adId: Long, externalParameters: Map<String, Any>): Single<Boolean> {
        return rxSingle { deliveryApi.getDeliveryValidationParams() }
                .map {
                    val params = fetchDeliveryParameters(externalParameters, it)
                    // Added after filtering, so ad_id is always sent even though it is not among
                    // the validation names.
                    params.put("ad_id", adId.toString())
                    params
                }
                .flatMap { rxSingle { deliveryApi.validateAIParams(DeliveryAdvertInsertion.fromAdParams(it)) } }
                .map {
                    // True only when an order exists and is inactive; no order yields false, and
                    // any error yields true.
                    DeliveryValidationStatus.fromAIValidationResponse(it)
                            .order
                            ?.isActive == false
                }
                .onErrorResumeNext { Single.just(true) }
    }

    private fun fetchDeliveryParameters(
            externalParameters: Map<String, Any>,
            validationParams: List<String>
    ) : MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        // Names missing from externalParameters are dropped; values are stringified, for example 1
        // becomes "1".
        validationParams.forEach {
            externalParameters[it]?.let{ apSystem ->
                map.put(it, apSystem.toString())
            }
        }
        return map
    }

    companion object {
        /**
         * All AI Params provided by AI module
         */
    const val DELIVERY_ENABLED_PARAM = "delivery_enabled"
    const val DELIVERY_ENABLED_VALUE = "1"
    const val LANVOMEX_ENABLED_PARAM = "lanvomex_enabled"

    }
}
