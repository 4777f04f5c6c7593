/*
 * Loads the link stored under the "key_link" argument into a WebView with caching and JavaScript
 * off, and watches each navigation for two result URLs, each built from
 * BackendParams.getMOB_HTTPS_URL() plus a string resource. The success URL opens the login module
 * in DeepLinkActivity, and the error URL shows a dialog whose callbacks move on to the ads list or
 * to a module resolved from an app link. A ViewSwitcher shows the R.id.kufario view while offline
 * and is switched back before each load, and a refresh gesture reruns the same load.
 */
package se.alvotia.belarus.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import by.zalrezo.re.core.backend.BackendParams;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.DeepLinkActivity;
import se.alvotia.belarus.activities.MainActivity;
import se.alvotia.belarus.component.progress.SwipyRefreshLayoutDirection;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.utils.Controller;

/**
 * Opens an account activation link in a web view and reacts to the activation result pages.
 */
public class MActivateAccountLinkFragment extends MBaseFragment {

    public static MActivateAccountLinkFragment getInstance(final Bundle bundle) {
        final MActivateAccountLinkFragment mFragment = new MActivateAccountLinkFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.view_switcher)
    ViewSwitcher mViewSwitcher;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments nothing is loaded; the "key_link" value is cast to String, so any
        // other type stored under that key throws ClassCastException.
        if (getArguments() != null) {
            initData((String) getArguments().get("key_link"));
        }
    }

    @Override
    protected void initComponents(final LayoutInflater inflater, final View view) {

        super.initComponents(inflater, view);
        mWebView.clearCache(true);
        Controller.dissableAndClearCookies(mWebView);
        final WebSettings mSettings = mWebView.getSettings();

        mSettings.setDefaultTextEncodingName("utf-8");
        // With JavaScript off, LOAD_NO_CACHE and the cache cleared above, the activation page is
        // fetched from the network instead of from a stored copy.
        mSettings.setJavaScriptEnabled(false);
        mSettings.setAppCacheEnabled(false);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private void initData(final String uriString) {
        if (checkInternetConnection()) {
            // When the offline view is showing, showPrevious flips back to the other child so the
            // page being loaded is visible.
            if (mViewSwitcher.getCurrentView().getId() == R.id.kufario) {
                mViewSwitcher.showPrevious();
            }
            updateProgress(ProgressStatus.SHOW);

            final WebViewClient mWebViewClient = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                    // Navigations are ignored once the activity is gone or finishing, because
                    // getResources and startActivity need the fragment to be attached.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        // The match is exact string equality, so a result URL with extra query
                        // parameters or a trailing slash falls through and just loads as a normal
                        // page.
                        if (url.equals(BackendParams.getMOB_HTTPS_URL() + getResources().getString(
                            R.string.account_activate_ok_url))) {
                            updateProgress(ProgressStatus.HIDE);
                            final Bundle mBundle = new Bundle();
                            mBundle.putInt("key_login_type", 1);
                            startActivity(ModuleType.LOGIN, mBundle, DeepLinkActivity.class);
                        } else if (url.equals(BackendParams.getMOB_HTTPS_URL() + getResources().getString(
                            R.string.account_activate_error_url))) {
                            updateProgress(ProgressStatus.HIDE);
                            showSupportDialog();
                        }
                    }
                    // Returning false lets the WebView load every URL itself, including the two
                    // result pages after they are handled.
                    return false;
                }
            };
            mWebView.setWebViewClient(mWebViewClient);
            mWebView.loadUrl(uriString, ACBlocketConnection.getWebViewHeaders(uriString));
        } else if (mViewSwitcher.getCurrentView().getId() != R.id.kufario) {
            mViewSwitcher.showNext();
        }
    }

    /**
     * The first callback opens the ads list and finishes the activity; the second maps a String
     * result through Controller.getModuleTypeByAppLink and finishes only when a module type is
     * found, so a null result or an unknown link leaves the screen as it is.
     */
    private void showSupportDialog() {
        showDialog(new DataForShowDialog(R.string.fa_info, getString(R.string.dialog_title_attention),
            getString(R.string.info_text_activate_account_error)), false, new SCallback() {
            @Override
            public void run(final Object res) {
                startActivity(ModuleType.ADS_LIST, MainActivity.class);
                getActivity().finish();
            }
        }, new SCallback() {
            @Override
            public void run(final Object res) {
                if (res != null) {
                    final ModuleType mType = Controller.getModuleTypeByAppLink((String) res);
                    if (mType != null) {
                        startActivity(mType, MainActivity.class);
                        getActivity().finish();
                    }
                }
            }
        });
    }

    @Override
    protected boolean canViewScroll(final SwipyRefreshLayoutDirection direction) {

        if (direction.equals(SwipyRefreshLayoutDirection.BOTTOM)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void refreshData(final SwipyRefreshLayoutDirection direction) {
        super.refreshData(direction);

        if (getArguments() != null) {
            // Progress is hidden first, and initData shows it again only when a connection is
            // available.
            updateProgress(ProgressStatus.HIDE);
            initData((String) getArguments().get("key_link"));
        }
    }

    @Override
    protected boolean isHaveProgress() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_deep_link;
    }
}
