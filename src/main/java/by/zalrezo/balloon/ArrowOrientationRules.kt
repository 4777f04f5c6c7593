package by.zalrezo.balloon

/**
 * This class defines the possibility of configuring the rules of arrow orientation.
 */
public enum class ArrowOrientationRules {
    /**
     * This is a constant that makes the balloon's arrow point to the anchor view of the balloon.
     */
    ALIGN_ANCHOR,

    /**
     * This is a constant that attaches the balloon to one of the sides of the anchor view and
     * attaches the arrow to the center of the given view.
     */
    ALIGN_FIXED,
}
