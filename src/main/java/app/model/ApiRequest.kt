package app.model

import zenvevel.error.ErrorMapper
import com.zenvevel.common.exception.ZenvevelException
import retrofit2.Response

/**
 * Base for calls that fetch a Retrofit response and map it, with all failures surfaced as
 * ZenvevelException.
 */
abstract class ApiRequest<in Params, out Data, ApiData : Any> {
    protected abstract suspend fun request(params: Params): Response<ApiData>

    protected abstract fun mapResponse(response: Response<ApiData>): Data

    companion object {
        suspend fun <Params, Data, ApiData : Any> execute(
            request: ApiRequest<Params, Data, ApiData>,
            params: Params
        ): Data {
            val response: Response<ApiData>

            try {
                response = request.request(params)
            } catch (error: Throwable) {
                // Existing ZenvevelException values pass through unchanged so they are not
                // wrapped twice.
                throw (if (error !is ZenvevelException) ErrorMapper.toException(error) else error)
            }

            val responseResult: Data

            try {
                if (response.isSuccessful) {
                    responseResult = request.mapResponse(response)
                } else {
                    // A non-2xx response becomes a mapped error; the catch below rethrows it as
                    // is, since it is already a ZenvevelException.
                    throw ErrorMapper.fromResponse(response)
                }
            } catch (error: Throwable) {
                throw  (if (error !is ZenvevelException) ErrorMapper.toException(error) else error)
            }

            return responseResult
        }
    }
}
