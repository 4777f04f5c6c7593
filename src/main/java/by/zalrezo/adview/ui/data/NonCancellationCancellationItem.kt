/*
 * Cancellation entry whose titleDate is required and whose icon and colour are fixed to
 * IconHolderB.Block and RED, so callers pass only the four texts.
 */
package by.zalrezo.adview.ui.data

import app.icons.basic.Block
import icons.IconHolderB

internal data class NonCancellationCancellationItem(
    override val titleDate: String,
    override val descriptionDate: String? = null,
    override val titleInfo: String,
    override val descriptionInfo: String
): BookingCancellationItem(
    titleDate = titleDate,
    descriptionDate = descriptionDate,
    titleInfo = titleInfo,
    descriptionInfo = descriptionInfo,
    iconInfo = IconHolderB.Block,
    iconColor = BookingCancellationColorToken.RED
)
