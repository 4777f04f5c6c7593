/*
 * Gives screens Rx access to a named Filter held by Filters. Most operations fetch the filter,
 * change it in place (reset, parent and category changes, setting or clearing values, snapshots)
 * and emit the result as a Single. getParents and getCategories are the exception: they build
 * category lists from parameter data returned by ParametersRepositoryApi. A parent id of -1 stands
 * for "no parent" throughout.
 */
package by.zalrezo.re.filter.interactor

import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.filter.Filter
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.filter.Filters.ParameterNames
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.kotlin.extensions.getValue
import by.zalrezo.re.filter.ui.category.data.CategoryEntity
import by.zalrezo.re.filter.ui.data.FilterItem
import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.re.taxonomy.backend.ParametersRepositoryApi
import io.reactivex.Single
import javax.inject.Inject
import kotlin.Pair

@PerFeature
class FilterInteractor @Inject constructor(
  private val filters: Filters,
  private val converter: FilterItem.Converter,
  private val parametersRepositoryApi: ParametersRepositoryApi,
  private val appLocale: AppLocale
) {

  fun getFilter(filterName: String): Single<Filter> {
    return filters.getFilter(filterName)
  }

  fun getCachedFilter(filterName: String): Filter? {
    return filters.getCachedFilterForKey(filterName)
  }

  /**
   * changeParent(-1) runs first, so the search query and values are cleared on the filter that it
   * emits.
   */
  fun resetFilter(filterName: String): Single<Filter> {
    return filters.getFilter(filterName)
      .flatMap { it.changeParent(-1L) }
      .flatMap { filter ->
        filter.setSearchQuery(null, false)
        filter.clear(true, listOf(ParameterNames.AREA, "area", "region"))
        Single.just(filter)
      }
  }

  /**
   * Parent is switched before the values are written. For example, parentId 5 with categoryId null
   * sets parent_category to "5" and passes null for category.
   */
  fun changeCategory(filterName: String, parentId: Long, categoryId: Long?): Single<Filter> {
    return filters.getFilter(filterName)
      .flatMap { it.changeParent(parentId) }
      .flatMap { filter ->
        filter.setValue("category", categoryId?.toString())
        filter.setValue("parent_category", parentId.toString())
        Single.just(filter)
      }
  }

  fun changeFilterValue(filterName: String, parameterValue: ParameterValue): Single<Filter> {
    return filters.getFilter(filterName).flatMap { filter ->
      if (isParentChanged(parameterValue)) {
        changeParent(filter, parameterValue as? ParameterValue.Single)
      } else {
        filter.setValue(parameterValue)
        Single.just(filter)
      }
    }
  }

  fun getFilterItems(filterName: String, makeSnapshot: Boolean = false): Single<Pair<Filter, List<FilterItem>>> {
    return filters.getFilter(filterName).map {
      // The snapshot is taken before the items are converted, so it reflects the filter as loaded.
      if (makeSnapshot) {
        it.makeSnapshot()
      }
      it to converter.convert(it.getParameterValues().values.toList())
    }
  }

  fun clearValue(filterName: String, parameterValue: ParameterValue): Single<Filter> {

    // Clearing the parent does not clear a single value; it resets both the parent and the
    // category through changeCategory.
    if (isParentChanged(parameterValue)) {
      return changeCategory(filterName, -1L, null)
    }

    return filters.getFilter(filterName).flatMap { filter ->
      if (parameterValue.name == "price") {
        clearPrice(filter)
      }
      filter.setValue(parameterValue.clear())
      Single.just(filter)
    }
  }

  /**
   * Reads the parent_category parameter from the parameters for -1. If that parameter is missing
   * or has no values, the map throws and the Single errors. An id that does not parse becomes -1.
   * A missing label gives an empty title, and an id absent from icons gets the default drawable.
   * For example, icons {3 to x} gives value "3" the icon x.
   */
  fun getParents(icons: Map<Long, Int>): Single<List<CategoryEntity>> {
    return parametersRepositoryApi.getParameters(-1).map {
      it.params.values
        .find { it.name == "parent_category" }
        ?.values?.takeIf { it.isNotEmpty() }
        ?.map { parent ->
          val id = parent.value.toLongOrNull() ?: -1
          val title = parent.labels?.getValue(appLocale) ?: ""
          val icon = icons[id] ?: R.drawable.ic_category_default
          CategoryEntity(id, title, icon, true)
        } ?: throw RuntimeException("Parents not found in parameter data: $it")
    }
  }

  /**
   * Works like getParents but reads category for the given parent, attaches no icon and passes
   * false as the last flag.
   */
  fun getCategories(parentId: Long): Single<List<CategoryEntity>> {
    return parametersRepositoryApi.getParameters(parentId).map {
      it.params.values
        .find { it.name == "category" }
        ?.values?.takeIf { it.isNotEmpty() }
        ?.map { category ->
          val id = category.value.toLongOrNull() ?: -1
          val title = category.labels?.getValue(appLocale) ?: ""
          CategoryEntity(id, title, null, false)
        } ?: throw RuntimeException("Categories not found in parameter data: $it")
    }
  }

  fun resetSnapshot(filterName: String): Single<Filter> {
    return filters.getFilter(filterName).map { filter ->
      filter.resetSnapshot()
      filter
    }
  }

  private fun clearPrice(filter: Filter) {
    filter.getParameterValues()["currency"]?.let {
      filter.setValue(it.clear())
    }
  }

  private fun isParentChanged(parameterValue: ParameterValue): Boolean {
    return parameterValue.name == "parent_category" &&
      parameterValue is ParameterValue.Single
  }

  private fun changeParent(filter: Filter, parameterValue: ParameterValue.Single?): Single<Filter> {
    // A null value leaves the filter unchanged.
    if (parameterValue == null)
      return Single.just(filter)
    // A missing or non-numeric value becomes -1, which clears the parent.
    val parentId = parameterValue.single?.value?.toLongOrNull() ?: -1
    return filter.changeParent(parentId)
  }
}
