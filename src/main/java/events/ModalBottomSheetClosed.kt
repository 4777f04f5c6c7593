/*
 * UiEvent singleton with no payload; being a data object gives it equality and a readable
 * toString.
 */
package events

data object ModalBottomSheetClosed : UiEvent()
