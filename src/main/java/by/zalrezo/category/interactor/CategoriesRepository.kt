/*
 * Loads category lists from two backend APIs once and serves the results as a plain value, a
 * Result or a single-item Flow. Each list is fetched in an async block on the supplied scope,
 * mapped from backend entities to ParentCategory, and held in a Deferred. A failed fetch therefore
 * keeps its exception, and every later await rethrows it.
 */
package by.zalrezo.category.interactor

import by.zalrezo.category.backend.CategoryApi
import by.zalrezo.category.backend.VasCategoryApi
import by.zalrezo.category.backend.entity.CategoriesResponse
import by.zalrezo.category.model.Category.ParentCategory
import categories.ParentCategories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CategoriesRepository(
    private val categoriesApi: CategoryApi,
    private val vasCategoriesApi: VasCategoryApi,
    scope: CoroutineScope
) {

    // Each request starts on first access and its result is shared by later callers.
    private val memCacheVasCategories: Deferred<List<ParentCategory>> by lazy {
        scope.async { vasCategoriesApi.getVasCategories().toParentCategories() }
    }

    private val memCacheCategories: Deferred<ParentCategories> by lazy {
        scope.async { ParentCategories(categoriesApi.getCategories().toParentCategories()) }
    }

    suspend fun getCategoriesNew(): Result<ParentCategories> {
        return try {
            // Any exception from the fetch or the mapping becomes a failed Result instead of
            // propagating.
            Result.success(memCacheCategories.await())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun getCategories(): ParentCategories {
        return memCacheCategories.await()
    }

    fun getVasCategories(): Flow<List<ParentCategory>> = flow {
        emit(memCacheVasCategories.await())
    }

    private fun CategoriesResponse.toParentCategories() = categories.map { ParentCategory.fromBackend(it) }
}
