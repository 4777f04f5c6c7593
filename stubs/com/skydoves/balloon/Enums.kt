// Stand-in for the skydoves Balloon tooltip library (not served by any registry): only the members this project calls, done for real but minimally.
package com.skydoves.balloon

/** Which side of the balloon the arrow is on. */
enum class ArrowOrientation { BOTTOM, TOP, START, END }

/** Whether the arrow points at the anchor's centre or sits at the balloon's centre. */
enum class ArrowPositionRules { ALIGN_BALLOON, ALIGN_ANCHOR }

enum class BalloonAnimation { NONE, ELASTIC, FADE, CIRCULAR, OVERSHOOT }

enum class IconGravity { START, END, TOP, BOTTOM }

object BalloonSizeSpec {
    /** Width that wraps the balloon's content. */
    const val WRAP: Int = Int.MIN_VALUE
}
