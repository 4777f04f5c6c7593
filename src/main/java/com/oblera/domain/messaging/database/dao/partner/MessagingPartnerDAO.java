/*
 * Holds the SQL for the partners table and the read, update, insert and delete operations on
 * PartnerModel rows. Lookups take a string or long key and come in blocking, Single and Flowable
 * forms. The string constants carry named parameters such as :partnerId and :conversationId, which
 * are bound when a query runs. Every select ends in limit 1, so each yields at most one partner.
 */
package com.oblera.domain.messaging.database.dao.partner;

import com.oblera.domain.messaging.database.model.PartnerModel;

import io.reactivex.Flowable;
import io.reactivex.Single;

public abstract class MessagingPartnerDAO {

    /**
     * Sets isBlock for the partner whose userServerId matches; the :partnerId value is compared
     * with userServerId, not with the local row id.
     */
    public final static String UPDATE_PARTNERS_SET_IS_BLOCK_BLOCKED_WHERE_USER_SERVER_ID_PARTNER_ID =
            "update partners set isBlock = :blocked where userServerId = :partnerId";

    /**
     * Finds the partner through the conversations table: the inner select turns a local
     * conversation id into its partnerId, and that id is then matched against partners.id.
     */
    public final static String GET_PARTNER_FROM_LOCAL_CONVERSATION_ID =
            "select * from partners where id in (select partnerId from conversations where id = :conversationId)" +
                    " limit 1";

    public final static String GET_PARTNER_FROM_SERVER_ID =
            "select * from partners where userServerId == :partnerId" +
                    " limit 1";

    /**
     * Follows the same path as the local lookup, but the conversation is matched on its
     * server-side conversationId column.
     */
    public final static String GET_PARTNER_FROM_CONVERSATION_SERVER_ID =
            "select * from partners where id in" +
                    " (select partnerId from conversations where conversationId == :serverConversationId)" +
                    " limit 1";

    public static final String DELETE_FROM_PARTNERS =
            "delete from partners";

    private final static String GET_PARTNER_FROM_USER_ID =
            "select * from partners" +
                    " where userServerId == :id" +
                    " limit 1";

    public abstract PartnerModel getPartner(long id);

    public abstract Single<PartnerModel> getPartnerSingleFromPartnerId(String id);

    public abstract Single<PartnerModel> getPartnerSingleFromConversationId(String serverConversationId);

    public abstract Single<PartnerModel> getPartnerSingleFromLocalDatabaseId(long conversationId);

    public abstract PartnerModel getPartnerFromConversationId(String serverConversationId);

    public abstract Flowable<PartnerModel> getPartnerFromConversationId(long conversationId);

    public abstract Flowable<PartnerModel> getPartnerFlowableFromConversationId(String serverConversationId);

    public abstract PartnerModel getPartnerFromPartnerId(String partnerId);

    public abstract int markAsBlocked(String partnerId, boolean blocked);

    public abstract int updatePartner(PartnerModel partner);

    public abstract long insertPartner(PartnerModel partner);

    public abstract Flowable<PartnerModel> getPartnerFlowable(String partnerId);

    public abstract int deleteAllPartners();

    public abstract PartnerModel getPartnerAtomic(String partnerId);

    public abstract PartnerModel getPartnerAtomic(String partnerId, long id);

    public abstract Single<PartnerModel> getPartnerSingle(String id);
}
