/*
 * Picks one string resource for the multiregion tab by testing rules in a fixed order, where the
 * first match wins.
 */
package listing.mapping

import app.resources.StringProvider
import by.zalrezo.resources.R

/**
 * Computes the multiregion page tab title from the parent category, category,
 * search query and whether a location is chosen.
 */
object MultiregionTabTitleProvider {

    fun resolveTabTitle(
        parentId: Long?,
        categoryId: Long?,
        query: String?,
        resources: StringProvider,
        isLocationChosen: Boolean,
    ): String {
        // Order matters because the parent checks come before the category checks. For example,
        // parentId 13000 with categoryId 6010 gives a services title, not a vacancies title.
        return when {
            parentId == 13_000L -> when {
                isLocationChosen -> resources.getString(R.string.listing_multiregion_tab_title_services)
                else -> resources.getString(R.string.listing_multiregion_tab_title_all_belarus_services)
            }

            parentId == 11_000L -> {
                resources.getString(R.string.listing_multiregion_tab_title_animals)
            }

            // Category 6010 is matched whatever its parent is, as long as the parent is not 13000
            // or 11000.
            categoryId == 6010L -> when {
                isLocationChosen -> resources.getString(R.string.listing_multiregion_tab_title_vacancies)
                else -> resources.getString(R.string.listing_multiregion_tab_title_all_belarus_vacancies)
            }

            // If categoryId is null, the let gives null, and null != false is true, so the auto
            // title is used. With 2010 or 2060 the test is false, and parent 2000 then falls
            // through to the products title.
            parentId == 2_000L &&
                    categoryId?.let { it != 2010L && it != 2060L } != false -> {
                resources.getString(R.string.listing_multiregion_tab_title_auto)
            }

            (parentId == -1L || parentId == null) && !query.isNullOrEmpty() -> {
                // The query is put into the format string. Whether a location is chosen decides
                // between the local text and the all-Belarus text.
                if (isLocationChosen) {
                    resources.getFormattedString(
                        R.string.listing_multiregion_tab_title_general_with_query,
                        query,
                    )
                } else {
                    resources.getFormattedString(
                        R.string.listing_multiregion_tab_title_all_belarus_general_with_query,
                        query,
                    )
                }
            }

            // This is reached for a missing or -1 parent when the query is null or empty.
            parentId == -1L || parentId == null -> {
                resources.getString(R.string.listing_multiregion_tab_title_general)
            }

            else -> {
                // Covers any other parent id, including 2000 when the category is 2010 or 2060.
                resources.getString(R.string.listing_multiregion_tab_title_products)
            }
        }
    }
}
