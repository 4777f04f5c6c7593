/*
 * Keeps locally stored conversations, their partners and the single user row in step with
 * conversation data from the server, and also handles message templates, item data, bulk-deletion
 * marks and real-time status. The public populate builds two snapshot pairs, a seed copy and an
 * updated model, for the conversation and for the user. The internal populate then writes them: it
 * remaps when the stored row no longer equals its seed, saves the user, and updates or inserts the
 * conversation. The user's oldest page hash is worked out before the conversation row is written,
 * so that comparison sees the stored state from before this sync.
 */
package com.oblera.domain.messaging.database.dao.conversation

import androidx.room.OnConflictStrategy
import androidx.room.Update

import com.oblera.domain.messaging.action.ConfigureRealTime
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.database.model.PartnerModel
import com.oblera.domain.messaging.database.model.RealTimeEmbeddedModel
import com.oblera.domain.messaging.database.model.UserModel
import com.oblera.domain.messaging.database.typeconverter.GSON
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import com.oblera.domain.messaging.repositories.mapper.IntegrationContextApiMapper
import com.oblera.domain.messaging.repositories.model.api.ConversationResult
import com.oblera.domain.messaging.utils.getDate
import com.oblera.domain.messaging.utils.isNotEmpty
import com.oblera.domain.messaging.utils.isNotNull

import io.reactivex.Flowable
import io.reactivex.Single

import timber.log.Timber

/**
 * Concrete methods only fetch rows through the abstract queries, change them in memory and write
 * them back, so there is no transaction spanning a read and its write.
 */
abstract class MessagingConversationDAO {
    abstract fun getUnsortedConversationListAtomic(): MutableList<ConversationModel>

    abstract fun getConversationList(): Flowable<List<ConversationModel>>

    abstract fun getSingleConversationList(): Single<List<ConversationModel>>

    internal abstract fun getConversationFromServerId(serverId: String): ConversationModel?

    internal abstract fun getMessageFromServerId(serverId: String): MessageModel?

    abstract fun getConversation(partnerId: String, itemType: String, itemId: String): ConversationModel?

    abstract fun getConversation(id: Long): ConversationModel?

    abstract fun getConversationFlowable(localConversationId: Long): Flowable<ConversationModel>

    abstract fun getConversationFlowable(partnerId: String, itemType: String, itemId: String): Flowable<ConversationModel>

    abstract fun getConversationSingle(partnerId: String, itemType: String, itemId: String): Single<ConversationModel>

    internal abstract fun getConversationByItemIdAndPartnerId(itemId: String,
                                                              partnerServerId: String): ConversationModel?

    abstract fun getConversationSingle(serverConversationId: String): Single<ConversationModel>

    abstract fun getConversationFlowable(serverConversationId: String): Flowable<ConversationModel>

    abstract fun getConversationAtomic(serverConversationId: String): ConversationModel?

    abstract fun getConversation(serverConversationId: String): ConversationModel?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateConversations(conversationEntities: MutableList<ConversationModel>): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateConversation(conversation: ConversationModel): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun updatePartner(partnerModel: PartnerModel)

    internal abstract fun updateUser(userModel: UserModel): Long

    internal abstract fun getUser(): UserModel?

    internal abstract fun getPartner(partnerId: String): PartnerModel?

    internal abstract fun getConversationsByPartnerId(partnerServerId: String): MutableList<ConversationModel>

    /**
     * Serialises the templates to JSON and stores them through the string overload keyed by the
     * server conversation id.
     */
    fun updateMessageTemplateList(conversationId: String, messageTemplateList: List<MessageTemplate>) {
        val jsonList = GSON.toJson(messageTemplateList)
        updateMessageTemplateList(conversationId, jsonList)
    }

    /**
     * Does nothing when no conversation matches the id; otherwise it rewrites the whole row, not
     * just the template column.
     */
    open fun populateMessageTemplateList(messageTemplateList: List<MessageTemplate>, conversationId: String) {
        val conversation = getConversation(conversationId)
        if (conversation != null) {
            conversation.messageTemplateList = messageTemplateList
            updateConversation(conversation)
        }
    }

    /**
     * Picks the integration-aware update only when the list passes isNotEmpty, storing it as JSON;
     * otherwise the stored integrations are left as they are.
     */
    fun updateItemData(id: String, type: String, price: String?, image: String?, name: String?, itemIntegrations: List<String>?) {
        if (itemIntegrations.isNotEmpty) {
            updateItemDataWithIntegrations(id, type, price, image, name, GSON.toJson(itemIntegrations))
            return
        }
        updateItemData(id, type, price, image, name)
    }

