/*
 * Edits and reads named filters supplied by Filters, and builds category and parent-category lists
 * for filter screens. Most edit methods return the Flow from filters.getFilter and apply their
 * change in onEach to each emitted Filter, running upstream on dispatchers.io, so nothing changes
 * until a caller collects. getCategories and getParents load parameter data and pick the
 * "category" or "parent_category" section. For FiltersType and MarketFilterKind they narrow that
 * section to ids returned by search suggestions. Market suggestion ids are kept in the companion
 * object after the first successful load and reused by every instance.
 */
package by.zalrezo.filter.data

import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.ui.category.data.CategoryEntity
import by.zalrezo.resources.R
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.taxonomy.ParameterValue
import category.IdFormatter
import app.category.CategoryIconMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import app.device.LocaleSource
import logging.ErrorLogger
import app.navigation.FilterConfig
import app.parameters.FilterSearchParams
import app.resources.StringProvider

public class FilterRepository(
    private val filters: Filters,
    private val parametersRepositoryApi: FilterSearchParams,
    private val appLocale: LocaleSource,
    private val defaultSearchRepository: DefaultSearchRepository,
    private val dispatchers: DispatcherProvider,
    private val resources: StringProvider
) {

    /**
     * sort_by is read before changeParent and the two category writes, then written back, so a
     * sort order set before the change is still there afterwards. Errors in this flow are reported
     * and the flow then completes without rethrowing to the collector.
     */
    public fun changeCategory(
        filterName: String,
        parentId: Long,
        categoryId: Long?
    ): Flow<Filter> = filters.getFilter(filterName).onEach { filter ->
        val sortBy = filter.getParameterText("sort_by")

        filter.changeParent(parentId)

        filter.setParameter(
            "category",
            categoryId?.toString(),
            true,
            false
        )

        filter.setParameter(
            "parent_category",
            parentId.toString(),
            true,
            false
        )

        if (sortBy != null) {
            filter.setParameter(
                "sort_by",
                sortBy,
                true,
                false
            )
        }
    }.catch { ErrorLogger.report(it) }.flowOn(dispatchers.io)

    /**
     * Only the first emitted filter is changed. If getFilter emits nothing, nothing is set. Any
     * Throwable is reported instead of reaching the caller.
     */
    public suspend fun changeFilterValue(
        filterName: String,
        parameterName: String,
        rawValue: String?,
        isTriggerChange: Boolean
    ) {
        try {
            filters.getFilter(filterName).firstOrNull()?.setParameter(
                parameterName,
                rawValue,
                isTriggerChange,
                false
            )
        } catch (e: Throwable) {
            ErrorLogger.report(e)
        }
    }

    /**
     * A "parent_category" single value goes through applyParentCategory and everything else
     * through applyParameterValue. Unlike changeCategory there is no catch, so errors reach the
     * collector.
     */
    public fun changeFilterValue(
        filterName: String,
        parameterValue: ParameterValue
    ): Flow<Filter> = filters.getFilter(filterName).onEach { filter ->
        when {
            isParentCategoryValue(parameterValue) -> {
                // The cast cannot give null here, because isParentCategoryValue has already
                // checked the type.
                applyParentCategory(filter, parameterValue as? ParameterValue.SingleValue)
            }
            else -> {
                filter.applyParameterValue(parameterValue)
            }
        }
    }.flowOn(dispatchers.io)

    public suspend fun applyParentCategory(
        filter: Filter,
        parameterValue: ParameterValue.SingleValue?
    ): Filter {
        if (parameterValue == null) return filter

        // A single value of "12" gives parent 12. A missing or non-numeric value gives -1L, the
        // same id clearValue and resetFilter pass when they drop the parent.
        val parentId = parameterValue.single?.value?.toLongOrNull() ?: -1L

        return filter.changeParent(parentId)
    }

    public fun clearValue(filterName: String, parameterValue: ParameterValue): Flow<Filter> {
        return when {
            // Clearing the parent goes through changeCategory with -1L and a null category, which
            // also keeps any sort_by value.
            isParentCategoryValue(parameterValue) -> {
                changeCategory(filterName, -1L, null).flowOn(dispatchers.io)
            }
            else -> {
                filters.getFilter(filterName).onEach { filter ->
                    if (parameterValue.name == "address") {
                        filter.setSearchAddress(null, true)
                    }

                    filter.applyParameterValue(parameterValue.emptyCopy())
                }
                    .flowOn(dispatchers.io)
            }
        }
    }

    public fun clearValues(filterName: String, paramNames: List<String>): Flow<Filter> {
        // Each name is cleared in list order, and "address" uses setSearchAddress instead of
        // setParameter. An empty list emits the filter unchanged.
        return filters.getFilter(filterName).onEach { filter ->
            paramNames.forEach { parameterName ->
                if (parameterName == "address") {
                    filter.setSearchAddress(null, true)
                } else {
                    filter.setParameter(
                        parameterName,
                        null,
                        true,
                        false
                    )
                }
            }
        }
            .flowOn(dispatchers.io)
    }

    /**
     * Synchronous lookup with no flow or dispatcher switch. It may return null.
     */
    public fun getFilter(filterName: String): Filter? {
        return filters.findFilter(filterName)
    }

    /**
     * Throws RuntimeException when the "category" section is absent or empty. FiltersType keeps
     * only user categories, in suggestion order, without duplicates, dropping ids missing from the
     * section. For example, section ids 10, 20, 30 and suggestions 20, 20, 99, 10 give 20, 10. If
     * the user lookup fails, the result is empty. For MarketFilterKind, a failed lookup throws
     * through error(). Other types keep the whole section.
     */
    public suspend fun getCategories(
        filterType: FilterConfig.FilterType,
        parentId: Long,
        searchId: String?
    ): List<CategoryEntity> = withContext(dispatchers.io) {
        val data =
            parametersRepositoryApi.loadParameters(
                parentId
            )

        val categoriesSection =
            data.params.values.firstOrNull { it.name == "category" }
        if (categoriesSection == null || categoriesSection.values.isEmpty()) {
            throw RuntimeException("Categories not found in parameter data: $parentId")
        }

        var categoryItems = categoriesSection.values

        when (filterType) {
            is FilterConfig.FilterType.FiltersType -> {
                val userCategories =
                    getUserCategories(filterType.userId, searchId) ?: emptyList()
                categoryItems = userCategories.distinct().mapNotNull { userCategory ->
                    categoryItems.firstOrNull {
                        it.value.toLongOrNull() == userCategory
                    }
                }
            }
            is FilterConfig.FilterType.MarketFilterKind -> {
                categoryItems = getZalrezoMarketCategories(searchId)
                    ?.distinct()?.mapNotNull { userCategory ->
                        categoryItems
                            .firstOrNull { it.value.toLongOrNull() == userCategory }
                    }
                    ?: error("Zalrezo market categories not found")
            }
            else -> {}
        }

        // A non-numeric value becomes id -1L and missing labels become an empty name. Categories
        // carry only a right icon and no arrow.
        categoryItems.map { item ->
            val categoryId = item.value.toLongOrNull() ?: -1L

            val categoryName = item.labels?.localizeString(appLocale) ?: ""

            val categoryIcon = CategoryIconMapper
                .getPremiumIcon(categoryId)

            CategoryEntity(
                value = categoryId,
                label = categoryName,
                icon = null,
                rightIcon = categoryIcon,
                showRightArrow = false
            )
        }
    }

    public fun observeFilter(filterName: String): Flow<Filter> {
        return filters.getFilter(filterName).flowOn(dispatchers.io)
    }

    /**
     * Search-by-title is turned off and the parent is cleared before resetFilters, which keeps the
     * area hack, "area" and "region" parameters.
     */
    public fun resetFilter(filterName: String): Flow<Filter> {
        return filters.getFilter(filterName).onEach { filter ->
            filter.setSearchByTitle(false, false)

            filter.changeParent(-1L)

            val keepParameters = listOf(
                Filters.AreaHackConfig.areaHack,
                "area",
                "region"
            )

            filter.resetFilters(
                true,
                keepParameters
            )
        }.flowOn(dispatchers.io)
    }

    public fun resetSnapshot(filterName: String): Flow<Filter> {
        return filters.getFilter(filterName).onEach { filter ->
            filter.clearPromoSelection()
        }.flowOn(dispatchers.io)
    }

    private suspend fun getZalrezoMarketCategories(searchId: String?): List<Long>? {
        // A cached list is returned without a network call.
        zalrezoMarketCategoryIds?.let { ids -> return ids }

        return result {
            val categories =
                defaultSearchRepository.getSearchSuggestions(
                    null,
                    mapOf("b2c" to "1", "cmp" to "1", "cnd" to "2"),
                    searchId
                )
            when (categories) {
                is DefaultSearchRepository.SuggestionsState.Error -> return@result null
                is DefaultSearchRepository.SuggestionsState.Data -> {
                    val parentIds = categories.suggestJsons.map { it.categoryId }
                    // An error, fewer than MIN_CATEGORIES ids, or a failed Result gives null and
                    // is not cached, so the next call asks again. Only a successful list is
                    // stored.
                    if (parentIds.size < MIN_CATEGORIES) return@result null
                    zalrezoMarketCategoryIds = parentIds
                    parentIds
                }
            }
        }.getOrNull()
    }

    /**
     * Loads parameters with parent -1L. For both narrowed types, a failed lookup gives an empty
     * list rather than an error.
     */
    public suspend fun getParents(
        filterType: FilterConfig.FilterType,
        searchId: String?
    ): List<CategoryEntity> = withContext(dispatchers.io) {
        val data =
            parametersRepositoryApi.loadParameters(-1L)

        val parentsSection =
            data.params.values.firstOrNull { it.name == "parent_category" }
        if (parentsSection == null || parentsSection.values.isEmpty()) {
            throw RuntimeException("Parents not found in parameter data: $data")
        }

        var parentItems = parentsSection.values

        if (filterType is FilterConfig.FilterType.FiltersType ||
            filterType is FilterConfig.FilterType.MarketFilterKind
        ) {
            val categories = if (filterType is FilterConfig.FilterType.FiltersType) {
                getUserCategories(filterType.userId, searchId)
            } else {
                getZalrezoMarketCategories(searchId)
            }
            // Category ids are turned into parent ids and made a set, which keeps first-seen order
            // and drops repeats. Several categories under one parent therefore yield that parent
            // once.
            val parents = categories
                ?.map { IdFormatter.toParentId(it) }
                ?.toSet()
            parentItems = parents?.mapNotNull { userParent ->
                parentItems
                    .firstOrNull { it.value.toLongOrNull() == userParent }
            } ?: emptyList()
        }

        parentItems.map { item ->
            val parentId = item.value.toLongOrNull() ?: -1L

            val parentName = item.labels?.localizeString(appLocale) ?: ""

            val categoryIcon = CategoryIconMapper
                .getRegularIcon(parentId)

            // The booking category is shown inactive, with a description instead.
            val isActive = parentId != 25000L
            val bookingDescription = if (parentId == 25000L)
                resources.getString(R.string.solranor_category_booking_description)
            else {
                null
            }

            // Parents show their regular icon on the left, and only active parents get the arrow.
            CategoryEntity(
                value = parentId,
                label = parentName,
                icon = categoryIcon,
                rightIcon = null,
                showRightArrow = isActive,
                description = bookingDescription
            )
        }.toList()
    }

    /**
     * Suggestions are filtered by the "atid" user id. Nothing is cached, so every call makes a new
     * request.
     */
    private suspend fun getUserCategories(userId: String, searchId: String?): List<Long>? {
        return result {
            val categories = defaultSearchRepository.getSearchSuggestions(
                null,
                mapOf("atid" to userId),
                searchId
            )
            when (categories) {
                is DefaultSearchRepository.SuggestionsState.Error -> return@result null

                is DefaultSearchRepository.SuggestionsState.Data -> {
                    val parentIds = categories.suggestJsons.map { it.categoryId }
                    if (parentIds.size < MIN_CATEGORIES) return@result null
                    parentIds
                }
            }
        }.getOrNull()
    }

    /**
     * A value named "parent_category" that is not a SingleValue takes the generic
     * applyParameterValue path.
     */
    private fun isParentCategoryValue(parameterValue: ParameterValue): Boolean {
        return parameterValue.name == "parent_category" &&
            parameterValue is ParameterValue.SingleValue
    }

    companion object {
        // Shared by all instances once loaded.
        private var zalrezoMarketCategoryIds: List<Long>? = null
        /**
         * With a minimum of 1, an empty suggestion list is treated the same as an error.
         */
        private const val MIN_CATEGORIES = 1
    }
}
