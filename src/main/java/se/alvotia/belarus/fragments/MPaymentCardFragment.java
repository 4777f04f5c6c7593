/*
 * Shows the card payment page in a WebView, and closes the hosting activity with RESULT_OK once
 * the page navigates to a URL whose webview query parameter is exactly exit. initComponents sets
 * up the WebView and installs a client that reloads each followed link itself with the headers
 * from ACBlocketConnection.getWebViewHeaders and shows progress from each page start to its
 * finish. It then loads the URL that getPaymentUrl builds from the arguments. Back presses walk
 * the WebView history before falling through to the base handling.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import by.zalrezo.re.core.backend.BackendParams;
import se.alvotia.belarus.R;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.models.enums.PaymentType;
import se.alvotia.belarus.models.other.DataForDeleteOrEdit;
import se.alvotia.belarus.utils.PreferencesUtils;

/**
 * Card payment (ModuleType.PAYMENT_CARD, opened by MPaymentFragment with "pr", the ad's
 * "key_data_for_delete_or_edit" and, for a wallet refill, "amount"): the legacy API's card payment
 * page (ACBlocketConnection.API_PAYMENT_BY_CARD) in a WebView, with the same parameters the ERIP
 * payment sends (MVeltaLioFragment) and the web view headers. The page ends the payment by opening
 * a link with webview=exit (as MDescriptionFragment's pages do): the screen then closes with RESULT_OK.
 */
public class MPaymentCardFragment extends MBaseFragment {

    /**
     * Dereferenced straight after super.initComponents, so it has to be non-null by the time that
     * call returns.
     */
    WebView mWebView;

    public static MPaymentCardFragment getInstance(Bundle data) {
        MPaymentCardFragment fragment = new MPaymentCardFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_payment_card;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initComponents(LayoutInflater inflater, View view) {
        super.initComponents(inflater, view);
        // Both settings are applied before the first loadUrl below, so the initial page already
        // runs with them.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the exact value exit closes the screen: ...?webview=exit finishes, while
                // webview=EXIT or a URL without that parameter goes on to load.
                if ("exit".equals(Uri.parse(url).getQueryParameter("webview"))) {
                    Activity activity = getActivity();
                    // A detached fragment has no activity; the exit link is then swallowed and
                    // nothing closes.
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                    return true;
                }
                // Loading by hand and returning true, instead of returning false, makes each
                // followed link carry the headers computed for its own URL.
                view.loadUrl(url, ACBlocketConnection.getWebViewHeaders(url));
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                updateUI(ProgressStatus.SHOW);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                updateUI(ProgressStatus.HIDE);
            }
        });
        if (checkInternetConnection()) {
            String url = getPaymentUrl();
            mWebView.loadUrl(url, ACBlocketConnection.getWebViewHeaders(url));
        }
    }

    /** The card payment page with the payment's parameters (see MVeltaLioFragment.getAllParams). */
    private String getPaymentUrl() {
        Uri.Builder builder = Uri.parse(BackendParams.getBASE_HTTPS_URL() + ACBlocketConnection.API_PAYMENT_BY_CARD).buildUpon();
        Bundle args = getArguments();
        if (args != null) {
            String pr = args.getString("pr");
            DataForDeleteOrEdit data = args.getParcelable("key_data_for_delete_or_edit");
            // The ad branch needs both a pr other than the refill value and the ad data. For
            // example, ad data with adListID 42 gives ?ad_id=42&pr=..., while a missing pr or
            // missing data falls to the account branch.
            if (pr != null && !pr.equals(PaymentType.WALLET_REFILL.toString()) && data != null) {
                builder.appendQueryParameter("ad_id", String.valueOf(data.getAdListID()));
            } else {
                builder.appendQueryParameter("account_token", PreferencesUtils.getSessionID());
                // args.get returns the value as it was stored, whatever its type, and
                // String.valueOf prints it unchanged, so 12.5 becomes amount=12.5.
                Object amount = args.get("amount");
                if (amount != null) builder.appendQueryParameter("amount", String.valueOf(amount));
            }
            // pr is appended last in both branches; without arguments the bare base URL is
            // returned.
            if (pr != null) builder.appendQueryParameter("pr", pr);
        }
        return builder.build().toString();
    }

    @Override
    public boolean onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onBackPressed();
    }
}
