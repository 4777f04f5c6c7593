/*
 * Hosts a chat screen inside a ViewAnimator that switches between progress, error and fragment
 * container children. When the intent carries CreateConversationData, ConversationViewModel is
 * started with it and an optional first message. Its view states then pick the child shown, hand
 * over to ConversationFragment or finish the activity. Without that data the fragment is shown at
 * once with the intent extras. The companion builds the intents, and dependencies arrive through a
 * Dagger component.
 */
package by.zalrezo.mc.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.ViewAnimator
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import binding.ViewBinding
import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData
import com.fenlelia.messaging.core.conversation.data.model.CreateConversationData
import com.fenlelia.messaging.core.conversation.data.model.CreateConversationUserData
import di.DaggerMcComponent
import di.McFeatureDependencies
import event.Event
import fragment.ConversationFragment
import injection.ComponentHolder
import javax.inject.Inject
import model.AdData
import tracking.TrackBody
import ui.R
import viewmodel.ConversationViewModel
import viewmodel.ConversationViewModel.ViewState

class ZalrezoConversationActivity : BaseActivity() {
    private val animator: ViewAnimator by ViewBinding.bindView<ViewAnimator>(this, R.id.animator)
    private val retry: View by ViewBinding.bindView<View>(this, R.id.retry)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var tracker: TrackBody
    private lateinit var viewModel: ConversationViewModel

    private val message: String? by lazy { intent.getStringExtra(MESSAGE) }
    /**
     * This is null both when the extra is absent and when it holds another Parcelable type. Either
     * case takes the direct fragment path in initViewModel.
     */
    private val conversationData: CreateConversationData? by lazy {
        intent.getParcelableExtra<Parcelable>(CREATE_CONVERSATION_DATA) as? CreateConversationData
    }

    companion object {
        private const val MESSAGE = "MESSAGE"
        private const val CONVERSATION_ID = "CONVERSATION_ID"
        private const val CREATE_CONVERSATION_DATA = "CREATE_CONVERSATION_DATA"
        private const val CONVERSATION_EXTRA_TRACKING_DATA = "CONVERSATION_EXTRA_TRACKING_DATA"

        fun createIntent(context: Context) = Intent(context, ZalrezoConversationActivity::class.java)

        fun createIntentWithConversationId(
            context: Context,
            conversationId: String,
        ) = Intent(
            context,
            ZalrezoConversationActivity::class.java,
        ).apply { putExtra(CONVERSATION_ID, conversationId) }

        /**
         * Builds creation data of type ad, with the sender name falling back to the mc_no_name
         * string. The tracking map gets only the fields that are set. Example: categoryId 12, no
         * subcategory and mainPrice 50 give category to 12 and mainPrice to 50.
         */
        fun createIntentFromAd(
            context: Context,
            data: AdData,
        ): Intent {
            val adId = data.adId
            val adSubject = data.adSubject
            val adBody = data.adBody
            val senderName = data.senderName ?: context.getString(R.string.mc_no_name)
            val senderEmail = data.senderEmail
            val sender = CreateConversationUserData(senderName, senderEmail, true)
            val recipientName = data.recipientName
            val recipientEmail = data.recipientEmail
            val recipient = CreateConversationUserData(recipientName, recipientEmail, true)
            val createConversationData =
                CreateConversationData(
                    adId,
                    "ad",
                    adSubject,
                    adBody,
                    sender,
                    recipient,
                )

            val m = mutableMapOf<String, String>()
            data.categoryId?.let { m["category"] = it.toString() }
            data.subcategoryId?.let { m["subcategory"] = it.toString() }
            data.mainPrice?.let { m["mainPrice"] = it }

            return Intent(
                context,
                ZalrezoConversationActivity::class.java,
            ).apply {
                putExtra(CREATE_CONVERSATION_DATA, createConversationData)
                putExtra(CONVERSATION_EXTRA_TRACKING_DATA, ExtraTrackingData(m))
            }
        }

        /**
         * The MESSAGE extra reaches the view model's start call along with the creation data.
         */
        fun createIntentFromAdWithMessage(
            context: Context,
            data: AdData,
            message: String,
        ) = createIntentFromAd(context, data).apply { putExtra(MESSAGE, message) }
    }

    /**
     * Looks up McFeatureDependencies among the holder's dependencies, and the cast throws if no
     * entry is registered. Injection fills viewModelFactory and tracker.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        DaggerMcComponent.factory()
            .create(ComponentHolder.findDependencies(this)[McFeatureDependencies::class.java] as McFeatureDependencies)
            .inject(this)
    }

    /**
     * The layout must be set before bindListeners and initViewModel, because both reach views such
     * as retry and the animator children by ID.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zalrezo_conversation)
        bindListeners()
        initViewModel()
    }

    /**
     * The toolbar home button behaves like back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    private fun bindListeners() {
        retry.setOnClickListener(::onRetryClick)
    }

    private fun onRetryClick(v: View) {
        viewModel.retry()
    }

    /**
     * viewModel is created only on the creation path. On the direct path it stays uninitialised
     * and only the fragment is shown.
     */
    private fun initViewModel() {
        val data = conversationData
        if (data == null) {
            showConversationFragment()
        } else {
            viewModel = ViewModelProvider(this, viewModelFactory).get(ConversationViewModel::class.java)
            viewModel.viewStates().observe(this, ::applyViewState)
            viewModel.finishEvents().observe(this) { finishOnConversationResult(it) }

            viewModel.start(message = message, data = data)
        }
    }

    /**
     * Each branch finds the animator child with the given ID and switches to it only when it is
     * not already shown. A layout without that ID fails the require check, and Fallback hands over
     * to the fragment.
     */
    private fun applyViewState(state: ViewState) {
        if (state is ViewState.Loaded) {
            val index = animator.children.indexOfFirst { it.id == R.id.progress }
            if (animator.displayedChild != index) {
                require(index >= 0) { "View with ID ${R.id.progress} not found." }
                animator.displayedChild = index
            }
        } else if (state is ViewState.Error) {
            val index = animator.children.indexOfFirst { it.id == R.id.error }
            if (animator.displayedChild != index) {
                require(index >= 0) { "View with ID ${R.id.error} not found." }
                animator.displayedChild = index
            }
        } else if (state is ViewState.Fallback) {
            showConversationFragment()
        }
    }

    /**
     * The activity finishes only when the event yields content, so an event that was already
     * handled does not close it again.
     */
    private fun finishOnConversationResult(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let { finish() }
    }

    /**
     * With no extras there is nothing to pass to the fragment, so the screen backs out. Otherwise
     * the container child is shown, and a new ConversationFragment receiving all extras replaces
     * any fragment already there.
     */
    private fun showConversationFragment() {
        if (intent.extras == null) {
            onBackPressed()
        } else {
            val index = animator.children.indexOfFirst { it.id == R.id.container }
            if (animator.displayedChild != index) {
                require(index >= 0) { "View with ID ${R.id.container} not found." }
                animator.displayedChild = index
            }

            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, ConversationFragment.newInstance(intent.extras))
                .commit()
        }
    }
}
