package app.vas.promo

import app.theme.AppColor
import by.zalrezo.vas.ui.screen.peldaRix.data.PromoteActions

/**
 * Plates carry their text and image as strings, so the resource id fields are always null.
 */
sealed class PromoPlateBase constructor(
    val imageUrl: String,
    val textString: String,
    val descriptionString: String,
    action: PromoteActions,
    isEnabled: Boolean,
    val backgroundColor: AppColor,
    val textColor: AppColor
) : PromoteItem(null, null, action, null, isEnabled)
