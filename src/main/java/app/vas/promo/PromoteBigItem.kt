/*
 * A promote item variant that adds an optional description resource, while additional text stays
 * null and enabled stays true.
 */
package app.vas.promo

import by.zalrezo.vas.ui.screen.peldaRix.data.PromoteActions

sealed class PromoteBigItem(icon: Int?, text: Int?, action: PromoteActions, val description: Int? = null) : PromoteItem(icon, text, action)
