/*
 * Sealed root of promote entries: icon and text are nullable resource ids, and the action is
 * required.
 */
package app.vas.promo

import by.zalrezo.vas.ui.screen.peldaRix.data.PromoteActions

sealed class PromoteItem(val icon: Int?, val text: Int?, val action: PromoteActions, val additionalText: String? = null, val isEnabled: Boolean = true)
