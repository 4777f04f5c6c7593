/*
 * Writes a supplied ViewModelProvider.Factory into the viewModelProvider field of an
 * MsiWebViewActivity. That field holds nothing until this method runs.
 */
package by.zalrezo.card.webview;

import androidx.lifecycle.ViewModelProvider;

public final class MsiWebViewActivityMembersInjector {
  public static void injectFactory(MsiWebViewActivity instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelProvider = factory;
  }
}
