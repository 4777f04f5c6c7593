/*
 * Immutable pair of two text values, cards and cardsTime, with no behaviour.
 */
package by.zalrezo.feature.vas.limits.ui.data

class InstallmentDialogInfo(val cards: String, val cardsTime: String)
