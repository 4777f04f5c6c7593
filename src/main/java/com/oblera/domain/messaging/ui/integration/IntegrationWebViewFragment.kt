/*
 * Shows an integration's flow page in a WebView inside a dialog and hands navigation and closing
 * decisions to an IntegrationWebViewPresenter. create stores the name, display name, flow URL and
 * callback URL as arguments, onCreate reads them back and builds the presenter, onCreateView
 * inflates and configures the web view, and onStart sizes and positions the dialog window. The
 * presenter then loads pages through the Ui load methods. Closing with the button and cancelling
 * the dialog both report to the presenter, and the web view's history goes into the instance state
 * bundle.
 */
package com.oblera.domain.messaging.ui.integration

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.VisibleForTesting

import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.base.BaseSupportV4DialogFragment
import com.oblera.baseui.error.UiError
import com.oblera.domain.messaging.ui.conversation.views.IntegrationWebView
import com.oblera.domain.messaging.ui.utils.getDeviceHeightPercentageInPixels
import com.oblera.domain.messaging.ui.utils.getDeviceWidthPercentageInPixels
import com.oblera.domain.messaging.ui.utils.isTablet

class IntegrationWebViewFragment : BaseSupportV4DialogFragment(), IntegrationWebViewPresenter.Ui {

    private lateinit var integrationWebView: WebView

    private lateinit var integrationWebViewPresenter: IntegrationWebViewPresenter

    //////////////////////////////////////////////////////////////////////////
    // Data fields
    //////////////////////////////////////////////////////////////////////////

    private var integrationDisplayName: String? = null
    /**
     * Given to both the presenter and the web view client, so both work from the same callback
     * URL.
     */
    private var integrationCallback: String? = null

    companion object {
        val TAG: String = IntegrationWebViewFragment::class.java.name

        fun create(integrationName: String, integrationFlowUrl: String, integrationCallback: String, integrationDisplayName: String): IntegrationWebViewFragment =
                IntegrationWebViewFragment().also {
                    // Only the Intent's extras bundle is kept; the Intent serves as a builder for
                    // the argument keys.
                    it.arguments = generateIntegrationIntent(integrationName, integrationFlowUrl, integrationCallback, integrationDisplayName).extras
                }

        @Suppress("SameParameterValue")
        @VisibleForTesting
        fun generateIntegrationIntent(integrationName: String, integrationFlowUrl: String, integrationCallback: String, integrationDisplayName: String): Intent = Intent().apply {
                // These keys must match the ones read in onCreate; a missing or misspelled key
                // reads back as null there.
                putExtra("INTEGRATION_NAME", integrationName)
                putExtra("INTEGRATION_DISPLAY_NAME", integrationDisplayName)
                putExtra("INTEGRATION_FLOW_URL", integrationFlowUrl)
                putExtra("INTEGRATION_CALLBACK_URL", integrationCallback)
        }
    }

