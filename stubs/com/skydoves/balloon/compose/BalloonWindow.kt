// Stand-in for the skydoves balloon-compose library (not served by any registry): only the members this project calls, done for real but minimally.
package com.skydoves.balloon.compose

/** Shows and hides the balloon of a composable [Balloon] next to its anchor content. */
interface BalloonWindow {
    fun showAlignTop(xOff: Int = 0, yOff: Int = 0)
    fun showAlignBottom(xOff: Int = 0, yOff: Int = 0)
    fun showAlignStart(xOff: Int = 0, yOff: Int = 0)
    fun showAlignEnd(xOff: Int = 0, yOff: Int = 0)
    fun showAtCenter(xOff: Int = 0, yOff: Int = 0)
    fun dismiss()
    fun setOnBalloonDismissListener(block: () -> Unit)
}
