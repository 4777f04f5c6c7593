/*
 * Loads a named Filter and, if asked, takes a snapshot of it before conversion. It then pairs the
 * filter with the FilterItems converted from its current parameter values, in the same way as
 * FilterInteractor.getFilterItems.
 */
package by.zalrezo.re.filter.interactor

import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.filter.Filter
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.filter.ui.data.FilterItem
import io.reactivex.Single
import javax.inject.Inject
import kotlin.Pair

@PerFeature
class GetFilterItemsInteractor @Inject constructor(
  private val filters: Filters,
  private val generalItemsConverter: FilterItem.Converter
) {

  fun getFilter(
    filterName: String,
    parentId: Long? = null,
    makeSnapshot: Boolean = false
  ): Single<Pair<Filter, List<FilterItem>>> {
    return filters.getFilter(filterName).map {
      if (makeSnapshot) {
        it.makeSnapshot()
      }
      it to generalItemsConverter.convert(it.getParameterValues().values.toList())
    }
  }
}
