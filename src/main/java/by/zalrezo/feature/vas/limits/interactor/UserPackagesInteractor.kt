/*
 * Loads one page of the user's limit packages and labels each package with its subcategory name.
 * It fetches the categories first, then requests the packages page. It flattens the subcategories
 * of all parent categories into an id lookup and converts each package through the injected
 * converter, which resolves names from that lookup. The result carries the next page number for
 * paging, or null when no further page is expected.
 */
package by.zalrezo.feature.vas.limits.interactor

import by.zalrezo.category.interactor.CategoriesInteractor
import by.zalrezo.category.model.Category
import by.zalrezo.feature.vas.limits.backend.LimitsApi
import by.zalrezo.feature.vas.limits.ui.data.LimitPackage

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class UserPackagesInteractor(
    private val limitsApi: LimitsApi,
    private val categoriesInteractor: CategoriesInteractor,
    private val converter: LimitPackage.Converter
) {

    fun getUserPackages(pendingPage: Int?, status: LimitPackage.Status): Single<Data> {
        // A null page means the first request, so paging starts at 1.
        val page = pendingPage ?: 1
        // Active packages are requested without the "expired" filter
        val expired = if (status == LimitPackage.Status.ACTIVE) null else 1

        // Categories are loaded again on every call before the packages request, and an error from
        // either request ends the Single with that error.
        return categoriesInteractor.getCategories().flatMap { categoriesResponse: List<Category.ParentCategory> ->
            rxSingle { limitsApi.getLimitPackages(expired, page) }
                .map { limitsResponse ->
                    if (limitsResponse.status != "TRANS_OK") throw RuntimeException("Request Unsuccessful")

                    val childCats = ArrayList<Category.ChildCategory>()
                    categoriesResponse.forEach { category ->
                        childCats.addAll(category.subcategories)
                    }
                    // If two subcategories share an id, associateBy keeps the last one.
                    val allChildMap = childCats.associateBy { it.id }

                    // A full page of 10 means more packages may follow
                    val nextPage = if (
                        limitsResponse.packages.isEmpty().not() &&
                        limitsResponse.packages.size >= 10
                    ) page + 1 else null

                    // A package whose category id matches no subcategory gets an empty name
                    // instead of failing.
                    val results = limitsResponse.packages.map {
                        converter.from(it) { catId ->
                            allChildMap[catId]?.name ?: ""
                        }
                    }
                    // For example, page 2 with 10 packages yields nextPage 3, while page 2 with 7
                    // packages yields null, which ends paging.
                    Data(
                        nextPage = nextPage,
                        userPackages = results
                    )
                }
        }
    }

    /**
     * nextPage is the page to request next. It is null once a page returned fewer than 10
     * packages.
     */
    class Data(
        val nextPage: Int?,
        val userPackages: List<LimitPackage>
    )
}
