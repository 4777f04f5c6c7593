/*
 * Steers navigation inside an integration WebView. A load of the configured callback URL is
 * intercepted: it closes the hosting fragment and runs the registered integration listeners. Any
 * other URL loads normally. The WebView is hidden when such a load starts and shown again once a
 * page finishes, at which point the progress bar is hidden.
 */
package com.oblera.domain.messaging.ui.conversation.views;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.oblera.domain.messaging.ui.MessagingUI;
import com.oblera.domain.messaging.ui.actions.IntegrationListenerManager;
import com.oblera.domain.messaging.ui.integration.IntegrationWebViewFragment;
import com.oblera.domain.messaging.utils.ObjectsUtilsKt;

public class IntegrationWebView extends WebViewClient {

    private final IntegrationWebViewFragment integrationWebViewFragment;
    private final ProgressBar progressBar;
    private final String integrationCallbackUrl;
    private IntegrationListenerManager integrationListenerManager;

    public IntegrationWebView(IntegrationWebViewFragment integrationWebViewFragment,
                              ProgressBar progressBar,
                              String integrationCallbackUrl) {
        this.integrationWebViewFragment = integrationWebViewFragment;
        this.progressBar = progressBar;
        this.integrationCallbackUrl = integrationCallbackUrl;

        // The listener manager is taken from the shared MessagingUI object locator when the client
        // is built.
        this.integrationListenerManager = MessagingUI.INSTANCE.getObjectLocator().provideIntegrationListenerManager();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only an exact match ends the flow; returning true keeps the WebView from loading the
        // callback URL itself.
        if(ObjectsUtilsKt.areEquals(url, integrationCallbackUrl)){
            integrationWebViewFragment.onClosedClicked();
            integrationListenerManager.execute();
            return true;
        }

        // Hidden until the next page has finished loading
        view.setVisibility(View.GONE);
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }
}
