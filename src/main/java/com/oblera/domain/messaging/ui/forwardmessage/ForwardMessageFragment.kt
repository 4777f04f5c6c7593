/*
 * Lets the user pick conversations to forward one message to, and edit its text before sending.
 * newInstance packs the message details into the argument bundle, and onActivityCreated reads them
 * back to build the ForwardMessageViewModel, subscribe to it and ask it to load conversations. The
 * list, the send-button state and the send result come in from the view model's LiveData.
 * Selections made in the adapter and edits to the text box flow back into the view model. Because
 * onViewCreated runs before onActivityCreated, listeners set up there touch viewModel only when
 * the user acts.
 */
package com.oblera.domain.messaging.ui.forwardmessage

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import events.Event
import com.bumptech.glide.Glide
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.model.SenderType
import com.oblera.domain.messaging.ui.conversation.ConversationActivity
import com.oblera.domain.messaging.ui.conversation.views.SendImageButton
import dialogs.DialogBuilder
import messagingui.MessagingComponents
import decoration.ConversationItemDecoration
import utils.DeviceUtils

class ForwardMessageFragment : Fragment(R.layout.fragment_forward_message) {

    /**
     * The view lookups read the current view on each access, so they are null while no view
     * exists and follow the view when it is recreated.
     */
    private val mcToolbar get() = view?.findViewById<Toolbar>(R.id.mc_toolbar)
    private val mcConversationRecyclerView get() = view?.findViewById<RecyclerView>(R.id.mc_conversation_recycler_view)
    private val mcTextInput get() = view?.findViewById<EditText>(R.id.mc_text_input)
    private val mcSendButton get() = view?.findViewById<SendImageButton>(R.id.mc_send_button)
    private val mcConversationsSelectedLimitText get() = view?.findViewById<TextView>(R.id.mc_conversations_selected_limit_text)

    /**
     * Created once per fragment instance, on first access, so the adapter and its selection
     * outlive view recreation; first access needs an attached context. The last argument caps how
     * many conversations can be selected.
     */
    private val conversationsAdapter: ConversationPartnerAndIntegrationInfoAdapter by lazy {
        ConversationPartnerAndIntegrationInfoAdapter(
            MessagingComponents.conversationItemRendererBuilder(requireContext(), Glide.with(this)),
            this::onConversationSelected,
            resources.getInteger(R.integer.max_forward_conversations)
        )
    }

    private fun observeViewModel() {
        viewModel.getConversationPartnerAndIntegrationInfoListLiveData().observe(viewLifecycleOwner) { list ->
            conversationsAdapter.syncList(list)
            // Each new list jumps back to the top, so newly synced items at position 0 are in
            // view.
            mcConversationRecyclerView?.smoothScrollToPosition(0)
        }

        // getContentIfNotHandled lets one result be consumed once, so re-observing after view
        // recreation does not show the dialog again; any non-null content, true or false, shows
        // it.
        viewModel.isMessageForwardedEvent().observe(viewLifecycleOwner) { event: Event<Boolean?>? ->
            event?.getContentIfNotHandled()?.let {
                context?.let { safeContext ->
                    DialogBuilder(safeContext)
                        .setTitle(R.string.forward_message_sent_title)
                        .setMessage(R.string.forward_message_sent_message)
                        .setPositiveButton(R.string.forward_message_sent_button) { _, _ ->
                            activity?.finish()
                        }
                        .setCancelable(false)
                        .show()
                }
            }
        }

        viewModel.getSubmitButtonEnableLiveData().observe(viewLifecycleOwner) { isEnabled ->
            mcSendButton?.isEnabled = isEnabled
        }
    }

    /**
     * Assigned in onActivityCreated, after onViewCreated has already run.
     */
    private lateinit var viewModel: ForwardMessageViewModel