    abstract fun updateMessageTemplateList(conversationId: String, messageTemplateList: String)

    abstract fun updateMessageTemplateList(partnerId: String, itemId: String, itemType: String, messageTemplateList: String)

    /**
     * Same JSON serialisation as above, but the row is found by partner, item id and item type.
     */
    fun updateMessageTemplateList(partnerId: String, itemId: String, itemType: String, messageTemplateList: List<MessageTemplate>) {
        updateMessageTemplateList(partnerId, itemId, itemType, GSON.toJson(messageTemplateList))
    }

    abstract fun markConversationAsSelectedToBulkDeletion(conversationId: String?)

    abstract fun markConversationAsSelectedToBulkDeletion(itemId: String?, itemType: String?, partnerId: Long)

    abstract fun markAllConversationListAsSelectedToBulkDeletion()

    abstract fun markConversationAsNotSelectedToBulkDeletion(conversationId: String?)

    abstract fun markConversationAsNotSelectedToBulkDeletion(itemId: String?, itemType: String?, partnerId: Long)

    abstract fun markConversationListAsNotSelectedToBulkDeletion()

    abstract fun deleteConversation(conversationId: String): Int

    abstract fun deleteConversation(itemId: String?, itemType: String?, partnerId: String?): Int

    protected abstract fun updateItemData(id: String, itemType: String, price: String?, image: String?, name: String?)

    protected abstract fun updateItemDataWithIntegrations(id: String, itemType: String, price: String?, image: String?, name: String?, itemIntegrations: String)

    abstract fun insertConversation(conversations: ConversationModel): Long

    internal abstract fun insertPartner(partnerModel: PartnerModel): Long

    abstract fun deleteAllConversations(): Int

    /**
     * Both snapshot pairs are built from the same server result. The user step gets
     * conversationData.updated, so any load-more flag it sets lands on the model that is written
     * at the end.
     */
    fun populate(conversationApi: ConversationResult,
                 integrationContextApiMapper: IntegrationContextApiMapper,
                 shouldUpdateOldestMessageId: Boolean,
                 oldestMessageId: String?,
                 oldestConversation: ConversationResult?): ConversationModel {
        val conversationData = updateConversationWithDatabase(conversationApi, integrationContextApiMapper)
        val userData = updateUserWithDatabase(conversationApi, oldestConversation, conversationData.updated)
        return populate(conversationApi, integrationContextApiMapper,
                shouldUpdateOldestMessageId, oldestMessageId, oldestConversation,
                conversationData,
                userData)
    }

    /**
     * Can be called with snapshots built earlier, so it checks both seeds against the current
     * database before writing anything.
     */
    internal open fun populate(conversationApi: ConversationResult,
                               integrationContextApiMapper: IntegrationContextApiMapper,
                               shouldUpdateOldestMessageId: Boolean,
                               oldestMessageId: String?,
                               oldestConversation: ConversationResult?,
                               conversationData: ConversationData,
                               userData: UserData): ConversationModel {
        // Recompute when the stored data no longer matches the seed
        val conversationSeed = mapToConversationModelFromDatabase(conversationApi)
        // If a row changed after conversationData was built, the data is remapped from the fresh
        // row, so the final write doesn't carry stale fields. Equality here is the model's equals,
        // field by field.
        val conversation = if (conversationSeed != conversationData.seed) {
            updateConversationWithDatabase(conversationApi, integrationContextApiMapper)
        } else {
            conversationData
        }.updated

        // Runs the same staleness check for the user. When it remaps, it passes the possibly
        // recomputed conversation so the load-more flag still ends up on the object that gets
        // saved.
        val user = if (getOrCreateUser() != userData.seed) {
            updateUserWithDatabase(conversationApi, oldestConversation, conversation)
        } else {
            userData
        }.updated
        // The user row is written on every call, even when nothing changed. A user created by
        // getOrCreateUser is first persisted here.
        updateUser(user)

        Timber.d("MessagingConversationDAO update %s", conversation)
        // A model that came from a lookup keeps its id and is updated. The fresh model from the
        // fallback has no id, so it is inserted, and the returned row id is stored on it for
        // callers.
        if (conversation.hasId()) {
            updateConversation(conversation)
        } else {
            conversation.id = insertConversation(conversation)
        }

        return conversation
    }

