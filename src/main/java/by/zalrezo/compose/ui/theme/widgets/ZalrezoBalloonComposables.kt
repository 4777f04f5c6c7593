/*
 * Supplies balloon window content that draws nothing and ignores its BalloonWindow argument.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.runtime.Composable
import com.skydoves.balloon.compose.BalloonWindow

object ZalrezoBalloonComposables {
    val balloonContent: @Composable (BalloonWindow) -> Unit = {}
}
