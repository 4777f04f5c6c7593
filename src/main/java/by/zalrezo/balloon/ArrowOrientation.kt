package by.zalrezo.balloon

/**
 * This class defines the possibility to configure the orientation of the balloon arrow.
 */
public enum class ArrowOrientation {
    /**
     * The balloon arrow will be placed to the bottom of the desired view.
     */
    BOTTOM,

    /**
     * The balloon arrow will be placed to the top of the desired view.
     */
    TOP,

    /**
     * The balloon arrow will be placed to the left of the desired view.
     */
    LEFT,

    /**
     * The balloon arrow will be placed to the right of the desired view.
     */
    RIGHT,
}
