package by.zalrezo.re.core.backend

import app.network2.BackendErrorParser
import by.zalrezo.core.network.entity.BackendErrorJson
import by.zalrezo.re.sharedmodels.entity.BackendErrorSpan
import by.zalrezo.re.sharedmodels.entity.exceptions.BackendSpanException
import com.squareup.moshi.Moshi
import retrofit2.Response

/**
 * Reads the error a failed request's body carries, {"error": {"code", "message", "label", ...}}.
 * Every read answers null when the body is missing or has another shape.
 */
object BackendErrors {

    private val spanAdapter by lazy { Moshi.Builder().build().adapter(BackendErrorSpan::class.java) }

    /**
     * The error of the body [json], or null.
     */
    fun getError(json: String?): BackendErrorJson? = BackendErrorParser.parseError(json)

    /**
     * The error of the body [json] as a [BackendSpanException], or null when it has no label.
     */
    fun getErrorSpan(json: String?): BackendSpanException? {
        if (json.isNullOrBlank()) return null
        return runCatching {
            val body = Moshi.Builder().build().adapter(Map::class.java).fromJson(json)
            spanAdapter.fromJsonValue(body?.get("error"))?.let { BackendSpanException(it) }
        }.getOrNull()
    }

    /**
     * The error of a failed [response] as an exception carrying its label, or null.
     */
    fun getBackendSpanException(response: Response<*>?): Exception? = BackendErrorParser.parseSpanError(response)
}
