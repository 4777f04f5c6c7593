/*
 * Turns a location taken from an intent into an outgoing LOCATION message and inserts it into the
 * local message table. execute extracts the location, packs its coordinates, address and name as
 * string type attributes, then resolves the conversation through ConversationExtractor, and only
 * then builds and inserts the message with that conversation's id. A step that finds nothing ends
 * the chain with an empty Optional rather than an error.
 */
package com.oblera.domain.messaging.ui.actions

import android.content.Intent

import com.oblera.domain.messaging.action.ConversationExtractor
import com.oblera.domain.messaging.action.GenerateNewMessageTimestampId
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.message.InsertMessageDAO
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.model.CreateConversationData
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.ui.location.model.Location
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Single

import java.util.UUID

@Mockable
open class GenerateLocationMessage(
    private val locationExtractor: LocationExtractor,
    private val conversationExtractor: ConversationExtractor,
    internal val insertMessageDAO: InsertMessageDAO,
    private val generateNewMessageTimestampId: GenerateNewMessageTimestampId
) {
    open fun execute(intent: Intent?, request: ConversationRequest, createConversationData: CreateConversationData?): Single<Optional<MessageModel>> {
        // A missing location returns before any conversation is resolved or created.
        val location: Location = locationExtractor.execute(intent) ?: return Optional.emptySingle()
        val typeAttributes = HashMap<String, String>()
        // Coordinates are kept as Double text, e.g. 51.5 becomes "51.5".
        typeAttributes["latitude"] = location.latLng.latitude.toString()
        typeAttributes["longitude"] = location.latLng.longitude.toString()
        typeAttributes["address"] = location.address
        typeAttributes["name"] = location.name
        return conversationExtractor
            .execute(request, createConversationData)
            .flatMap { optional ->
                optional.flatMapOptionalSingleIfPresent {
                    insertMessageDAO
                        .executeSingle(
                            generateMessage(
                                it.id,
                                typeAttributes
                            )
                        )
                }
            }
    }

    /**
     * Each call gets a fresh random UUID as clientId and a timestamp id from the per-conversation
     * generator; the function is open so a subclass can change the model.
     */
    open fun generateMessage(conversation: Long, typeAttributes: Map<String, String>): MessageModel =
        MessageModel(
            type = "LOCATION",
            typeAttributes = typeAttributes,
            status = 5,
            timestampFromMessageServerId = generateNewMessageTimestampId.execute(conversation),
            conversation = conversation,
            // (the older entity's isRead = true: the current MessageModel has no read flag; an
            // outgoing message is never counted as unread, as GenerateMessage's are not)
            clientId = UUID.randomUUID().toString()
        )
}
