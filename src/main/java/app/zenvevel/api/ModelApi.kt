package app.zenvevel.api

import app.access.AccessCreator
import app.access.AccessCreatorWrapper
import app.model.ModelService
import com.zenvevel.common.exception.ZenvevelException
import com.zenvevel.obfuscated.api.FileInfoApi
import com.zenvevel.obfuscated.api2.RetrofitClientProvider
import com.zenvevel.obfuscated.fetch.BackgroundScopeProvider
import com.zenvevel.obfuscated.fetch.modelByLinkLambda
import com.zenvevel.obfuscated.model.ModelInfo
import kotlinx.coroutines.launch
import repository.ModelApi as ModelRepository

class ModelApi {

    private val repository = ModelRepository(
        ModelService(
            RetrofitClientProvider.instance().create(FileInfoApi::class.java),
            AccessCreatorWrapper(AccessCreator())
        )
    )

    /**
     * Loads the model behind a model link on a background scope; the owner and id come from the
     * link itself, and both callbacks run on the main thread.
     */
    fun loadModel(
        username: String,
        url: String,
        onSuccess: (ModelInfo) -> Unit,
        onFailure: (ZenvevelException) -> Unit
    ) {
        BackgroundScopeProvider().launch {
            modelByLinkLambda(repository, url, onSuccess, onFailure)
        }
    }
}
