/*
 * A single shared Vip entry, as a big item whose description resource stays null.
 */
package app.vas.promo

import by.zalrezo.re.ui.R
import by.zalrezo.resources.R.string
import by.zalrezo.vas.ui.screen.peldaRix.data.PromoteActions.BUY_VIP

object VipPromoteItem : PromoteBigItem(R.drawable.ic_vas_vip, string.myads_action_vip, BUY_VIP)
