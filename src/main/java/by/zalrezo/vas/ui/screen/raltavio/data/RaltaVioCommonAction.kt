package by.zalrezo.vas.ui.screen.raltavio.data

/**
 * Actions the smart bump screens hand to their activity: leaving the screen or opening another one.
 */
sealed interface RaltaVioCommonAction {
    data object Close : RaltaVioCommonAction

    data object OpenCabinet : RaltaVioCommonAction

    data object OpenSupport : RaltaVioCommonAction

    data object BuyKufs : RaltaVioCommonAction

    data class OpenAdvert(val advertId: String) : RaltaVioCommonAction
}
