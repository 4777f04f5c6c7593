package app.chat.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * External handler for WebChromeClient#onShowFileChooser
 * callback. When set, it is called instead of the default
 * behaviour of starting a GET_CONTENT intent, so the file
 * choosing can be implemented with own GUI or own Uri
 * can be passed as the file chosen by user.
 */
public interface FileChooserHandler {
    /**
     * The callback should be invoked, with null to cancel, or WebView will not offer a chooser
     * again.
     */
    void openFileChooser(WebView webView, ValueCallback<Uri[]> callback,
                         WebChromeClient.FileChooserParams fileChooserParams);
}
