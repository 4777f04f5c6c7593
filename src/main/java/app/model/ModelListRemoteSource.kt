/*
 * Fetches a raw preview page for an owner, converting any thrown failure through ErrorMapper.
 */
package app.model

import zenvevel.error.ErrorMapper
import com.zenvevel.common.exception.ZenvevelException
import com.zenvevel.obfuscated.api.PreviewApi
import okhttp3.ResponseBody

internal class ModelListRemoteSource(private val api: PreviewApi) {
    @Throws(ZenvevelException::class)
    suspend fun fetchModelList(owner: String, jwt: String, offset: Int, limit: Int): ResponseBody {
        try {
            // The API takes jwt before owner.
            return api.getPreview(jwt, owner, offset, limit)
        } catch (error: Throwable) {
            // Unlike ApiRequest.execute, every Throwable is mapped, even one already mapped.
            throw ErrorMapper.toException(error)
        }
    }
}
