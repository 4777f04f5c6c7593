package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.fromHtml

/**
 * Parses the HTML markup of a string resource (bold, links, line breaks) into an AnnotatedString.
 * A tap on any link calls [onClick] with the tapped link instead of opening it, so the screen
 * decides what a link does.
 */
fun String.fromHtmlToAnnotatedStringWithClick(onClick: (LinkAnnotation) -> Unit): AnnotatedString =
    AnnotatedString.fromHtml(
        htmlString = this,
        linkInteractionListener = { link -> onClick(link) }
    )
