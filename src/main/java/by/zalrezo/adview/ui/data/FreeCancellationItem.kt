/*
 * Cancellation entry whose titleDate is required and whose icon and colour are fixed to
 * SecondaryIconHolder.Revert and BLUE, so callers supply only the texts.
 */
package by.zalrezo.adview.ui.data

import icons.SecondaryIconHolder
import secondaryicons.Revert

internal data class FreeCancellationItem(
    override val titleDate: String,
    override val descriptionDate: String? = null,
    override val titleInfo: String,
    override val descriptionInfo: String
): BookingCancellationItem(
    titleDate = titleDate,
    descriptionDate = descriptionDate,
    titleInfo = titleInfo,
    descriptionInfo = descriptionInfo,
    iconInfo = SecondaryIconHolder.Revert,
    iconColor = BookingCancellationColorToken.BLUE
)
