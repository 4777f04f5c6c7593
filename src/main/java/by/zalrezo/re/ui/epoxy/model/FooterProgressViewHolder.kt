/*
 * Epoxy model that only inflates the footer_progress layout, with no attributes or binding logic.
 */
package by.zalrezo.re.ui.epoxy.model

import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.SimpleEpoxyModel

@EpoxyModelClass
abstract class FooterProgressViewHolder : SimpleEpoxyModel(R.layout.footer_progress)
