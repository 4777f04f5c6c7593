package com.oblera.domain.messaging.ui.presenters

import android.view.View

import com.oblera.domain.messaging.MessagingMemCacheSelectedConversation
import com.oblera.domain.messaging.actions.GetConfiguration
import com.oblera.domain.messaging.actions.LoadConversationFromDatabase
import com.oblera.domain.messaging.actions.LoadPartnerFromDatabase
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.PartnerModel
import com.oblera.domain.messaging.ui.actions.GetIconForIntegration
import com.oblera.domain.messaging.ui.actions.GetIntegrationByName
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.usecases.BulkSelection
import com.oblera.domain.messaging.utils.MessagingElapsedTimeDisplay

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * Presenter of one inbox row. It shows the conversation (item, partner, last message or typing,
 * unread counter, integration badge, selection) and passes clicks to the inbox presenter through
 * [holder]: a click opens the conversation, or toggles the row while bulk selection is active; a
 * long click starts bulk selection with this row.
 */
class InboxItemPresenter(
    override val ui: Ui,
    private val holder: InboxItemPresenterBinder,
    private val memCacheSelectedConversation: MessagingMemCacheSelectedConversation,
    private val elapsedTimeDisplay: MessagingElapsedTimeDisplay,
    private val activeDisplayAvatars: Boolean,
    private val loadConversationFromDatabase: LoadConversationFromDatabase,
    private val getConfiguration: GetConfiguration,
    private val getIconForIntegration: GetIconForIntegration,
    private val getIntegrationByName: GetIntegrationByName,
    private val integrationIconUrlExtension: String,
    private val loadPartnerFromDatabase: LoadPartnerFromDatabase,
    private val bulkSelection: BulkSelection,
    override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : Presenter<InboxItemPresenter.Ui>, InboxPresenterInterface {

    private var conversation: ConversationModel? = null
    private var isBound = false
    private var conversationDisposable: Disposable? = null
    private var partnerDisposable: Disposable? = null
    private var integrationDisposable: Disposable? = null

    override fun render(conversation: ConversationModel) {
        if (!isBound) {
            // The inbox presenter pauses its bound rows when it pauses.
            holder.bind(this)
            isBound = true
        }
        this.conversation = conversation
        showConversation(conversation)
        showSelection(conversation)
        loadPartner(conversation)
        loadIntegrationImage(conversation)
        listenToConversationChanges(conversation)
        // The row that carries the page hash is the last loaded one: showing it asks for the next page.
        if (conversation.shouldLoadMoreConversations) holder.requestMoreConversationList(conversation)
    }

    private fun showConversation(conversation: ConversationModel) {
        if (conversation.isAvailable) {
            ui.setTitle(conversation.itemName)
            conversation.itemImage?.takeIf { it.isNotBlank() }?.let { ui.showItemImage(it) } ?: ui.showItemPlaceholder()
        } else {
            ui.showItemNotAvailableTitle()
            ui.showItemPlaceholder()
        }
        ui.highlightPartnerName(conversation.hasUnreadMessages)
        ui.enableCounterBubble(conversation.hasUnreadMessages)
        ui.setCounterBubbleText(conversation.unreadMessages.takeIf { it > 0 }?.toString())
        showLastMessage(conversation)
    }

    private fun showLastMessage(conversation: ConversationModel) {
        when {
            conversation.realTime?.isTyping == true -> ui.showIsTyping()
            conversation.lastMessagePreview.isNullOrBlank() && conversation.lastMessageAttachmentCount > 0 ->
                ui.showLastMessagePreviewWithAttachments(
                    elapsedTimeDisplay.elapsedTimeToString(conversation.lastMessageDate),
                    conversation.lastMessageAttachmentCount
                )
            else -> ui.showLastMessagePreview(
                elapsedTimeDisplay.elapsedTimeToString(conversation.lastMessageDate),
                conversation.lastMessagePreview
            )
        }
    }

    private fun showSelection(conversation: ConversationModel) {
        ui.showAvatarContainer(activeDisplayAvatars || conversation.selectedToBulkDeletion)
        ui.syncBulkSelection(conversation.selectedToBulkDeletion)
        if (memCacheSelectedConversation.isConversationSelected(conversation)) ui.selectItem()
    }

    private fun loadPartner(conversation: ConversationModel) {
        partnerDisposable?.dispose()
        partnerDisposable = executeUseCase(
            loadPartnerFromDatabase.executeObservableFromLocalDatabaseId(conversation.partnerId),
            { partner -> partner.getOrNull()?.let { showPartner(it) } },
            { Timber.e(it, "InboxItemPresenter: partner not loaded") }
        )
    }

    private fun showPartner(partner: PartnerModel) {
        ui.setPartnerName(partner.name)
        if (!activeDisplayAvatars) return
        partner.profilePictureUrl?.takeIf { it.isNotBlank() }?.let { ui.showRemoteProfileImage(it) }
            ?: ui.showPlaceHolderAvatar()
    }

    /**
     * The badge of the first integration going on in the conversation: the app's own icon for it
     * when there is one, else the icon url the configuration gives for that integration.
     */
    private fun loadIntegrationImage(conversation: ConversationModel) {
        integrationDisposable?.dispose()
        val integrationName = conversation.integrationContextList?.firstOrNull()?.integrationName
        if (integrationName == null) {
            ui.hideIntegrationImage()
            return
        }
        integrationDisposable = executeUseCase(
            getConfiguration.execute().take(1),
            { configuration ->
                val integration = getIntegrationByName.execute(integrationName, configuration.integrations)
                val customImage = getIconForIntegration.execute(integrationName)
                if (integration == null && customImage == null) ui.hideIntegrationImage()
                else ui.showIntegrationImage(integration?.iconUrl, customImage, integrationIconUrlExtension)
            },
            { Timber.e(it, "InboxItemPresenter: configuration not loaded") }
        )
    }

    /**
     * Keeps the row's last message / typing status up to date while it is shown.
     */
    private fun listenToConversationChanges(conversation: ConversationModel) {
        conversationDisposable?.dispose()
        conversationDisposable = executeUseCase(
            loadConversationFromDatabase.execute(conversation.id).skip(1),
            { updated ->
                updated.getOrNull()?.takeIf { it.id == this.conversation?.id }?.let {
                    this.conversation = it
                    showLastMessage(it)
                }
            },
            { Timber.e(it, "InboxItemPresenter: conversation not loaded") }
        )
    }

    override fun onConversationClicked() {
        val conversation = conversation ?: return
        if (bulkSelection.isActive) {
            toggleBulkSelection(conversation)
        } else {
            holder.removePreviousSelection()
            ui.selectItem()
            holder.onConversationClicked(conversation)
        }
    }

    override fun onLongClicked() {
        val conversation = conversation ?: return
        if (bulkSelection.isActive) {
            toggleBulkSelection(conversation)
        } else {
            conversation.selectedToBulkDeletion = true
            ui.animateBulkSelectionStatus(true)
            holder.addToBulkSelection(conversation)
        }
    }

    private fun toggleBulkSelection(conversation: ConversationModel) {
        val selected = !conversation.selectedToBulkDeletion
        conversation.selectedToBulkDeletion = selected
        ui.animateBulkSelectionStatus(selected)
        if (selected) holder.addToBulkSelection(conversation) else holder.removeFromBulkSelection(conversation)
    }

    override fun onMenuItemClick(view: View, conversation: ConversationModel) {
        holder.onMenuItemClick(view, conversation)
    }

    override fun pause() {
        compositeDisposable.clear()
        // The inbox presenter forgets its bound rows when it pauses: the next render binds again.
        isBound = false
    }

    override fun terminate() {
        compositeDisposable.clear()
    }

    interface Ui : Presenter.Ui {
        fun showItemImage(adImage: String)
        fun showItemPlaceholder()
        fun setTitle(adTitle: String?)
        fun setPartnerName(partnerName: String?)
        fun highlightPartnerName(highlight: Boolean)
        fun setCounterBubbleText(unreadMessages: String?)
        fun enableCounterBubble(visible: Boolean)
        fun showItemNotAvailableTitle()
        fun showIsTyping()
        fun showLastMessagePreview(timeToShow: String, messagePreview: String?)
        fun showLastMessagePreviewWithAttachments(timeToShow: String, attachments: Int)
        fun selectItem()
        fun showRemoteProfileImage(profileImageUrl: String)
        fun showPlaceHolderAvatar()
        fun animateBulkSelectionStatus(active: Boolean)
        fun showAvatarContainer(visibility: Boolean)
        fun syncBulkSelection(active: Boolean)
        fun showIntegrationImage(integrationImageUrl: String?, integrationCustomImage: Int?, integrationIconUrlExtension: String)
        fun hideIntegrationImage()
    }
}