    abstract fun getNewestConversation(): Single<ConversationModel>

    /**
     * Looks up in this order: by server conversation id, then by partner, item type and item id,
     * and finally a new, unsaved model holding only item id and item type.
     */
    private fun mapToConversationModelFromDatabase(conversationApi: ConversationResult): ConversationModel {
        val conversation = getConversation(conversationApi.conversationId)
        return conversation ?: getConversation(conversationApi.partnerId, conversationApi.itemType, conversationApi.itemId)
            ?: ConversationModel(conversationApi.itemId, conversationApi.itemType)
    }

    private fun updateConversationWithDatabase(conversationApi: ConversationResult,
                                               integrationContextApiMapper: IntegrationContextApiMapper): ConversationData {
        val initial: ConversationModel = mapToConversationModelFromDatabase(conversationApi)
        // Taken before the fields below are overwritten, so it records the stored state that
        // populate later compares against.
        val conversationEntityCopy = initial.copy()
        // Resolving the partner may insert or update a partner row right away, before the
        // conversation itself is saved.
        val partner = populatePartner(
                conversationApi.partnerProfilePictureUrl,
                conversationApi.partnerId,
                conversationApi.partnerName,
                conversationApi.conversationId)

        initial.itemName = conversationApi.itemName
        initial.itemPrice = conversationApi.itemPrice
        initial.itemImage = conversationApi.itemImage
        // A null integration list or null unread count from the server keeps the stored value
        // instead of clearing it.
        conversationApi.itemIntegrationList?.let { initial.itemIntegrationList = it }
        // Should keep the server conversationId in this point, should not use partner
        initial.conversationServerId = conversationApi.conversationId
        // Stores the partner's local row id, not the partner id that came from the server.
        initial.partnerId = partner.id
        initial.itemId = conversationApi.itemId
        initial.itemType = conversationApi.itemType
        conversationApi.unreadMessages?.let { initial.unreadMessages = it.toInt() }
        initial.lastMessageDate = conversationApi.lastMessageDate.getDate()
        initial.lastMessagePreview = conversationApi.lastMessagePreview
        initial.pageHash = conversationApi.pageHash
        initial.integrationContextList = integrationContextApiMapper.apply(conversationApi.integrationContextApiResults).toMutableList()
        // A null availability counts as unavailable.
        initial.isAvailable = conversationApi.isAvailable == true
        // A status of 2 becomes 0 only when a server id is present; every other status is kept.
        if (initial.conversationServerId.isNotNull() && initial.initializedStatus == 2) {
            initial.initializedStatus = 0
        }
        // Runs only when the server sends a real-time context. A non-empty presence status
        // replaces the stored one only if the partner isn't currently typing. For example, stored
        // "online" while typing stays "online" even if the server says "offline". An empty jid
        // keeps the stored jid, the typing flag is carried over, and with no prior state the
        // status falls back to "unknown".
        conversationApi.realtimeContext?.also { realTimeContext ->
            val isTyping = initial.realTime?.isTyping == true
            initial.realTime = RealTimeEmbeddedModel(
                    status = if (realTimeContext.presenceStatus.isNotEmpty() && !isTyping) {
                        realTimeContext.presenceStatus
                    } else {
                        initial.realTime?.status ?: "unknown"
                    },
                    jid = if (realTimeContext.jid.isNotEmpty()) {
                        realTimeContext.jid
                    } else {
                        initial.realTime?.jid
                    },
                    typing = isTyping
            )
        }
        return ConversationData(conversationEntityCopy, initial)
    }

    /**
     * The fresh UserModel is not saved here, so repeated calls without a saved user each build a
     * new object.
     */
    private fun getOrCreateUser() = getUser() ?: UserModel()

