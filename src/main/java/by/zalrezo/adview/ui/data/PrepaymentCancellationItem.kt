/*
 * Cancellation entry where both dates may be omitted; its icon is fixed to
 * IconHolderB.Twotone.Card and its colour to GREEN, so only the info texts are required.
 */
package by.zalrezo.adview.ui.data

import icons.IconHolderB
import icons4.Card

internal data class PrepaymentCancellationItem(
    override val titleDate: String? = null,
    override val descriptionDate: String? = null,
    override val titleInfo: String,
    override val descriptionInfo: String
): BookingCancellationItem(
    titleDate = titleDate,
    descriptionDate = descriptionDate,
    titleInfo = titleInfo,
    descriptionInfo = descriptionInfo,
    iconInfo = IconHolderB.Twotone.Card,
    iconColor = BookingCancellationColorToken.GREEN
)
