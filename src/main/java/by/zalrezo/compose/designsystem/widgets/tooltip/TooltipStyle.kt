package by.zalrezo.compose.designsystem.widgets.tooltip

/**
 * @property S The small size of the tooltip.
 * @property M The medium size of the tooltip.
 */
public enum class TooltipStyle {
    /**
     * The small size of the tooltip.
     */
    S,

    /**
     * The medium size of the tooltip.
     */
    M
}
