/*
 * A single shared bump entry that pairs its icon and label resources with BUY_BUMP, as a big item.
 */
package app.vas.promo

import by.zalrezo.re.ui.R
import by.zalrezo.resources.R.string
import by.zalrezo.vas.ui.screen.peldaRix.data.PromoteActions.BUY_BUMP

object BumpPromoteItem : PromoteBigItem(R.drawable.ic_vas_bump, string.myads_action_bump, BUY_BUMP)
