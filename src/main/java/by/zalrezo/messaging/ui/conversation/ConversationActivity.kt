package by.zalrezo.messaging.ui.conversation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.conversation.data.entity.InitializeConversationData
import app.theme.tokens.ZalrezoTheme
import kotlinx.coroutines.flow.MutableStateFlow
import app.analytics9.attachAnalytics
import views.bindView
import chat.ConversationInfo

internal class ConversationActivity : BaseActivity() {

    /**
     * Set only by newIntentFromData and newIntentWithMessage, so it is null for intents built with
     * newIntent.
     */
    private val conversationData: InitializeConversationData? by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getParcelable<InitializeConversationData>(CONVERSATION_DATA)
    }

    /**
     * Both ids are null for intents built from ConversationInfo; conversationId may also be null
     * when passed as null to newIntent.
     */
    private val conversationId: String? by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.getString(KEY_CONVERSATION_ID) }
    private val localConversationId: String? by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.getString(KEY_LOCAL_CONVERSATION_ID) }

    private val markAsUnreadLoader by bindView<ComposeView>(R.id.markAsUnreadLoader)
    var markedAsUnread: Boolean = false
        set(value) {
            markedAsUnreadState.value = value
            field = value
        }
    private val markedAsUnreadState = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, so its views exist while BaseActivity's
        // onCreate runs.
        setContentView(R.layout.mes_conversation_activity)
        super.onCreate(savedInstanceState)
        setupScreenContainer(this, R.id.mes_conversation_screen_container, true)
        setUpMarkAsUnreadLoader()
        // On recreation the fragment manager restores the fragment, so it is added only on first
        // creation to avoid a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(
                    R.id.container,
                    ConversationFragment.newInstance(conversationId, conversationData, localConversationId)
                        .attachAnalytics(intent)
                )
            }.commit()
        }
    }

    private fun setUpMarkAsUnreadLoader() {
        markAsUnreadLoader.apply {
            // The composition is kept until the view tree's lifecycle is destroyed rather than
            // disposed on detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val isMarkedAsUnread by markedAsUnreadState.collectAsState()
                ZalrezoTheme {
                    MarkAsUnreadContent(isVisible = isMarkedAsUnread)
                }
            }
        }
    }

    companion object {

        private const val CONVERSATION_DATA = "CONVERSATION_DATA"
        private const val KEY_CONVERSATION_ID = "conversation_id"
        private const val KEY_LOCAL_CONVERSATION_ID = "LOCAL_CONVERSATION_ID"

        fun newIntent(ctx: Context, conversationId: String?, localConversationId: String? = null): Intent {
            return Intent(ctx, ConversationActivity::class.java).apply {
                putExtra(KEY_CONVERSATION_ID, conversationId)
                putExtra(KEY_LOCAL_CONVERSATION_ID, localConversationId)
            }
        }

        fun newIntentFromData(ctx: Context, conversationData: ConversationInfo): Intent {
            return Intent(ctx, ConversationActivity::class.java).apply {
                putExtra(CONVERSATION_DATA, InitializeConversationData(conversationData))
            }
        }

        /**
         * The message and template flag travel inside InitializeConversationData, not as separate
         * extras.
         */
        fun newIntentWithMessage(
            ctx: Context,
            conversationData: ConversationInfo,
            message: String,
            isMessageTemplate: Boolean,
        ): Intent {
            return Intent(ctx, ConversationActivity::class.java).apply {
                putExtra(CONVERSATION_DATA, InitializeConversationData(conversationData, message, isMessageTemplate))
            }
        }
    }
}
