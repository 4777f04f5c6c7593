/*
 * Connects WebView page events to a ChatView. Page start passes through, and page finish reports
 * that loading is done. Link taps become "linkPressed" actions instead of navigation. A load error
 * in the main frame ends loading and, unless the ChatView handles it, shows an error dialog whose
 * confirm button reports back to the same ChatView.
 */
package app.chat.web;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sofit.onlinechatsdk.ChatView;
import com.sofit.onlinechatsdk.R;

public class ChatWebViewClient extends WebViewClient {

    public final Context context;
    public final ChatView chatView;

    public ChatWebViewClient(Context context, ChatView chatView) {
        this.context = context;
        this.chatView = chatView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // onPageLoaded runs before the superclass call and onLoadingFinished after it, so the
        // ChatView gets both notifications in that order for each finished page.
        this.chatView.onPageLoaded();
        super.onPageFinished(view, url);
        this.chatView.onLoadingFinished();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Without a ChatView there is nowhere to send the link, so returning false lets the
        // WebView load the URL itself.
        if (this.chatView == null) {
            return false;
        }

        // Links are passed to the chat as a "linkPressed" action instead of being loaded
        this.chatView.onAction("linkPressed", JsonBuilder
                .create()
                .putValue("link", request.getUrl().toString())
                .toString());

        // Returning true cancels the WebView's own navigation, so the current page stays loaded
        // while the chat decides what to do with the link.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        // Errors in images, scripts and other subresources are ignored; only a failed top-level
        // page ends loading.
        if (!request.isForMainFrame()) {
            return;
        }

        this.chatView.onLoadingFinished();

        if (this.chatView.isErrorHandled()) {
            return;
        }

        showErrorDialog("Loading error: " + error.getDescription().toString());
    }

    public final void showErrorDialog(String errorMessage) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_layout, null);
        TextView textView = view.findViewById(R.id.text_view_message);
        textView.setText(errorMessage);

        final AlertDialog.Builder builder = new AlertDialog
                .Builder(this.context)
                .setView(view);

        builder.setPositiveButton("\u041e\u041a", (dialog, id) -> this.chatView.onErrorDialogConfirmed());

        builder.create().show();
    }
}
