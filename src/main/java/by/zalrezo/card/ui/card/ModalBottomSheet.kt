/*
 * Bottom sheets the card screen can open; ReplenishInfo comes from a link click.
 */
package by.zalrezo.card.ui.card

sealed class ModalBottomSheet {

    data object ReplenishInfo : ModalBottomSheet()
}
