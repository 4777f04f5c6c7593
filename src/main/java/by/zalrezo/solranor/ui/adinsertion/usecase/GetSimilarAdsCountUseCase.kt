/*
 * Builds a query from the ad form's parent category, category and type, asks the similar-ads API
 * how many matching ads exist for a search id, and emits that count once on the single IO
 * dispatcher.
 */
package by.zalrezo.solranor.ui.adinsertion.usecase

import by.zalrezo.solranor.backend.SimilarAdsApi
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetSimilarAdsCountUseCase(
    private val similarAdsApi: SimilarAdsApi,
    private val dispatchersProvider: DispatcherProvider,
) {
    fun getSimilarAdsCount(
        params: Map<String, ParameterValue>,
        searchId: String
    ): Flow<Long> = flow {
        val parentCategoryParam = params["parent_category"]
        val parentCategoryKey = parentCategoryParam?.urlName
        // Only a ParameterValueItem yields a value; a missing entry or any other value type leaves
        // this null.
        val parentCategoryValue = (parentCategoryParam?.value as? ParameterValueItem)?.value

        val categoryParam = params["category"]
        val categoryKey = categoryParam?.urlName
        val categoryValue = (categoryParam?.value as? ParameterValueItem)?.value

        val typeParam = params["type"]
        val typeKey = typeParam?.urlName
        val typeValue = (typeParam?.value as? ParameterValueItem)?.value

        // Pairs with a null key or value are skipped, so the map may be empty; the API is still
        // called.
        val map = buildMap {
            if (parentCategoryKey != null && parentCategoryValue != null) put(parentCategoryKey, parentCategoryValue)
            if (categoryKey != null && categoryValue != null) put(categoryKey, categoryValue)
            if (typeKey != null && typeValue != null) put(typeKey, typeValue)
        }

        val response = similarAdsApi.getSimilarAds(map, searchId)
        // A null count becomes 0.
        emit(response.count ?: 0L)
    }.catch {
        // Any exception above ends the flow with a single 0 instead of an error.
        emit(0L)
    }.flowOn(dispatchersProvider.dispatcherSingleIO)
}
