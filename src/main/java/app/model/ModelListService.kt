/*
 * Loads one page of an owner's file list and turns each entry into a ModelInfo. ApiRequest.execute
 * runs it and routes unsuccessful responses to the error mapper, so mapResponse sees only
 * successful ones.
 */
package app.model

import api.model.ModelInfoListResponseBody as ModelInfoListResponse
import app.access.AccessCreatorHolder
import com.zenvevel.obfuscated.api.FileListApi
import com.zenvevel.obfuscated.model.ModelInfo
import retrofit2.Response

internal class ModelListService(
    private val api: FileListApi,
    private val modelListMapper: AccessCreatorHolder
) : ApiRequest<ModelListServiceData, List<ModelInfo>, ModelInfoListResponse>() {
    /**
     * FileListApi takes jwt last, and it may be null.
     */
    override suspend fun request(params: ModelListServiceData) = api.listFiles(
        params.owner,
        params.offset,
        params.limit,
        params.jwt
    )

    override fun mapResponse(response: Response<ModelInfoListResponse>): List<ModelInfo> {
        // A missing body, data, attribute, id, name, owner or embed code throws
        // NullPointerException, which execute maps; only alias may be null.
        return response.body()!!.data!!.map {
            val modelAccess = modelListMapper.accessCreator.resolveAccess(
                it.attributes!!.`public`,
                it.attributes!!.direct
            )

            ModelInfo(
                it.id!!,
                it.attributes!!.name!!,
                it.attributes!!.owner!!,
                it.attributes!!.embed!!.code!!,
                modelAccess,
                it.attributes!!.alias
            )
        }
    }
}
