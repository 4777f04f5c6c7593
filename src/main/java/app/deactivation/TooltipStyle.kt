package app.deactivation

import by.zalrezo.re.ui.R
import tooltip.Tooltip

/**
 * Gives the builder the shared tooltip look (the values ui/BalloonStyles.kt keeps for the app's
 * tooltips: 16dp padding, 4dp corners, 12sp secondary text on the 85% background) and returns it
 * for chaining.
 */
fun applyBalloonStyle(builder: Tooltip.Builder): Tooltip.Builder =
    builder
        .setPadding(16)
        .setCornerRadius(4f)
        .setTextSize(12f)
        .setTextColorResource(R.color.secondary_text)
        .setBackgroundColorResource(R.color.background_85)
