/*
 * A single shared highlight entry that pairs icon and label resources with BUY_HIGHLIGHT and is
 * enabled by default.
 */
package app.vas.promo

import by.zalrezo.re.ui.R
import by.zalrezo.resources.R.string
import by.zalrezo.vas.ui.screen.peldaRix.data.PromoteActions.BUY_HIGHLIGHT

object HighlightPromoteItem : PromoteItem(R.drawable.ic_vas_highlight, string.myads_action_highlight, BUY_HIGHLIGHT)
