package by.zalrezo.balloon

/**
 * This class defines the possibility to configure the position of the balloon arrow.
 */
public enum class ArrowPositionRules {
    /**
     * The position of the balloon's arrow will be aligned with the position of the balloon.
     */
    ALIGN_BALLOON,

    /**
     * The position of the balloon arrow will be aligned with the anchor of the balloon.
     */
    ALIGN_ANCHOR,
}
