/*
 * Fetches catalog tags for a list of tag strings through CatalogApi, wrapping the call in
 * networkResult with the IO dispatcher, and offers the same result converted to a kotlin.Result.
 */
package by.zalrezo.catalog.backend

import by.zalrezo.catalog.backend.models.CatalogTag
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.ktx.networkResult
import result.Result2

class CatalogRepository(
    private val catalogApi: CatalogApi,
    private val dispatchers: DispatcherProvider
) {
    suspend fun getCatalogTags(tags: List<String>): Result2<List<CatalogTag>> =
        networkResult(dispatchers.io) {
            // Keys are the list positions as strings, so ["a", "b"] is sent as {"0": "a", "1":
            // "b"}, and duplicate tags still get separate entries.
            val mapTags = tags.mapIndexed { index, tag ->
                index.toString() to tag
            }.toMap()
            // Response keys are dropped; the list follows the returned map's iteration order,
            // which is not matched back to the input positions here.
            catalogApi.getCatalogTags(mapTags).values.toList()
        }

    /**
     * The tags of the given values, as [getCatalogTags], in a kotlin.Result.
     */
    suspend fun getTagsByValues(values: List<String>): Result<List<CatalogTag>> {
        val result = getCatalogTags(values)
        // A failure passes its exception through; otherwise a null from getOrNull becomes an empty
        // list.
        return result.exceptionOrNull()?.let { Result.failure(it) } ?: Result.success(result.getOrNull().orEmpty())
    }
}
