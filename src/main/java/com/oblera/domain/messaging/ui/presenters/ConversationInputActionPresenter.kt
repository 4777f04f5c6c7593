/*
 * Builds the input action list for the conversation input area and pushes it to the view. Each
 * conversation request is combined with that conversation's integration providers, partner, stored
 * conversation and network status, and turned into one ordered list of action items. Each new list
 * is diffed against the previous one, starting from the list the view already shows. The view then
 * receives the list, its diff and whether any item carries a message template.
 */
package com.oblera.domain.messaging.ui.presenters

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import com.oblera.domain.messaging.actions.ConversationRequestPublisher
import com.oblera.domain.messaging.actions.LoadConversationFromDatabase
import com.oblera.domain.messaging.actions.LoadPartnerFromDatabase
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.PartnerModel
import com.oblera.domain.messaging.model.IntegrationProvider
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import com.oblera.domain.messaging.ui.actions.IntegrationPerAreaProvider
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.adapters.UpdatedValues
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.ui.conversation.AdapterDiffCallback
import com.oblera.domain.messaging.ui.conversation.InputActionItem
import com.oblera.domain.messaging.ui.utils.IsNetworkAvailable
import com.oblera.domain.messaging.utils.containsIntegrationName

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function4

/**
 * Collaborators are all passed in; isActiveMessageTemplate is fixed at construction and switches
 * message template items on or off for the presenter's lifetime.
 */
data class ConversationInputActionPresenter(
    override val ui: Ui,
    override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
    override val compositeDisposable: CompositeDisposable = CompositeDisposable(),
    private val integrationPerAreaProvider: IntegrationPerAreaProvider,
    private val conversationRequestPublisher: ConversationRequestPublisher,
    private val loadConversationFromDatabase: LoadConversationFromDatabase,
    private val loadPartnerFromDatabase: LoadPartnerFromDatabase,
    private val networkAvailable: IsNetworkAvailable,
    private val isActiveMessageTemplate: Boolean
) : Presenter<ConversationInputActionPresenter.Ui> {

    /**
     * The view both supplies the starting list for diffing and receives each diffed update.
     */
    interface Ui : Presenter.Ui {
        /**
         * Read once, when loading starts, as the base for the first diff, so it should already
         * reflect what the view displays.
         */
        val actionItemListInView: List<InputActionItem>
        fun updateInputActionItems(inputActionItems: UpdatedValues<InputActionItem>, hasMessageTemplate: Boolean)
    }

    /**
     * Loading begins here and runs from then on; nothing in this presenter is driven by
     * savedState.
     */
    override fun initialize(savedState: Bundle?) = loadInputActionItems()

    private fun loadInputActionItems() {
        // Each conversation request switches the stream to it, so items from an earlier request
        // stop arriving once a later one comes in. combineLatest emits nothing until all four sources
        // have emitted once, then rebuilds the whole list on any change, such as a network status
        // flip.
        val inputActionsObservable = conversationRequestPublisher.conversationRequest()
            .switchMap { request ->
                Observable.combineLatest(this.integrationPerAreaProvider.execute(request, 0),
                    this.loadPartnerFromDatabase.executeObservable(request),
                    this.loadConversationFromDatabase.executeObservable(request),
                    this.networkAvailable.listenStatus(),
                    Function4 { integrationProviders: List<IntegrationProvider>,
                                partner: Optional<PartnerModel>,
                                conversation: Optional<ConversationModel>,
                                networkAvailable: Boolean ->
                        val actionsPerConversation = conversation
                            .filter { networkAvailable && partner.flatMapIfPresent(true) { it.isUnblock() } }
                            .flatMapIfPresent(arrayListOf()) { conversationModel ->
                                conversationModel.integrationContextList.orEmpty().flatMap { it.integrationActionList }
                            }
                            .map { InputActionItem(it) }

                        // Providers and conversation actions appear only when the network is up
                        // and the partner is unblocked; a missing partner counts as unblocked. A
                        // provider is also dropped if its name already appears among the
                        // conversation's integration contexts. For example, with providers A and B
                        // and a context for A, only B is added, and A's actions come from the
                        // conversation instead.
                        val availableProviderList = integrationProviders
                            .filter { networkAvailable && partner.flatMapIfPresent(true) { it.isUnblock() }
                                    && !conversation.flatMapIfPresent(arrayListOf()) { conversationModel -> conversationModel.integrationContextList.orEmpty() }.containsIntegrationName(it.name) }
                            .map { InputActionItem(null, it) }

                        // The order is conversation actions, then unused providers, then
                        // templates. Template items skip the network check but require an
                        // unblocked or missing partner and isActiveMessageTemplate.
                        actionsPerConversation + availableProviderList + iterableInputActionItem(conversation.flatMapIfPresent(arrayListOf()) { conversationModel -> conversationModel.messageTemplateList }).filter { partner.flatMapIfPresent(true) { it.isUnblock() } && isActiveMessageTemplate }
                    })
            }
            // Diff each new list against the previous one and only emit real changes
            .scan(UpdatedValues(ui.actionItemListInView, null)) { accumulator: UpdatedValues<InputActionItem>, newItems: List<InputActionItem> ->
                UpdatedValues(
                    newItems,
                    DiffUtil.calculateDiff(AdapterDiffCallback(accumulator.items, newItems))
                )
            }.filter { it.hasDiffResult }

        // Each emitted update carries the full new list plus its diff, and the view is updated
        // with both.
        executeUseCase(inputActionsObservable) {
            // This is computed over the whole new list, not just the changed items, so it reflects
            // the current state.
            val hasMessageTemplate = it.items.any { inputActionItem ->
                inputActionItem.hasMessageTemplate()
            }
            ui.updateInputActionItems(it, hasMessageTemplate)
        }
    }

    /**
     * Each template goes in the third constructor slot, with the action and provider slots null.
     */
    private fun iterableInputActionItem(messageTemplateList: List<MessageTemplate>): List<InputActionItem> {
        return messageTemplateList.map { InputActionItem(null, null, it) }
    }
}
