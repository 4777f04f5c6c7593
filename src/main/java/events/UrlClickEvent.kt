/*
 * UiEvent holding a clicked URL; openInChrome is true unless given.
 */
package events

data class UrlClickEvent(val url: String, val openInChrome: Boolean = true) : UiEvent()
