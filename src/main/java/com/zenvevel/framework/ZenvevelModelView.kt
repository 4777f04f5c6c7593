/*
 * Shows a model inside a full-size ModelWebView held in this FrameLayout. loadModel builds the
 * embed URL from the model's embed string and viewer params on the IO dispatcher. If the session
 * user is already initialized by network, it loads at once. Otherwise it launches fetchUser with
 * wrappers around the load and error functions. Every WebView call is posted to the main looper
 * because the coroutines run on background dispatchers. Load listeners are stored directly on the
 * web view.
 */
package com.zenvevel.framework

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import app.zenvevel.ViewerConfig
import app.zenvevel.state.ZenvevelManager
import app.zenvevel.view.ModelWebView
import com.zenvevel.obfuscated.adapter.ThrowableForwarder
import com.zenvevel.obfuscated.adapter.UserUpdateHandler
import com.zenvevel.obfuscated.embed.createEmbedUrl
import com.zenvevel.obfuscated.fetch.fetchUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZenvevelModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {
    private val webView = ModelWebView(context)

    init {
        webView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(webView)
    }

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the scope or its sibling
     * coroutines.
     */
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The uploads session is read once at construction and reused for every loadModel call.
     */
    private val session = ZenvevelManager.getUploads()
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    fun loadModel(model: ZenvevelModel, modelViewParams: ViewerConfig) {
        scope.launch {
            val url = withContext(Dispatchers.IO) {
                createEmbedUrl(model._embed, modelViewParams.params)
            }

            // For marketplace users this adds a referer header built from the username read when
            // the post runs. For example, username u1 gives "marketplace-u1".
            val runUrlLoad = fun(isMarketPlace: Boolean) {
                mainHandler.post {
                    if (isMarketPlace) {
                        webView.loadUrl(
                            url,
                            mapOf("x-zenvevel-referer" to "marketplace-${session.user.username}")
                        )
                    } else {
                        webView.loadUrl(url)
                    }
                }
            }

            // Prints the stack trace, then posts a replacement load to the web view on the main
            // thread.
            val loadError = fun(e: Throwable) {
                e.printStackTrace()
                mainHandler.post {
                    webView.loadUrl("")
                }
            }

            // The user is read once, so the initialization check and the marketplace flag come
            // from the same object.
            val userSnapshot = session.user

            if (userSnapshot.isInitializedByNetwork) {
                runUrlLoad(userSnapshot.isMarketPlace)
            } else {
                // On this path the view does not load the URL itself; runUrlLoad and loadError are
                // only handed to the wrappers passed to fetchUser.
                val forwarder = UserUpdateHandler(session, runUrlLoad)
                val throwableForwarder = ThrowableForwarder(loadError)

                with(session.api) {
                    // The fetch runs as a separate child of the same scope, so the outer coroutine
                    // finishes without waiting for it.
                    scope.launch {
                        fetchUser(this@with, userSnapshot.username, forwarder, throwableForwarder)
                    }
                }
            }
        }
    }

    fun setOnModelLoadListener(onModelLoadListener: ModelLoadListener?) {
        // Passing null clears the callback; otherwise the listener's onModelLoad is stored as a
        // bound function reference.
        webView.onModelLoad = onModelLoadListener?.let { it::onModelLoad }
    }

    fun setOnModelLoadListener(onModelLoad: () -> Unit) {
        webView.onModelLoad = onModelLoad
    }

    interface ModelLoadListener {
        fun onModelLoad()
    }

    companion object
}
