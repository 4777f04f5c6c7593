/*
 * Picks the multiregion tab title from the parent and category ids, the search query and whether a
 * location is chosen. The when branches are tried in order and the first match wins. Several
 * branches choose between a location-specific resource and an all-Belarus resource based on
 * isLocationChosen.
 */
package app.filter.format

import app.resources.StringProvider
import by.zalrezo.resources.R

object MultiregionTabTitles {
  fun getTabTitle(
    parentId: Long?,
    categoryId: Long?,
    query: String?,
    resources: StringProvider,
    isLocationChosen: Boolean
  ): String =
    when {
      (parentId == 13_000L) -> {
        if (isLocationChosen) {
          resources.getString(R.string.filter_multiregion_tab_title_services)
        } else {
          resources.getString(R.string.filter_multiregion_tab_title_all_belarus_services)
        }
      }
      parentId == 11_000L -> {
        resources.getString(R.string.filter_multiregion_tab_title_animals)
      }
      categoryId == 6_010L -> {
        if (isLocationChosen) {
          resources.getString(R.string.filter_multiregion_tab_title_vacancies)
        } else {
          resources.getString(R.string.filter_multiregion_tab_title_all_belarus_vacancies)
        }
      }
      // Categories 2_010 and 2_060 under parent 2_000 skip this branch. Because that parent is
      // neither -1 nor null, they end at the products title.
      parentId == 2_000L &&
        ((categoryId != 2_010L) && (categoryId != 2_060L)) -> {
        resources.getString(R.string.filter_multiregion_tab_title_auto)
      }
      ((parentId == -1L) || (parentId == null)) && !query.isNullOrEmpty() -> {
        if (isLocationChosen) {
          resources.getFormattedString(
            R.string.filter_multiregion_tab_title_general_with_query,
            query
          )
        } else {
          resources.getFormattedString(
            R.string.filter_multiregion_tab_title_all_belarus_general_with_query,
            query
          )
        }
      }
      (parentId == -1L) || (parentId == null) -> {
        resources.getString(R.string.filter_multiregion_tab_title_general)
      }
      else -> {
        resources.getString(R.string.filter_multiregion_tab_title_products)
      }
    }
}
