package app.footer

import by.zalrezo.re.ui.R
import com.airbnb.epoxy.r0_2

/**
 * Carries no state or binding logic; only the progress footer layout is inflated.
 */
abstract class ProgressFooterModel : r0_2(R.layout.footer_progress) {}