    /**
     * Mutates the user in place and can also set the load-more flag on the passed conversation. It
     * returns the copy taken beforehand as the seed.
     */
    private fun updateUserWithDatabase(conversationApi: ConversationResult,
                                       oldestConversation: ConversationResult?,
                                       conversation: ConversationModel): UserData {
        val user = getOrCreateUser()
        val userCopy = user.copy()

        // Update page hash (has changes)
        if (oldestConversation.isNotNull()) {
            // The page-hash logic runs only when this result is the oldest one of the fetched
            // page.
            if (conversationApi == oldestConversation) {
                // A hash comes back when the oldest conversation is new locally or its last
                // message date differs. The user adopts that hash and the conversation is flagged
                // to load more.
                val pageHash = extractPageHashIfConversationChanged(oldestConversation)
                if (pageHash.isNotNull()) {
                    user.oldestPageHash = pageHash
                    conversation.shouldLoadMoreConversations = true
                } else {
                    // With no change, the user's hash is synced to the oldest stored conversation.
                    // That row is flagged to load more only when the two hashes differ.
                    lastConversationPageHashInDatabase()?.also {
                        if (user.oldestPageHash != it.pageHash) {
                            user.oldestPageHash = it.pageHash
                            it.shouldLoadMoreConversations = true
                            // If the oldest row is the conversation being populated, the flag is
                            // copied onto the in-memory model. Writing the row separately would be
                            // overwritten by the final save in populate.
                            if (conversation.id == it.id) {
                                conversation.shouldLoadMoreConversations = it.shouldLoadMoreConversations
                            } else {
                                updateConversation(it)
                            }
                        }
                    }
                }
            }

        }
        // The picture is overwritten only when the server value passes isNotEmpty.
        if (conversationApi.userProfilePictureUrl.isNotEmpty) {
            user.profilePictureUrl = conversationApi.userProfilePictureUrl
        }
        return UserData(userCopy, user)
    }

    /**
     * A null argument gives null. A conversation not stored yet counts as changed, so its hash is
     * returned.
     */
    private fun extractPageHashIfConversationChanged(conversationResult: ConversationResult?): String? = conversationResult?.let {
        val conversation = getConversationFromServerId(it.conversationId)
        // Return the page hash only if the stored conversation has changed
        if (conversation == null || conversation.lastMessageDate != it.lastMessageDate.getDate()) {
            conversationResult.pageHash
        } else {
            null
        }
    }

    private fun lastConversationPageHashInDatabase() = getOldestConversation()

    internal abstract fun getOldestConversation(): ConversationModel?

    private fun populatePartner(partnerProfilePictureUrl: String?, userId: String, partnerName: String?, conversationId: String): PartnerModel {
        // Looks up the partner by its server id first, then through the conversation's server id.
        var partner = getPartner(userId)
        if (partner == null) {
            partner = getPartnerFromConversationId(conversationId)
        }
        if (partner == null) {
            // A new partner is inserted with the server's name and picture. The returned copy
            // carries the generated row id, which the conversation then references.
            val newPartner = PartnerModel(userId, partnerName, partnerProfilePictureUrl)
            return newPartner.copy(id = insertPartner(newPartner))
        } else {
            // An existing partner keeps its stored picture and name unless the server sends
            // non-empty ones. It is written back even when neither changed.
            partner = if (partnerProfilePictureUrl.isNotEmpty) {
                partner.copy(profilePictureUrl = partnerProfilePictureUrl)
            } else {
                partner
            }
            partner = when {
                partnerName.isNotEmpty -> partner.copy(name = partnerName)
                else -> partner
            }

            updatePartner(partner)

            return partner
        }
    }

    internal abstract fun getPartnerFromConversationId(serverConversationId: String): PartnerModel?

    open fun updateRtmStatus(realTimeStatus: String,
                             partnerJid: String?,
                             partnerId: String,
                             configureRealTime: ConfigureRealTime): Int {
        // Applies the new status to every conversation with this partner and returns the
        // updated-row count that Room reports for the batch.
        return updateRtmStatus(getConversationsByPartnerId(partnerId), realTimeStatus, partnerJid, configureRealTime)
    }

    private fun updateRtmStatus(conversationsByPartnerId: MutableList<ConversationModel>,
                                realTimeStatus: String,
                                partnerJid: String?,
                                configureRealTime: ConfigureRealTime): Int {
        // The ConfigureRealTime action computes each conversation's real-time state from its
        // current model, the status and the jid. Nothing is saved until the single batch update
        // below.
        conversationsByPartnerId.forEach { conversationModel ->
            conversationModel.realTime = configureRealTime.execute(conversationModel, realTimeStatus, partnerJid)
        }
        return updateConversations(conversationsByPartnerId)
    }

    abstract fun bulkSelectionConversationList(): MutableList<ConversationModel>

    abstract fun markItemAsNotAvailable(itemId: String)

    abstract fun markItemAsNotAvailable(itemType: String, itemId: String)

    abstract fun markConversationAsShouldNotLoadMoreConversations(conversationId: String)

    abstract fun invalidateStaleTyping(conversationId: String)
}
