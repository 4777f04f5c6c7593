package app.network2

import by.zalrezo.core.network.entity.BackendErrorJson
import by.zalrezo.core.network.entity.BackendErrorJsonWrapper
import by.zalrezo.core.network.entity.BackendErrorSpan
import by.zalrezo.core.network.exceptions.BackendSpanException
import com.squareup.moshi.Moshi
import retrofit2.Response

/**
 * Reads the error body the backend sends with a failed request, {"error": {"code", "message",
 * "details", "label"}}. Every parse answers null when the body is missing or has another shape.
 */
object BackendErrorParser {

    private val moshi: Moshi by lazy { Moshi.Builder().build() }

    private val wrapperAdapter by lazy { moshi.adapter(BackendErrorJsonWrapper::class.java) }

    /**
     * The error of [json], or null.
     */
    fun parseError(json: String?): BackendErrorJson? {
        if (json.isNullOrBlank()) return null
        return runCatching { wrapperAdapter.fromJson(json)?.error }.getOrNull()
    }

    /**
     * The error of a failed [response] as a [BackendSpanException] with the raw response, or null
     * when the body has no error with a label.
     */
    fun parseSpanError(response: Response<*>?): BackendSpanException? {
        if (response == null) return null
        val error = parseError(response.errorBody()?.string()) ?: return null
        val label = error.label ?: return null
        return BackendSpanException(BackendErrorSpan(error.code, error.message, label), response.raw())
    }

    /**
     * The error of [json] with its details read as [detailsClass].
     */
    fun <D> parseErrorWithDetails(json: String?, detailsClass: Class<D>): BackendErrorWithDetails<D>? {
        val error = parseError(json) ?: return null
        val details = runCatching { moshi.adapter(detailsClass).fromJsonValue(error.details) }.getOrNull()
        return BackendErrorWithDetails(error.code, error.message, details)
    }

    data class BackendErrorWithDetails<D>(
        val code: String,
        val message: String,
        val details: D?
    )
}
