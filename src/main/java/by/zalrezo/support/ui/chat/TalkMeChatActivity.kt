/*
 * Hosts a support chat screen: it inflates a layout holding a ChatView, then collects
 * TalkMeChatViewModel state while started and passes the client id and optional client info JSON
 * to that view.
 */
package by.zalrezo.support.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.support.R
import com.sofit.onlinechatsdk.ChatView
import app.di4.activityDependencies
import by.zalrezo.support.di.SupportFeature as SupportComponent
import by.zalrezo.support.di.SupportFeatureDependencies
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TalkMeChatActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context) = Intent(context, TalkMeChatActivity::class.java)
    }

    /**
     * Lateinit, so it must be assigned before viewModel is first read, or the viewModels delegate
     * throws.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    val viewModel by viewModels<TalkMeChatViewModel> {
        viewModelProvider
    }

    /**
     * Nullable because it is looked up only in onCreate; showClientInfo does nothing while it is
     * null.
     */
    private var chatView: ChatView? = null

    override fun injectDependencies() {
        super.injectDependencies()
        // The cast throws if activityDependencies holds no SupportFeatureDependencies entry or one
        // of another type.
        SupportComponent
            .builder()
            .dependencies(activityDependencies()[SupportFeatureDependencies::class.java] as SupportFeatureDependencies)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.support_activity_talkme_chat)
        setupScreenContainer(this, R.id.support_talkme_container, true)
        chatView = findViewById(R.id.support_talkme_chat_view)
        observeState()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun observeState() {
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and relaunched on each return to it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null or empty clientId, which the view model yields for an account without an
                // id, leaves the chat view untouched.
                viewModel.state.collectLatest { state ->
                    // Show chat when client info is ready (from ViewModel)
                    state.clientId?.let { clientId ->
                        if (clientId.isNotEmpty()) {
                            showClientInfo(clientId, state.clientInfo)
                        }
                    }
                }
            }
        }
    }

    private fun showClientInfo(clientId: String, clientInfoJson: String?) {
        // Calls y with the id, then g only when JSON is present, then s in every case.
        chatView?.let { chatView ->
            chatView.y(clientId)
            clientInfoJson?.let { json ->
                chatView.g(json)
            }
            chatView.s()
        }
    }
}
