/*
 * Assigns the given challenge store to the fragment's zalrezoSession field.
 */
package pelmeto;

import by.zalrezo.re.ui.widget.webview.WebViewFragment;

import challenge.ChallengeStore;

public final class WebViewInjector {
    public static void setListener(WebViewFragment target, ChallengeStore store) {
        target.zalrezoSession = store;
    }
}
