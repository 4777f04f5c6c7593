/*
 * Loads parent categories from CategoryApi by running a suspend call inside an RxJava Single, and
 * converts each one with fromBackend. The first successful list stays in memory, so later calls
 * skip the network.
 */
package by.zalrezo.category.interactor

import by.zalrezo.category.backend.CategoryApi
import by.zalrezo.category.model.Category.ParentCategory
import by.zalrezo.category.model.Category.ParentCategory.Companion.fromBackend

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class CategoriesInteractor(private val categoriesApi: CategoryApi) {

    private var memCacheCategories: List<ParentCategory>? = null

    fun getCategories(): Single<List<ParentCategory>> {
        // The field is read into a local once, so the null check and the emitted list are the same
        // value.
        val cachedCategories = memCacheCategories

        return if (cachedCategories != null) {
            Single.just(cachedCategories)
        } else {
            // Until a request succeeds, each call fetches again, and a failure leaves the cache
            // null.
            rxSingle { categoriesApi.getCategories() }
                .map { categoriesResponse ->
                    categoriesResponse.categories.map(::fromBackend)
                }
                .doOnSuccess { memCacheCategories = it }
        }
    }
}
