/*
 * Drives a conversation screen's integration UI from the stream of conversation requests. Each
 * request restarts two pipelines through switchMap. One sends area 1 providers straight to the
 * reply bar. The other combines area 0 providers, the partner, the conversation and network status
 * into input action items, then pairs each new list with a DiffUtil result against the previous
 * one before the view gets it. Nothing flows until initialize runs, and both pipelines are handed
 * to executeUseCase.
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
import com.fenlelia.messaging.core.integration.data.model.IntegrationAction
import com.oblera.domain.messaging.model.IntegrationProvider
import com.oblera.domain.messaging.ui.actions.IntegrationPerAreaProvider
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.adapters.UpdatedValues
import com.oblera.domain.messaging.ui.conversation.AdapterDiffCallback
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.ui.integration.InputActionItem
import com.oblera.domain.messaging.ui.utils.IsNetworkAvailable
import com.oblera.domain.messaging.utils.containsIntegrationName

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function4

/**
 * By default the presenter gets an IO/main-thread execution context and its own
 * CompositeDisposable.
 */
data class ConversationIntegrationPresenter(
    override val ui: Ui,
    override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
    override val compositeDisposable: CompositeDisposable = CompositeDisposable(),
    private val integrationPerAreaProvider: IntegrationPerAreaProvider,
    private val conversationRequestPublisher: ConversationRequestPublisher,
    private val loadConversationFromDatabase: LoadConversationFromDatabase,
    private val loadPartnerFromDatabase: LoadPartnerFromDatabase,
    private val networkAvailable: IsNetworkAvailable
) : Presenter<ConversationIntegrationPresenter.Ui> {

    /**
     * savedState is not read, so every initialization rebuilds both lists from the request stream.
     */
    override fun initialize(savedState: Bundle?) {
        loadReplyBarIntegrations()
        loadInputActionIntegrations()
    }

    /**
     * switchMap drops the provider stream of the previous conversation when a new request arrives,
     * so the reply bar only receives providers for the latest request.
     */
    private fun loadReplyBarIntegrations() {
        val observable = conversationRequestPublisher
            .conversationRequest()
            // area 1: reply bar
            .switchMap { integrationPerAreaProvider.execute(it, 1) }
        executeUseCase(observable) {
            ui.updateReplyBarIntegrations(it)
        }
    }

    private fun loadInputActionIntegrations() {
        val observable = conversationRequestPublisher
            .conversationRequest()
            .switchMap {
                // combineLatest emits only once all four sources have emitted at least once, then
                // recomputes the whole item list whenever any one of them changes, such as network
                // status flipping.
                Observable.combineLatest(
                    // area 0: input actions
                    integrationPerAreaProvider.execute(it, 0),
                    loadPartnerFromDatabase.executeObservable(it),
                    loadConversationFromDatabase.executeObservable(it),
                    networkAvailable.listenStatus(),
                    Function4<
                            List<IntegrationProvider>,
                            Optional<PartnerModel>,
                            Optional<ConversationModel>,
                            Boolean,
                            List<InputActionItem>
                            > { providers, partner, conversation, networkStatus ->

                        val actionItems = conversation
                            .filter { networkStatus && partner.flatMapIfPresent(true) { it.isUnblock() } }
                            .flatMapIfPresent(
                                arrayListOf<IntegrationAction>()
                            ) {
                                // Only reached when the conversation is present and the filter
                                // passes, meaning the network is up and the partner is unblocked
                                // or absent; otherwise the action items fall back to an empty
                                // list. The actions of every integration context are flattened in
                                // context order.
                                val actionList = mutableListOf<IntegrationAction>()
                                it.integrationContextList.orEmpty().forEach { actionList.addAll(it.integrationActionList) }
                                actionList
                            }.map { InputActionItem(integrationAction = it) }

                        // A provider is offered only while the network is up, the partner is
                        // unblocked and the conversation carries no integration context with that
                        // provider's name. An absent partner counts as unblocked and an absent
                        // conversation carries no integration context.
                        val providerItems = providers
                            .filter { provider ->
                                networkStatus &&
                                    partner.flatMapIfPresent(true) { it.isUnblock() } &&
                                    conversation.flatMapIfPresent(true) {
                                        !it.integrationContextList.orEmpty()
                                            .containsIntegrationName(provider.name)
                                    }
                            }.map { InputActionItem(integrationProvider = it) }
                        // Actions come before providers, so list positions, and with them the
                        // computed diff, depend on this order.
                        mutableListOf<InputActionItem>().apply {
                            addAll(actionItems)
                            addAll(providerItems)
                        }
                    }
                )
            }.scan(
                UpdatedValues(ui.actionItemListInView, null),
                { previous: UpdatedValues<InputActionItem>, new: List<InputActionItem> ->
                    UpdatedValues(
                        new,
                        DiffUtil.calculateDiff(
                            AdapterDiffCallback(
                                previous.items,
                                new
                            )
                        )
                    )
                }
            ).filter { it.hasDiffResult }
        // The scan is seeded with the list already in view and a null diff. Each new list is then
        // diffed against the one before it, so [A, B] followed by [A, C] yields a result that
        // changes only the second row.
        executeUseCase(observable) {
            ui.updateInputActionIntegrations(it)
        }
    }

    /**
     * The view reports its current action items so the diff starts from what is actually
     * displayed.
     */
    interface Ui : Presenter.Ui {
        val actionItemListInView: List<InputActionItem>

        /**
         * Receives the new list together with its diff, so the adapter can apply changes
         * incrementally instead of reloading everything.
         */
        fun updateInputActionIntegrations(
            integrationProviderList: UpdatedValues<InputActionItem>
        )

        /**
         * Reply bar providers arrive as a plain list with no diff and no network, partner or
         * conversation filtering.
         */
        fun updateReplyBarIntegrations(integrationProviderList: List<IntegrationProvider>)
    }
}
