package by.zalrezo.newdesign.myads.ui.promote.domain

import theme.SecondaryIconColor
import by.zalrezo.resources.R
import icons.IconHolderB
import twotoneicons.getBinIcon
import java.time.ZonedDateTime

/**
 * A null date keeps the item enabled; once a deletion date is set, deleting is disabled and
 * additionalText can explain why.
 */
class ScheduledDeleteItem(
    val date: ZonedDateTime? = null,
    additionalText: String? = null
) : MenuItem2(
    icon = getBinIcon(IconHolderB.TwotoneIcon),
    iconColor = SecondaryIconColor,
    text = R.string.myads_action_delete,
    action = MyAdsBottomSheetAction.Delete,
    additionalText = additionalText,
    // Enabled only while no deletion date is set
    isEnabled = null == date,
)
