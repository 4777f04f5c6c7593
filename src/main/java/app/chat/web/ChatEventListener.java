package app.chat.web;

/**
 *  Declares events when the chat from WebView
 *  informs regarding its open/close state.
 */
public interface ChatEventListener {
    /**
     * Called when the chat reports that it opened.
     */
    void onChatOpened();
    void onChatClosed();
}
