package com.oblera.domain.messaging.ui.actions;

import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * Appends the integration callback url to the url loaded in the integration web view.
 */
public class GenerateIntegrationWebViewUrl {

  /**
   * Query parameter name under which the callback url is appended.
   */
  static private final String INTEGRATION_CALLBACK_KEY = "mc_callback_url";

  /**
   * Static method to instantiate a new one.
   *
   * @return a new instance.
   */
  static public GenerateIntegrationWebViewUrl create() {
    return new GenerateIntegrationWebViewUrl();
  }

  /**
   * Add an extra uri query parameter with callbackUrl's value to url's value.
   *
   * @param url         to load the webview.
   * @param callbackUrl added as extra uri query parameter.
   * @return the url added the extra uri query parameter.
   */
  public String execute(@NonNull final String url, @NonNull final String callbackUrl) {
    // appendQueryParameter encodes callbackUrl and keeps any query parameters already in url, e.g.
    // "a?x=1" becomes "a?x=1&mc_callback_url=...".
    final Uri.Builder uriBuilder = Uri.parse(url)
            .buildUpon()
            .appendQueryParameter(INTEGRATION_CALLBACK_KEY, callbackUrl);
    return uriBuilder.build().toString();
  }
}
