/*
 * Sets a fixed look on a search-form balloon item: padding, an arrow on top aligned to its anchor,
 * corner, text size, colors and a close icon. It returns the same mutated item so calls can be
 * chained. The close handler calls dismiss on its argument.
 */
package ui

import counter.SearchFormState
import by.zalrezo.balloon.ArrowOrientation
import by.zalrezo.balloon.ArrowPositionRules
import by.zalrezo.re.ui.R
import by.zalrezo.resources.R.drawable

fun SearchFormState.SearchFormItem.applyBalloonStyle(): SearchFormState.SearchFormItem {
    paddingHorizontal = 16
    paddingVertical = 16
    arrowWidth = 12
    arrowHeight = 16
    cornerRadius = 4f
    textSize = 12
    arrowOrientation = ArrowOrientation.TOP
    arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
    arrowOffset = 0f
    margin = 10
    borderWidth = 0f
    onClose = { it.dismiss() }
    textColor = R.color.secondary_text
    titleColor = by.zalrezo.balloon.R.color.balloon_text
    backgroundColor = R.color.background_85
    closeIcon = drawable.balloon_ic_close
    return this
}