    /**
     * Adapter callback with the whole current selection: with 2 picked and a limit of 5 the text
     * reads 2 of 5 in whatever form the string resource gives, and the view model receives the
     * same list.
     */
    private fun onConversationSelected(list: MutableList<ConversationModel>) {
        mcConversationsSelectedLimitText?.text =
            getString(R.string.conversations_selected_limit, list.size, resources.getInteger(R.integer.max_forward_conversations))
        viewModel.setSelectedConversationList(list)
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity?)?.let { appCompatActivity ->
            appCompatActivity.setSupportActionBar(mcToolbar)
            // The up arrow shows on phones, and on tablets only when hosted by
            // ConversationActivity.
            if (!DeviceUtils.isTablet(context) || appCompatActivity is ConversationActivity) {
                appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    /**
     * Pushes a selection the other way, from the view model into the adapter, for example one kept
     * across recreation.
     */
    private fun updateSelectedConversationStatus(selectedConversations: List<ConversationModel>) {
        conversationsAdapter.setSelectedConversations(selectedConversations.toMutableList())
        mcConversationsSelectedLimitText?.text = getString(
            R.string.conversations_selected_limit,
            selectedConversations.size,
            resources.getInteger(R.integer.max_forward_conversations)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The keys must match those written by newInstance. Missing strings fall back to empty,
        // and viewModel is only assigned when arguments exist.
        arguments?.let { args ->
            viewModel = MessagingComponents.forwardMessageViewModelFactory()
                .createForwardMessageViewModel(
                    this,
                    args.getString("MESSAGE_ID", ""),
                    args.getString("FORWARD_MESSAGE_TEXT", ""),
                    args.getBoolean("FORWARD_MESSAGE_IS_USER_MESSAGE", false),
                    args.getString("PARTNER_ID", ""),
                    args.getString("CONVERSATION_ID", ""),
                    args.getString("ITEM_ID", ""),
                    SenderType.fromString(args.getString("FORWARD_MESSAGE_SENDER_TYPE", "") ?: "")
                )
        }

        observeViewModel()
        // Runs after onViewCreated, so it overwrites the zero count set there with the view
        // model's kept selection.
        updateSelectedConversationStatus(viewModel.getSelectedConversationList())
        viewModel.loadConversationsFromDatabase()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        mcConversationRecyclerView?.addItemDecoration(ConversationItemDecoration(requireContext(), 1))
        // Each view gets a fresh RecyclerView, so the decoration is added once per view while the
        // same adapter is reattached.
        mcConversationRecyclerView?.adapter = conversationsAdapter

        mcConversationsSelectedLimitText?.text =
            getString(R.string.conversations_selected_limit, 0, resources.getInteger(R.integer.max_forward_conversations))

        mcSendButton?.setOnClickListener {
            // Forwarding starts in the view model; the outcome arrives through
            // isMessageForwardedEvent.
            viewModel.forwardMessage()
        }

        mcTextInput?.let {
            // The text is set before the watcher is attached, so this initial fill does not call
            // viewModel, which is not yet assigned at this point.
            it.setText(arguments?.getString("FORWARD_MESSAGE_TEXT", ""))
            it.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Every edit sends the full current text, not the changed range.
                    viewModel.setForwardMessageText(s.toString())
                }

                override fun afterTextChanged(s: Editable) {}

                override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })
        }
    }

    companion object {
        val TAG: String = ForwardMessageFragment::class.java.simpleName

        fun newInstance(
            messageId: String,
            messageText: String,
            isUserMessage: Boolean,
            partnerId: String,
            conversationId: String,
            itemId: String,
            senderType: String
        ) = ForwardMessageFragment().apply {
            // Fragment arguments are restored when the system recreates the fragment, so these
            // values are still readable in onActivityCreated after recreation.
            arguments = Bundle().apply {
                putString("MESSAGE_ID", messageId)
                putString("FORWARD_MESSAGE_TEXT", messageText)
                putBoolean("FORWARD_MESSAGE_IS_USER_MESSAGE", isUserMessage)
                putString("PARTNER_ID", partnerId)
                putString("CONVERSATION_ID", conversationId)
                putString("ITEM_ID", itemId)
                putString("FORWARD_MESSAGE_SENDER_TYPE", senderType)
            }
        }
    }
}
