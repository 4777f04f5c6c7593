/*
 * Epoxy footer row that only inflates the footer_progress layout.
 */
package app.footer

import by.zalrezo.re.ui.R
import com.airbnb.epoxy.SimpleEpoxyModel

abstract class ProgressFooterModel : SimpleEpoxyModel(R.layout.footer_progress) {}
