/*
 * Delete entry that can carry a deletion date and extra text; it is a regular class, not a data
 * class, so each instance is distinct and instances compare by identity.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.theme2.SecondaryStyle as SecondaryIconColor
import by.zalrezo.resources.R
import icons.IconHolderB
import icons4.Bin
import java.time.ZonedDateTime

/**
 * With date null it acts like DeleteItem but uses the secondary tint; any non-null ZonedDateTime
 * disables it.
 */
class ScheduledDeleteItem(
    val date: ZonedDateTime? = null,
    additionalText: String? = null
) : MenuItem2(
    icon = IconHolderB.Twotone.Bin,
    iconColor = SecondaryIconColor,
    text = R.string.myads_action_delete,
    action = MyAdsBottomSheetAction.Delete,
    additionalText = additionalText,
    // Enabled only while no deletion date is set
    isEnabled = null == date,
)
