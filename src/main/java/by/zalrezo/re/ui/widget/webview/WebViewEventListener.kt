package by.zalrezo.re.ui.widget.webview

interface WebViewEventListener {
    fun onWebViewEvent(event: WebViewAppInterface.Event)
}
