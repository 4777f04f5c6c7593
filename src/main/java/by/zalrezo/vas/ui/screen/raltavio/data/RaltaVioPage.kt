/*
 * Names the two pages of the RaltaVio screen: switcher and history.
 */
package by.zalrezo.vas.ui.screen.raltavio.data

public enum class RaltaVioPage {
    SWITCHER, HISTORY
}
