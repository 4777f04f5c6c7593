/*
 * Holds whether a card has been issued, as a single flag.
 */
package app.card

data class CheckCard(
    val cardIssued: Boolean,
)
