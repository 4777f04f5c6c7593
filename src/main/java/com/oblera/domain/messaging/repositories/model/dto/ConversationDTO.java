/*
 * Holds one conversation, identified only by its id, together with a freshness clock that says
 * whether its cached data is still usable. The constructor stamps lastUpdate from timeProvider.
 * isFresh then compares the time elapsed since that stamp with timeToLive, which defaults to 30000
 * ms. update copies the changeable fields from a newer copy and stamps the time again, so the
 * object is fresh again. equals and hashCode look only at conversationId, so two copies with
 * different content but the same id count as the same conversation.
 */
package com.oblera.domain.messaging.repositories.model.dto;

import com.oblera.crossdomain.sources.DataSourceDTO;
import com.oblera.crossdomain.time.SystemTimeProvider;
import com.oblera.crossdomain.time.TimeProvider;

import org.joda.time.DateTime;

public class ConversationDTO implements DataSourceDTO {
    /**
     * Placeholder with an empty item, blank strings and a zero unseen count; its date is taken
     * when the class is initialised, not when it is used.
     */
    public static final ConversationDTO EMPTY = new ConversationDTO(ConversationItemDTO.EMPTY, "", "", new DateTime(),
                                                                    "", "", 0, "", "", "");

    /**
     * Defaults to the system clock. The constructor has already stamped lastUpdate with this
     * default, so a provider set later through setTimeProvider only affects later isFresh and
     * update calls.
     */
    private TimeProvider timeProvider = new SystemTimeProvider();
    /**
     * Milliseconds; the default of 30000 keeps an object fresh for 30 seconds after its last
     * stamp.
     */
    private long timeToLive = 30000L;
    private long lastUpdate = 0L;

    private ConversationItemDTO item;
    private final String conversationId;
    private String subject;
    private DateTime lastMessageDate;
    private String lastMessageId;
    private String partnerName;
    private Integer unseenCounter;
    private final String partnerId;
    private String partnerProfilePictureUrl;
    private String userProfilePictureUrl;

    public ConversationDTO(ConversationItemDTO item,
                           String conversationId,
                           String subject,
                           DateTime lastMessageDate,
                           String lastMessageId,
                           String partnerName,
                           Integer unseenCounter,
                           String partnerId,
                           String partnerProfilePictureUrl,
                           String userProfilePictureUrl) {
        this.item = item;
        this.conversationId = conversationId;
        this.subject = subject;
        this.lastMessageDate = lastMessageDate;
        this.lastMessageId = lastMessageId;
        this.partnerName = partnerName;
        this.unseenCounter = unseenCounter;
        this.partnerId = partnerId;
        this.partnerProfilePictureUrl = partnerProfilePictureUrl;
        this.userProfilePictureUrl = userProfilePictureUrl;
        // Starts the freshness window, so a newly built instance is fresh right away.
        this.lastUpdate = timeProvider.getTime();
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals by using the same id; a null conversationId throws
        // NullPointerException here.
        return this.getConversationId().hashCode();
    }

    @Override
    public boolean equals(Object other) {

        boolean equals = false;

        if (other instanceof ConversationDTO) {
            ConversationDTO conversationDTO = ConversationDTO.class.cast(other);
            // Content fields are ignored, so a stale and a fresh copy of one conversation are
            // equal.
            equals = this.getConversationId().equals(conversationDTO.getConversationId());
        }

        return equals;
    }

    public ConversationItemDTO getItem() {
        return item;
    }

    public void setItem(ConversationItemDTO item) {
        this.item = item;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public DateTime getLastMessageDate() {
        return lastMessageDate;
    }

    public void setLastMessageDate(DateTime lastMessageDate) {
        this.lastMessageDate = lastMessageDate;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public Integer getUnseenCounter() {
        return unseenCounter;
    }

    public void setUnseenCounter(Integer unseenCounter) {
        this.unseenCounter = unseenCounter;
    }

    public String getPartnerId() {
        return partnerId;
    }

    @Override
    public boolean isFresh() {
        long currentTime = timeProvider.getTime();
        // The comparison is strict. With lastUpdate 1000 and timeToLive 30000, the object is fresh
        // at time 30999 (29999 < 30000) and stale at 31000.
        return ((currentTime - lastUpdate) < timeToLive);
    }

    /**
     * Copies every field except item, conversationId, subject and partnerId, and does not check
     * that the two ids match. It then stamps lastUpdate again, which restarts the freshness
     * window.
     */
    public void update(ConversationDTO freshConversationDTO) {
        lastMessageDate = freshConversationDTO.lastMessageDate;
        lastMessageId = freshConversationDTO.lastMessageId;
        partnerName = freshConversationDTO.partnerName;
        unseenCounter = freshConversationDTO.unseenCounter;
        lastUpdate = timeProvider.getTime();
        userProfilePictureUrl = freshConversationDTO.userProfilePictureUrl;
        partnerProfilePictureUrl = freshConversationDTO.partnerProfilePictureUrl;
    }

    public void setTimeProvider(TimeProvider timeProvider) {
        this.timeProvider = timeProvider;
    }

    /**
     * The Long is unboxed when assigned, so passing null throws NullPointerException.
     */
    public void setTimeToLive(Long timeToLiveInMillis) {
        this.timeToLive = timeToLiveInMillis;
    }

    public String getPartnerProfilePictureUrl() {
        return partnerProfilePictureUrl;
    }

    public String getUserProfilePictureUrl() {
        return userProfilePictureUrl;
    }
}
