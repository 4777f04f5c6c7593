package ui.typography

import androidx.compose.ui.text.TextStyle

/*
 * The same conversions as in ZalrezoTextStyleExt.kt, taking the style as an argument, for the
 * call sites written as bold(style) rather than style.bold().
 */

fun regular(style: ZalrezoTextStyle): ZalrezoTextStyle = style.regular()

fun bold(style: ZalrezoTextStyle): ZalrezoTextStyle = style.bold()

fun emphasized(style: ZalrezoTextStyle): ZalrezoTextStyle = style.emphasized()

fun toTitleStyle(style: ZalrezoTextStyle): ZalrezoTextStyle = style.toTitleStyle()

fun toTextStyle(style: ZalrezoTextStyle): TextStyle = style.toTextStyle()

fun toKufarTextStyle(style: ZalrezoTextStyle): ZalrezoTextStyle = style.toKufarTextStyle()
