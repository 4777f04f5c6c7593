/*
 * Static divider row: SimpleEpoxyModel inflates the divider layout and binds no data.
 */
package app.filter.items

import by.zalrezo.filter.R
import com.airbnb.epoxy.SimpleEpoxyModel

abstract class SearchDividerModel : SimpleEpoxyModel(
    R.layout.filter_item_search_divider
)
