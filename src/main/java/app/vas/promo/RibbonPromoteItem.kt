/*
 * A single shared ribbon entry that pairs icon and label resources with BUY_RIBBON and is enabled
 * by default.
 */
package app.vas.promo

import by.zalrezo.re.ui.R
import by.zalrezo.resources.R.string
import by.zalrezo.vas.ui.screen.peldaRix.data.PromoteActions.BUY_RIBBON

object RibbonPromoteItem : PromoteItem(R.drawable.ic_vas_ribbon, string.myads_action_ribbon, BUY_RIBBON)
