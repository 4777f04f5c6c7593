/*
 * Counts the adverts that match a named filter. It fetches the Filter, turns it into a query with
 * FilterQueryComposer and sends that query to FiltersApi. Only the count field of the response is
 * emitted.
 */
package by.zalrezo.re.filter.interactor

import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.filter.Filter
import by.zalrezo.re.filter.FilterQueryComposer
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.filter.backend.FiltersApi
import io.reactivex.Single
import javax.inject.Inject

@PerFeature
class GetAdvertsCountInteractor @Inject constructor(
  private val searchApi: FiltersApi,
  private val filterQueryComposer: FilterQueryComposer,
  private val filters: Filters
) {

  fun getAdvertsCount(filterName: String): Single<Long> {
    return filters.getFilter(filterName)
      .flatMap { searchApi.getAdvertsCount(filterQueryComposer.getQuery(it)) }
      .map { it.count }
  }
}
