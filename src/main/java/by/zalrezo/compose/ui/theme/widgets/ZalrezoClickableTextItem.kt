/*
 * Holds one text segment, an optional click handler and a flag marking it as HTML-annotated.
 */
package by.zalrezo.compose.ui.theme.widgets

data class ZalrezoClickableTextItem(
    val text: String,
    val onTextClicked: (() -> Unit)? = null,
    val htmlAnnotated: Boolean = false
)
