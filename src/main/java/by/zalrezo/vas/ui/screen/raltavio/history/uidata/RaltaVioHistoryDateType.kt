/*
 * Lists the two date kinds, start and end, for RaltaVio history screens.
 */
package by.zalrezo.vas.ui.screen.raltavio.history.uidata

enum class RaltaVioHistoryDateType {
    START, END;
}