    //////////////////////////////////////////////////////////////////////////
    // Fragment Related Methods
    //////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments both fields stay null, and the presenter receives null name, flow URL
        // and callback.
        arguments?.also {
            integrationDisplayName = it.getString("INTEGRATION_DISPLAY_NAME")
            integrationCallback = it.getString("INTEGRATION_CALLBACK_URL")
        }
        integrationWebViewPresenter = MessagingUI.objectLocator.provideIntegrationWebViewPresenter(
                this,
                arguments?.getString("INTEGRATION_NAME"),
                arguments?.getString("INTEGRATION_FLOW_URL"),
                integrationCallback).also { this.addPresenter(it) }
    }

    override fun onStart() {
        super.onStart()
        // The window attributes and size are set in onStart, after the dialog and its window
        // exist.
        dialog?.window?.also { dialogWindow ->
            dialogWindow.attributes.windowAnimations = R.style.IntegrationWebViewAnimation
            // On tablets the dialog is centred and sized from percentage resources of device
            // height and width. The size is applied only when both pixel values are non-null,
            // otherwise the window keeps its default layout.
            if (context.isTablet()) {
                dialogWindow.setGravity(Gravity.CENTER)
                activity?.also { activity ->
                    val height = activity.getDeviceHeightPercentageInPixels(activity.resources.getInteger(R.integer.mc_conversation_integration_web_view_height_percentage))
                    val width = activity.getDeviceWidthPercentageInPixels(activity.resources.getInteger(R.integer.mc_conversation_integration_web_view_width_percentage))
                    if (height != null && width != null) {
                        dialogWindow.setLayout(width, height)
                    }
                }
            } else {
                // On phones the dialog sits at the bottom, spans the full width, and takes its
                // height from the height percentage resource when that resolves.
                dialogWindow.setGravity(Gravity.BOTTOM)
                activity?.also { activity -> activity.getDeviceHeightPercentageInPixels(activity.resources.getInteger(R.integer.mc_conversation_integration_web_view_height_percentage))?.also { height -> dialog?.window?.setLayout(LayoutParams.MATCH_PARENT, height) } }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.mc_conversation_integration_fragment, container, false)

        dialog?.window?.also { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature has to come before the dialog's content is set, which is why it runs
            // here and not in onStart.
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }

        // This sets the lateinit integrationWebView, which the load methods and the save and
        // restore state methods all need.
        initWebView(rootView)

        return rootView
    }

    //////////////////////////////////////////////////////////////////////////
    // Business Logic
    //////////////////////////////////////////////////////////////////////////

    @VisibleForTesting
    fun initWebView(rootView: View) {
        @Suppress("INACCESSIBLE_TYPE")
        integrationWebView = rootView.findViewById<WebView>(R.id.mc_web_view_integration)
        val progressBar = rootView.findViewById<ProgressBar>(R.id.mc_progress_integration)
        val displayName = rootView.findViewById<TextView>(R.id.mc_text_view_integration_display_name)
        val closeButton = rootView.findViewById<ImageView>(R.id.mc_image_view_integration_close)
        displayName.text = integrationDisplayName
        // The close button reports to onViewClosed, the same call that onCancel makes.
        closeButton.setOnClickListener { integrationWebViewPresenter.onViewClosed() }

        integrationWebView.isVerticalScrollBarEnabled = false
        integrationWebView.isHorizontalScrollBarEnabled = false
        integrationWebView.settings.javaScriptEnabled = true
        @Suppress("INACCESSIBLE_TYPE")
        integrationWebView.webViewClient = IntegrationWebView(this, progressBar, integrationCallback)

        // With multiple-window support on, requests from a page to open a new window go to
        // onCreateWindow below rather than being handled in place.
        integrationWebView.settings.setSupportMultipleWindows(true)
        integrationWebView.setWebChromeClient(object : WebChromeClient() {

            // Opens the link under the last touch in an external activity. When the hit test has
            // no URL, nothing opens. Returning false means no new WebView window is created.
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                view?.hitTestResult?.extra?.let { url ->
                    view.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
                return false
            }
        })
    }

    //////////////////////////////////////////////////////////////////////////
    // WebViewUi
    //////////////////////////////////////////////////////////////////////////

    override fun loadWebViewWithAdditionalHeaders(url: String, additionalHttpHeaders: Map<String, String>) {
        // Used when the presenter needs extra HTTP headers sent with the request; loadWebView
        // below loads the URL without them.
        integrationWebView.loadUrl(url, additionalHttpHeaders)
    }

    /**
     * The qualified super call picks the base fragment's implementation for the Ui interface
     * method.
     */
    override fun showGenericError(uiError: UiError) = super<BaseSupportV4DialogFragment>.showGenericError(uiError)

    override fun loadWebView(url: String) {
        integrationWebView.loadUrl(url)
    }

    /**
     * A back press or an outside touch that cancels the dialog is reported like the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        integrationWebViewPresenter.onViewClosed()
    }

    @VisibleForTesting
    fun onClosedClicked() {
        // Unlike the close button's listener, this reports onCloseClicked rather than
        // onViewClosed.
        integrationWebViewPresenter.onCloseClicked()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // The web view writes its history into the same bundle, and onViewStateRestored reads it
        // back.
        integrationWebView.saveState(savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // By now onCreateView has run, so integrationWebView is set.
        integrationWebView.restoreState(savedInstanceState)
    }
}
