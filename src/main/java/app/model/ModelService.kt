/*
 * Fetches one file's info by owner and SKU or id and builds a single ModelInfo, run through
 * ApiRequest.execute like the list service.
 */
package app.model

import android.annotation.SuppressLint
import api.model.ModelResponseBody as ModelResponse
import app.access.AccessCreatorWrapper
import com.zenvevel.obfuscated.api.FileInfoApi
import com.zenvevel.obfuscated.model.ModelInfo
import retrofit2.Response

@SuppressLint("unused")
internal class ModelService(
    private val modelApi: FileInfoApi,
    private val modelMapper: AccessCreatorWrapper
) : ApiRequest<ModelServiceData, ModelInfo, ModelResponse>() {
    /**
     * Only owner and skuOrId are sent, with no token.
     */
    override suspend fun request(params: ModelServiceData) = modelApi.getFileInfo(params.owner, params.skuOrId)

    override fun mapResponse(response: Response<ModelResponse>): ModelInfo {
        val modelResponse =  response.body()!!.data!!
        // Access is resolved from the public and direct flags first, so a missing attributes
        // object fails here.
        val modelAccess = modelMapper.accessCreator.resolveAccess(
                modelResponse.attributes!!.`public`,
                modelResponse.attributes!!.direct
        )

        // Alias is the only field allowed to be null; any other missing value throws
        // NullPointerException, which execute turns into a mapped exception.
        return ModelInfo(
                modelResponse.id!!,
                modelResponse.attributes!!.name!!,
                modelResponse.attributes!!.owner!!,
                modelResponse.attributes!!.embed!!.code!!,
                modelAccess,
                modelResponse.attributes!!.alias
        )
    }
}
