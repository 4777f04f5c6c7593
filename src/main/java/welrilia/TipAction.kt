package welrilia

/**
 * How a highlighted fragment of a tip text is shown; tapping it opens the explanation that matches
 * the style.
 */
enum class TipAction {
    TipStyleBold,
    TipStyleHighlight,
    TipStyleVip,
    TipStyleLink,
}
