/*
 * Builds UpdateConversationDAO over an in-memory Room MessagingDatabase and checks that
 * removeMessageTemplateList, given a ConversationRequest of partner, item id and item type,
 * empties the template list of the matching stored conversation. The conversation and its partner
 * are written straight through the Room DAO, so the update has to find the row from the request
 * alone. Every handler is built on one MessagingDatabaseOwner, so the writes, the update and the
 * final read all use the same database.
 */
package com.oblera.domain.messaging.database.dao.conversation

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import com.oblera.domain.messaging.action.ConversationExtractor
import com.oblera.domain.messaging.database.MessagingDatabase
import com.oblera.domain.messaging.database.MessagingDatabaseOwner
import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler
import com.oblera.domain.messaging.database.dao.ConsumerDatabaseHandler
import com.oblera.domain.messaging.database.dao.FlowableDatabaseHandler
import com.oblera.domain.messaging.database.dao.ObservableDatabaseHandler
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler
import com.oblera.domain.messaging.database.dao.partner.GetPartnerDAO
import com.oblera.domain.messaging.database.dao.partner.InsertPartnerDAO
import com.oblera.domain.messaging.database.dao.partner.UpdatePartnerDAO
import com.oblera.domain.messaging.database.dao.user.GetUserDAO
import com.oblera.domain.messaging.database.dao.user.UpdateUserDAO
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.PartnerModel
import com.oblera.domain.messaging.repositories.mapper.IntegrationContextApiMapper
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.repositories.source.ConversationRequestExtractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateConversationDAOTest {

    // A conversation known by partner and item, not yet by a server id, has its templates
    // cleared.
    @Test
    fun removingTemplatesByPartnerAndItemClearsThem() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // allowMainThreadQueries lets the blocking Room calls below run on the test thread.
        val owner = MessagingDatabaseOwner(Room.inMemoryDatabaseBuilder(context, MessagingDatabase::class.java).allowMainThreadQueries())
        val single = SingleDatabaseHandler(owner)
        val atomic = AtomicDatabaseHandler(owner)
        val requests = ConversationRequestExtractor()
        // The single ConversationRequestExtractor instance is passed to GetConversationDAO,
        // GetPartnerDAO and UpdateConversationDAO alike, and the extractor itself goes into
        // UpdateConversationDAO below.
        val extractor = ConversationExtractor(
            GetConversationDAO(ObservableDatabaseHandler(owner), single, FlowableDatabaseHandler(owner), atomic, requests),
            InsertPartnerDAO(atomic, single),
            InsertConversationDAO.builder().observableDatabaseHandler(ObservableDatabaseHandler(owner)).atomicDatabaseHandler(atomic).singleDatabaseHandler(single).build(),
            GetPartnerDAO(single, FlowableDatabaseHandler(owner), atomic, requests),
            UpdatePartnerDAO.create(atomic, single), UpdateUserDAO.create(atomic, single), GetUserDAO(atomic, single))
        val updateDAO = UpdateConversationDAO(single, atomic, IntegrationContextApiMapper(), ConsumerDatabaseHandler.createIo(owner), extractor, requests)
        // This is Room's own conversation DAO, used to set up and read back rows apart from the
        // code under test.
        val dao = owner.getDatabaseSingle().blockingGet().conversationDAO
        val template = MessageTemplate("1", "Is it still available?", "text", null, null, 0)
        // insertPartner's result becomes the conversation's partnerId, and insertConversation's
        // result is kept to read the same row back after the update.
        val id = dao.insertConversation(ConversationModel(partnerId = dao.insertPartner(PartnerModel("p1")), itemId = "7", itemType = "ad", messageTemplateList = listOf(template)))

        // The request names the partner by "p1", the key given to PartnerModel, not by the row id
        // stored in the conversation; blockingGet waits for the update to finish.
        updateDAO.removeMessageTemplateList(ConversationRequest("p1", "7", "ad")).blockingGet()

        // An empty list, not null, is expected after the templates are removed.
        assertEquals(emptyList<MessageTemplate>(), dao.getConversation(id)!!.messageTemplateList)
    }
}
