/*
 * Finds the stored conversation for a request, or creates one together with its partner and an
 * updated user record. execute queries the conversation DAO first. Only when nothing is found, and
 * the request's hasNoItemTypeItemIdAndPartnerId flag is not set, does it go on: it updates the
 * user, then loads or inserts the partner, then inserts the conversation linked to that partner.
 * The steps are chained with flatMap, so each one starts only after the previous Single succeeds.
 * A failure in any step ends the whole chain.
 */
package com.oblera.domain.messaging.action

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.conversation.GetConversationDAO
import com.oblera.domain.messaging.database.dao.conversation.InsertConversationDAO
import com.oblera.domain.messaging.database.dao.partner.GetPartnerDAO
import com.oblera.domain.messaging.database.dao.partner.InsertPartnerDAO
import com.oblera.domain.messaging.database.dao.partner.UpdatePartnerDAO
import com.oblera.domain.messaging.database.dao.user.GetUserDAO
import com.oblera.domain.messaging.database.dao.user.UpdateUserDAO
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.PartnerModel
import com.oblera.domain.messaging.database.model.UserModel
import com.oblera.domain.messaging.model.CreateConversationData
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.utils.Mockable
import com.oblera.domain.messaging.utils.isNotNull
import com.oblera.domain.messaging.utils.requireNonNull
import io.reactivex.Single

@Mockable
open class ConversationExtractor(private val conversationDAO: GetConversationDAO,
                                 private val insertPartnerDAO: InsertPartnerDAO,
                                 private val insertConversationDAO: InsertConversationDAO,
                                 private val partnerDAO: GetPartnerDAO,
                                 private val updatePartnerDAO: UpdatePartnerDAO,
                                 private val updateUserDAO: UpdateUserDAO,
                                 private val userDAO: GetUserDAO) {

    fun execute(request: ConversationRequest, createConversationData: CreateConversationData?): Single<Optional<ConversationModel>> =
        conversationDAO.executeSingle(request)
            .flatMap { optional ->
                optional.doIf(
                    {
                        return@doIf Single.just(optional)
                    },
                    {
                        // With that flag set, nothing is created and the result is an empty
                        // Optional, so no DAO beyond the first lookup is touched.
                        if (request.hasNoItemTypeItemIdAndPartnerId) {
                            return@doIf Optional.emptySingle<ConversationModel>()
                        }

                        // The user result is ignored here; the update only has to finish before
                        // the partner step runs.
                        return@doIf updateUserInfo(createConversationData)
                            .flatMap {
                                generatePartner(request, createConversationData).flatMap {
                                    // The conversation is inserted only when the partner Optional
                                    // is present, per flatMapOptionalSingleIfPresent.
                                    it.flatMapOptionalSingleIfPresent { generateConversation(it, request) }
                                }
                            }
                    }
                )
            }

    internal fun generateConversation(partner: PartnerModel, request: ConversationRequest): Single<Optional<ConversationModel>> {
        requireNonNull(request.itemType, "Attempt to create a new conversation with null itemType")
        requireNonNull(request.itemId, "Attempt to create a new conversation with null itemId")

        // The item id and type come from the request, and the server id comes from
        // request.conversationId, which may be null.
        val conversationToInsert = ConversationModel(request.itemId!!, request.itemType!!)
        conversationToInsert.partnerId = partner.id
        conversationToInsert.conversationServerId = request.conversationId
        // A conversation that already has a server id resets status 2 back to 0
        if (conversationToInsert.conversationServerId.isNotNull() && conversationToInsert.initializedStatus == 2) {
            conversationToInsert.initializedStatus = 0
        }

        return insertConversationDAO.executeSingle(conversationToInsert)
    }

    /**
     * An existing partner gets any supplied name and picture URL and is saved. Otherwise a new
     * partner keyed by request.partnerId is inserted, so partnerId must be non-null on that path
     * or the !! throws.
     */
    internal fun generatePartner(request: ConversationRequest, createConversationData: CreateConversationData?): Single<Optional<PartnerModel>> =
        partnerDAO.executeAtomic(request)
            .doIf(
                { partnerModel ->
                    createConversationData?.partner?.let {
                        it.name?.let { partnerModel.name = it }
                        it.profileUrl?.let { partnerModel.profilePictureUrl = it }
                        // This atomic update runs only when partner data is supplied; the
                        // executeSingle below then saves the partner again in both cases.
                        updatePartnerDAO.executeAtomic(partnerModel)
                    }
                    return@doIf updatePartnerDAO.executeSingle(partnerModel)
                },
                {
                    // Without createConversationData the new partner gets only its id.
                    return@doIf insertPartnerDAO.executeSingle(
                        if (createConversationData.isNotNull()) PartnerModel(
                            createConversationData!!.partner,
                            request.partnerId!!)
                        else PartnerModel(request.partnerId!!))
                })


    /**
     * Loads the current user. If createConversationData carries user data, each non-null field is
     * copied onto that user, or onto a new UserModel built from the data, and the result is saved.
     */
    internal fun updateUserInfo(createConversationData: CreateConversationData?): Single<Optional<UserModel>> {
        val optionalUserModel = userDAO.executeAtomic()

        createConversationData?.user?.let {
            val userModel = optionalUserModel.orNull ?: UserModel(it)

            it.name?.let { userModel.name = it }
            it.receiveEmail?.let { userModel.receiveEmail = it }
            it.profileUrl?.let { userModel.profilePictureUrl = it }

            // If executeSingle returns null, the loaded, unchanged user is emitted instead.
            return updateUserDAO.executeSingle(userModel) ?: optionalUserModel.toSingle()
        }

        // Without user data the stored user is emitted as is, which may be an empty Optional.
        return optionalUserModel.toSingle()
    }

}
