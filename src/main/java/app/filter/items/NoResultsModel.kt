/*
 * Epoxy model showing the static no-results layout, with no bound data.
 */
package app.filter.items

import by.zalrezo.filter.R
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.SimpleEpoxyModel

@EpoxyModelClass
abstract class NoResultsModel : SimpleEpoxyModel(R.layout.filter_item_search_no_results)
