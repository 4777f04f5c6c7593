/*
 * One piece of disclaimer text: a string resource and a style, which may be null.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import androidx.compose.ui.text.TextStyle

internal open class AnnotatedText(
    val stringResource: Int,
    val style: TextStyle?,
)
