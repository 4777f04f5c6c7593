/*
 * Holds the seven colours an app bar uses, from its background and title to its back, action and
 * filled-action icons and their ripple and filled backgrounds. The class overrides equals,
 * hashCode and toString by hand so that two instances with the same colours count as equal and
 * print their fields.
 */
package by.zalrezo.compose.designsystem.widgets.appbar

import app.theme2.ZalrezoColor

class ZalrezoAppBarColors(
    val backgroundColor: ZalrezoColor,
    val titleColor: ZalrezoColor,
    val backIconColor: ZalrezoColor,
    val actionIconColor: ZalrezoColor,
    val filledActionIconColor: ZalrezoColor,
    val rippleIconColor: ZalrezoColor,
    val filledActionBackgroundColor: ZalrezoColor
) {

    /**
     * Returns false at the first field that differs, comparing all seven fields with !=, which
     * calls ZalrezoColor's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZalrezoAppBarColors) return false

        if (backgroundColor != other.backgroundColor) return false
        if (titleColor != other.titleColor) return false
        if (backIconColor != other.backIconColor) return false
        if (actionIconColor != other.actionIconColor) return false
        if (filledActionIconColor != other.filledActionIconColor) return false
        if (rippleIconColor != other.rippleIconColor) return false
        if (filledActionBackgroundColor != other.filledActionBackgroundColor) return false

        return true
    }

    /**
     * Folds the same seven fields as equals in a fixed order, so equal instances give equal
     * hashes. For example, hashes 1 and 2 for the first two fields give 31 * 1 + 2 = 33 after two
     * steps.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + titleColor.hashCode()
        result = 31 * result + backIconColor.hashCode()
        result = 31 * result + actionIconColor.hashCode()
        result = 31 * result + filledActionIconColor.hashCode()
        result = 31 * result + rippleIconColor.hashCode()
        result = 31 * result + filledActionBackgroundColor.hashCode()
        return result
    }

    /**
     * Lists every field by name, in the same order as the constructor.
     */
    override fun toString(): String {
        return "ZalrezoAppBardColors(" +
                "backgroundColor=$backgroundColor, " +
                "titleColor=$titleColor, " +
                "backIconColor=$backIconColor, " +
                "actionIconColor=$actionIconColor, " +
                "filledActionIconColor=$filledActionIconColor, " +
                "rippleIconColor=$rippleIconColor, " +
                "filledActionBackgroundColor=$filledActionBackgroundColor)"
    }

}
