package by.zalrezo.newdesign.myads.ui.promote.domain

/**
 * Only the static text is passed to the base action, with an empty bottom sheet action, so a
 * disclaimer never triggers a click.
 */
open class Disclaimer(val title: Int?, val static: Int?, val style: Style) :
    DescribedAction(null, null, static, MyAdsBottomSheetAction.Empty) {
    enum class Style {
        RED, YELLOW, YELLOW_WITH_CARD_STROKE
    }
}
