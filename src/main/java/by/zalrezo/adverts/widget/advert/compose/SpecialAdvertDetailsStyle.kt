/*
 * Colours and text styles for a special advert's details block; SpecialAdvertDetailsStyleDefaults
 * builds one for each widget type.
 */
package by.zalrezo.adverts.widget.advert.compose

import app.theme2.ZalrezoColor
import ui.typography.ZalrezoTextStyle

data class SpecialAdvertDetailsStyle(
    val attributesTextColor: ZalrezoColor,
    val addressTextColor: ZalrezoColor,
    val metroIconColor: ZalrezoColor,
    val metroTextStyle: ZalrezoTextStyle,
    val metroTextColor: ZalrezoColor,
    val timeTextStyle: ZalrezoTextStyle,
)
