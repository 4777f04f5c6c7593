package by.zalrezo.compose.designsystem.widgets.tooltip

/**
 * @property TOP The tooltip is shown above the control.
 * @property BOTTOM The tooltip is shown below the control.
 * @property START The tooltip is shown to the start of the control (left in LTR).
 * @property END The tooltip is shown to the end of the control (right in LTR).
 */
public enum class TooltipSide {
    /**
     * The tooltip is shown above the control.
     */
    TOP,

    /**
     * The tooltip is shown below the control.
     */
    BOTTOM,

    /**
     * The tooltip is shown to the start of the control (left in LTR).
     */
    START,

    /**
     * The tooltip is shown to the end of the control (right in LTR).
     */
    END
}
