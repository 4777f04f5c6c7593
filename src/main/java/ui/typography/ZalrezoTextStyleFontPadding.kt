package ui.typography

import androidx.compose.ui.text.PlatformTextStyle

/** Copy without the platform's extra font padding above and below the text. */
fun ZalrezoTextStyle.withoutFontPadding(): ZalrezoTextStyle =
    ZalrezoTextStyle(textStyle = textStyle.copy(platformStyle = PlatformTextStyle(includeFontPadding = false)))
