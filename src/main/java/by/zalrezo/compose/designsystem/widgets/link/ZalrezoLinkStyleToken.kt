package by.zalrezo.compose.designsystem.widgets.link

/**
 * Text size and weight choices for links; the widget maps each token to a text style.
 */
public enum class ZalrezoLinkStyleToken {
    REGULAR_SMALL, REGULAR_BIG, BOLD_SMALL, BOLD_BIG,
}
