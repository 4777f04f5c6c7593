/*
 * Disclaimer whose body is a list of styled text pieces; static text is null.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

internal open class AnnotatedDisclaimer(
    title: Int?,
    style: Disclaimer.Style,
    val annotatedItems: List<AnnotatedText>,
) : Disclaimer(title, static = null, style)
