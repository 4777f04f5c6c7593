/*
 * A single shared package entry that pairs icon and label resources with BUY_PACKAGES and is
 * enabled by default.
 */
package app.vas.promo

import by.zalrezo.re.ui.R
import by.zalrezo.resources.R.string
import by.zalrezo.vas.ui.screen.peldaRix.data.PromoteActions.BUY_PACKAGES

object PackagePromoteItem : PromoteItem(R.drawable.ic_vas_package, string.myads_action_vas_package, BUY_PACKAGES)
