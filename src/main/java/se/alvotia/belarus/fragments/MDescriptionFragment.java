/*
 * Shows the web page named by the "key_description_url" argument in a WebView, with a ViewSwitcher
 * that shows a reload view when offline. initData picks the visible view, installs a WebViewClient
 * and loads the URL with headers from ACBlocketConnection. The client handles links for email,
 * support and a webview=exit query parameter itself, and loads other URLs with the same headers.
 * The loadingFinished and redirect flags, shared by the client's callbacks, keep the progress
 * shown until a chain of redirects ends. The back key walks the WebView history, and that history
 * is saved and restored with the fragment state.
 */
package se.alvotia.belarus.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ViewSwitcher;
import android.widget.ZoomButtonsController;

import butterknife.BindView;

import java.lang.reflect.Method;

import okhttp3.HttpUrl;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.activities.BaseActivity;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.utils.InternetUtils;

public class MDescriptionFragment extends MBaseFragment {
    /**
     * True between loads; cleared when a page starts or when the client loads a link itself.
     */
    private boolean loadingFinished = true;
    /**
     * Set when a new URL is requested before the current load finishes, so the next onPageFinished
     * leaves the progress shown.
     */
    private boolean redirect = false;
    private int mLoadedPages;
    /**
     * Set only by getControlls; while it is non-null, each touch on the page hides the zoom
     * buttons.
     */
    private ZoomButtonsController zoom_controll = null;

    @BindView(R.id.description)
    WebView description;

    @BindView(R.id.reload)
    Button updateButton;

    @BindView(R.id.switcher)
    ViewSwitcher switcher;


    public MDescriptionFragment() {
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_description;
    }

    /**
     * Static method to create the fragment.
     *
     * @param arguments arguments of the fragment
     * @return MDescriptionFragment object
     */
    public static MDescriptionFragment getInstance(final Bundle arguments) {
        MDescriptionFragment fragment = new MDescriptionFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The home button is shown only when hosted in AdditionalActivity.
        if (getActivity() instanceof AdditionalActivity) showHomeButton();
        if (getArguments() != null)
            initData(getArguments().getString("key_description_url"));
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears menu items and the custom action bar view, then uses the title resource from the
        // arguments or an empty title.
        menu.clear();
        ((BaseActivity) getActivity()).getSupportActionBar().setCustomView(null);
        if (getArguments() != null && getArguments().containsKey("key_description_title_id"))
            setTitle(getArguments().getInt("key_description_title_id"));
        else setTitle("");
    }

    private void initData(final String url) {
        // When offline it switches to the reload view and loads nothing; the reload button calls
        // initData again.
        if (!InternetUtils.isOnline()) {
            if (switcher.getCurrentView().getId() == R.id.description) switcher.showNext();
            return;
        }
        // When online it makes sure the WebView is the visible child again.
        if (switcher.getCurrentView().getId() != R.id.description) switcher.showPrevious();
        WebViewClient webViewClient = new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When the fragment is detached or being removed nothing is loaded, but true is
                // still returned, so the WebView does not load the URL itself.
                if (getContext() != null && !isDetached() && !isRemoving()) {
                    if (url.equals(getResources().getString(R.string.zalrezo_email_url))) {

                        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto", getString(R.string.zalrezo_email), null));
                        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.zalrezo_email_title));
                        startActivity(Intent.createChooser(i, getString(R.string.zalrezo_chooser_title)));
                        return true;
                    } else if (!getString(R.string.support_url).isEmpty() && url.endsWith(getResources().getString(R.string.support_url))) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("extra_is_rating", false);
                        startAdditionalActivity(ModuleType.SUPPORT, bundle);
                        return true;
                    } else if(isExitFromWebView(url)) {
                      if(getActivity() instanceof AdditionalActivity) {
                        getActivity().finish();
                        return true;
                      }
                    }
                    // A request made while a page is still loading is marked as a redirect, so the
                    // earlier page's onPageFinished does not hide the progress.
                    if (!loadingFinished) {
                        redirect = true;
                    }
                    loadingFinished = false;
                    description.loadUrl(url, ACBlocketConnection.getWebViewHeaders(url));
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                loadingFinished = false;
                updateUI(ProgressStatus.SHOW);
            }

            @Override
            public void onPageFinished(WebView view, String urlNewString) {
                super.onPageFinished(view, urlNewString);
                // Trace: redirect true leaves loadingFinished false and resets redirect with the
                // progress kept; the next finish, with redirect false, sets loadingFinished and
                // hides it.
                mLoadedPages++;
                if (!redirect) {
                    loadingFinished = true;
                }
                if (loadingFinished && !redirect) {
                    updateUI(ProgressStatus.HIDE);
                } else {
                    redirect = false;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            }
        };
        description.setWebViewClient(webViewClient);

        description.loadUrl(url, ACBlocketConnection.getWebViewHeaders(url));
        sendStatistics();
    }

  /**
   * URLs that HttpUrl cannot parse give false; true only when the webview query parameter equals
   * exactly "exit".
   */
  private boolean isExitFromWebView(final String url) {
    final HttpUrl httpUrl = HttpUrl.parse(url);
    if (httpUrl == null) return false;
    final String webviewParam = httpUrl.queryParameter("webview");
    return webviewParam != null && webviewParam.equals("exit");
  }

    /**
     * On API 11 and later pinch zoom stays on and the on-screen zoom buttons are hidden; below
     * that the controller is fetched through reflection.
     */
    private void disableControls(WebSettings settings) {
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            // Use the API 11+ calls to disable the controls
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
        } else {
            // Use the reflection magic to make it work on earlier APIs
            getControlls();
        }
    }

    /**
     * Any exception during the reflective lookup is printed and leaves zoom_controll unchanged.
     */
    private void getControlls() {
        try {
            Class webview = Class.forName("android.webkit.WebView");
            Method method = webview.getMethod("getZoomButtonsController");
            zoom_controll = (ZoomButtonsController) method.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initComponents(final LayoutInflater inflater, final View rootView) {
        super.initComponents(inflater, rootView);
        // Pull to refresh is turned off here; the page reloads only through the reload button.
        mSwipeRefreshLayout.setEnabled(false);
        WebSettings settings = description.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        disableControls(settings);
    }

    @Override
    protected void initListeners() {
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getArguments() != null) initData(getArguments().getString("key_description_url"));
            }
        });

        description.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                if (zoom_controll != null) zoom_controll.setVisible(false);
                return false;
            }
        });


        description.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled; back goes one page back in the WebView history, and
                // when there is none false is returned so the activity receives the key.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    WebView webView = (WebView) v;

                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (webView.canGoBack()) {
                                webView.goBack();
                                return true;
                            }
                            break;
                    }
                }

                return false;
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView history is stored in the same bundle as the fragment state and restored from
        // it in onViewStateRestored.
        description.saveState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null)
            description.restoreState(savedInstanceState);
    }

    @Override
    protected boolean isHaveProgress() {
        return true;
    }

    private void sendStatistics() {
    }
}
