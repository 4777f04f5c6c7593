/*
 * Fetches the phone numbers of an advert and turns the outcome into a PhoneResult for the UI.
 * getPhone runs the request on the IO dispatcher and splits a successful reply into numbers. Any
 * failure goes through mapPhoneError, which returns Restricted or Forbidden for two backend codes.
 * For other failures it returns an Error carrying a string resource from getErrorMessageRes.
 */
package by.zalrezo.search

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.BackendException
import by.zalrezo.core.network.ktx.networkResult
import by.zalrezo.resources.R
import by.zalrezo.search.backend.SearchApi
import result.fold

class PhoneInteractor(private val dispatchers: DispatcherProvider, private val searchApi: SearchApi) {

    suspend fun getPhone(advertId: Long, source: Source): PhoneResult {
        // The network call runs on dispatchers.io, and any failure is folded into a PhoneResult
        // instead of being thrown.
        return networkResult(dispatchers.io) {
            searchApi.getPhone(advertId, source.label).phone
        }.fold(
                onSuccess = { parsePhones(it) },
                onFailure = { mapPhoneError(it) }
        )
    }

    private fun parsePhones(phones: String): PhoneResult {
        // For example "123,456" gives ["123", "456"], and an empty reply gives a list holding one
        // empty string.
        return PhoneResult.Data(phones.split(","))
    }

    private fun mapPhoneError(error: Throwable): PhoneResult {
        if (error is BackendException) {
            return when (error.code) {
                ASR_0011_ERROR_CODE -> PhoneResult.Restricted
                ASR_0010_ERROR_CODE -> PhoneResult.Forbidden
                else -> PhoneResult.Error(localizedMessageResId = getErrorMessageRes(error.code), code = error.code)
            }
        }
        // Failures that are not backend errors carry no code and fall back to the generic
        // R.string.error_info message.
        return PhoneResult.Error(localizedMessageResId = getErrorMessageRes(null), code = null)
    }

    /**
     * Several codes share one message, and null or any code not listed here yields
     * R.string.error_info.
     */
    fun getErrorMessageRes(code: String?): Int {
        return when (code) {
            ASR_0008_ERROR_CODE,
            ASR_0009_ERROR_CODE,
            -> R.string.search_phone_error_recommended_write_message
            ASR_0012_ERROR_CODE -> R.string.search_phone_error_limit
            ASR_0013_ERROR_CODE -> R.string.search_phone_error_limit_v2
            ASR_0014_ERROR_CODE,
            ASR_0015_ERROR_CODE,
            ASR_0016_ERROR_CODE,
            ASR_0017_ERROR_CODE,
            -> R.string.search_phone_error_limit_v3
            else -> R.string.error_info
        }
    }

    sealed class PhoneResult {
        data class Data(val phones: List<String>) : PhoneResult()
        /**
         * mapPhoneError always fills the message resource, although the type allows null.
         */
        data class Error(val localizedMessageResId: Int?, val code: String?) : PhoneResult()
        object Forbidden : PhoneResult()
        object Restricted : PhoneResult()
    }

    /**
     * The API receives the label, not the enum name, so ADVIEW is sent as ad_view.
     */
    enum class Source(val label: String) {
        LISTING("listing"),
        MAP("map"),
        ADVIEW("ad_view")
    }

    companion object {
        private const val ASR_0008_ERROR_CODE = "ASR0008"
        private const val ASR_0009_ERROR_CODE = "ASR0009"
        private const val ASR_0010_ERROR_CODE = "ASR0010"
        private const val ASR_0011_ERROR_CODE = "ASR0011"
        private const val ASR_0012_ERROR_CODE = "ASR0012"
        private const val ASR_0013_ERROR_CODE = "ASR0013"
        private const val ASR_0014_ERROR_CODE = "ASR0014"
        private const val ASR_0015_ERROR_CODE = "ASR0015"
        private const val ASR_0016_ERROR_CODE = "ASR0016"
        private const val ASR_0017_ERROR_CODE = "ASR0017"
    }

}
