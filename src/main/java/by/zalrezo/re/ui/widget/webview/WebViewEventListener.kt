/*
 * Declares a single callback through which implementers receive WebViewAppInterface.Event values.
 */
package by.zalrezo.re.ui.widget.webview

interface WebViewEventListener {
    fun onWebViewEvent(event: WebViewAppInterface.Event)
}
