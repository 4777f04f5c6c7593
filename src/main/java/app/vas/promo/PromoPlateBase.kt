/*
 * Sealed base for image-and-text promo plates, which hands PromoteItem null icon, text and
 * additional text and keeps only the action and the enabled flag.
 */
package app.vas.promo

import app.theme2.ZalrezoColor
import by.zalrezo.vas.ui.screen.peldaRix.data.PromoteActions

sealed class PromoPlateBase constructor(
    val imageUrl: String,
    val textString: String,
    val descriptionString: String,
    action: PromoteActions,
    isEnabled: Boolean,
    val backgroundColor: ZalrezoColor,
    val textColor: ZalrezoColor
) : PromoteItem(null, null, action, null, isEnabled)
