package app.chat.web;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class provides an interface for
 * JavaScript, enabling it to send specified
 * actions to Android WebView.
 */
public class JsBridge {
    @Nullable
    public ActionListener listener;

    public JsBridge(@NonNull ActionListener listener) {
        this.listener = listener;
    }

    /**
     * WebView calls this on a background thread, so a listener that touches views must switch to
     * the UI thread.
     */
    @JavascriptInterface
    public void action(String name, String data) {
        if (listener != null) {
            listener.onAction(name, data);
        }
    }
}
