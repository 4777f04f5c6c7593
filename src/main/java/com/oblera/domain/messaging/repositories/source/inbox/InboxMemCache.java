/*
 * Caches one in-memory list of inbox conversations, with a timestamp for freshness, as an inbox
 * data source. The populate methods merge pages from the server into the list. getConversations
 * hands back the whole list with a freshness flag, and invalidate or clear stop it from emitting.
 * Freshness is the time since the last populate, read from the injected time provider and compared
 * with the TTL. A stale list is still returned while the cache is valid, just flagged as not
 * fresh. The remote-only operations return empty observables that emit nothing.
 */
package com.oblera.domain.messaging.repositories.source.inbox;

import com.oblera.crossdomain.time.SystemTimeProvider;
import com.oblera.crossdomain.time.TimeProvider;
import com.oblera.domain.messaging.model.CreateConversationData;
import com.oblera.domain.messaging.repositories.model.dto.ConversationDTO;
import com.oblera.domain.messaging.repositories.model.dto.DeleteConversationDTO;
import com.oblera.domain.messaging.repositories.model.dto.InboxDTO;
import com.oblera.domain.messaging.repositories.model.dto.NavContextDTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import rx.Observable;

public class InboxMemCache implements InboxDataSource {

    /**
     * Passed as the first navigation flag of every InboxDTO that getConversations emits.
     */
    public static final boolean NO_HAS_PREV = false;

    private final TimeProvider timeProvider;
    /**
     * Age limit in the time provider's units, compared with now minus lastUpdate.
     */
    private final long timeToLive;

    /**
     * Zero until the first populate, and reset to zero by invalidate and clear, so the list counts
     * as stale unless the TTL exceeds the current time.
     */
    private long lastUpdate;

    private boolean hasNext = false;
    /**
     * Starts true, so a new cache emits an empty inbox rather than nothing. invalidate and clear
     * set it false, and only a first-page populate sets it true again.
     */
    private boolean isValid = true;
    private List<ConversationDTO> listOfConversations = new ArrayList<>();

    private InboxMemCache(TimeProvider timeProvider, long ttl) {
        this.timeProvider = timeProvider;
        this.timeToLive = ttl;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Example: TTL 30000, lastUpdate 1000 and now 20000 give 19000 < 30000, so fresh. Now 31000
     * gives 30000, which is not fresh because the comparison is strict.
     */
    private boolean isFresh() {
        return timeProvider.getTime() - lastUpdate < timeToLive;
    }

    @Override
    public Observable<InboxDTO> getConversations(String userId, int numberOfItems) {
        // When valid, emits exactly one InboxDTO wrapping the cached list itself, whatever userId
        // or numberOfItems is. When invalid, it completes without emitting.
        if(isValid) return Observable.just(new InboxDTO(listOfConversations, new NavContextDTO(NO_HAS_PREV, hasNext), isFresh()));
        else return Observable.empty();
    }

    @Override
    public Observable<InboxDTO> getMoreConversations(String userId, int numberOfItems, String paginationId) {
        return Observable.empty();
    }

    @Override
    public Observable<InboxDTO> getNewConversations(String userId, int numberOfItems, String paginationId) {
        return Observable.empty();
    }

    @Override
    public Observable<DeleteConversationDTO> deleteConversation(String userId, String conversationId) {
        return Observable.empty();
    }

    /**
     * Linear scan that returns the first conversation with an equal id, or null when none matches
     * or the list is empty.
     */
    private ConversationDTO getConversationById(String conversationId) {
        ConversationDTO conversationResult = null;
        for (ConversationDTO conversation : listOfConversations) {
            if (conversation.getConversationId().equals(conversationId)) {
                conversationResult = conversation;
                break;
            }
        }
        return conversationResult;
    }

    @Override
    public Observable<ConversationDTO> createConversation(String userId, CreateConversationData data) {
        return Observable.empty();
    }

    /**
     * Shared by all three public populate calls. Cached entries whose ids appear in the fresh page
     * are dropped first, so the fresh copies replace them without duplicates. A first page is then
     * inserted at the head, any other page at the tail. Example: cache [A,B,C] and fresh first
     * page [B,D] give [A,C], then [B,D,A,C]. Both branches record the page's hasNext and stamp
     * lastUpdate.
     */
    private void populate(String userId, boolean firstPage, InboxDTO freshInboxDTO) {
        removeNonFreshConversations(freshInboxDTO.getConversations());
        if (firstPage) {
            // isValid needs to be true even when freshInboxDTO.getConversations() contains no elements
            isValid = true;
            listOfConversations.addAll(0, freshInboxDTO.getConversations());
        }
        else
            listOfConversations.addAll(listOfConversations.size(),freshInboxDTO.getConversations());
        hasNext = freshInboxDTO.getNavigationContext().hasNext();
        lastUpdate = timeProvider.getTime();
    }

    @Override
    public void populate(String userId, InboxDTO freshInboxDTO) {
        populate(userId, true, freshInboxDTO);
    }

    @Override
    public void populateMore(String userId, InboxDTO freshInboxDTO) {
        populate(userId, false, freshInboxDTO);
    }

    @Override
    public void populateNew(String userId, InboxDTO freshInboxDTO) {
        // New conversations are handled like a first page, so they go to the head and make the
        // cache valid again.
        populate(userId, true, freshInboxDTO);
    }

    @Override
    public void populateRemovedConversation(String userId, String conversationId) {
        boolean found = false;
        int count = 0;
        while (!found && count < listOfConversations.size()) {
            if (listOfConversations.get(count).getConversationId().equals(conversationId))
                found = true;
            else
                count++;
        }
        if (found) {
            listOfConversations.remove(count);
        }
    }

    @Override
    public void populateConversationData(ConversationDTO conversationDTO) {
        // Updates the cached object in place, so it keeps its position. A conversation that is not
        // cached is ignored rather than added.
        ConversationDTO oldConversation = getConversationById(conversationDTO.getConversationId());
        if (oldConversation != null) {
            oldConversation.update(conversationDTO);
        }
    }

    @Override
    public void populateNewConversation(CreateConversationData createConversationData, ConversationDTO fresh) {
        // Prepended without removing duplicates, updating lastUpdate or changing validity.
        listOfConversations.add(0, fresh);
    }

    @Override
    public void invalidate() {
        // Keeps the entries but stops getConversations from emitting until a first-page populate.
        lastUpdate = 0;
        isValid = false;
    }

    @Override
    public void clear() {
        // Unlike invalidate, this also drops the entries and resets hasNext.
        listOfConversations.clear();
        lastUpdate = 0;
        hasNext = false;
        isValid = false;
    }

    /**
     * Builds a set of fresh ids so each cached entry is checked in constant time. The loop runs
     * backwards so that removing index j does not shift entries not yet visited.
     */
    private void removeNonFreshConversations(List<ConversationDTO> freshConversations) {
        if(listOfConversations.size()>0) {
            HashSet<String> setOfFreshConversations = new HashSet<>();
            for (int i = 0; i < freshConversations.size(); i++) {
                setOfFreshConversations.add(freshConversations.get(i).getConversationId());
            }

            for(int j=listOfConversations.size()-1; j>=0 ; j--) {
                if (setOfFreshConversations.contains(listOfConversations.get(j).getConversationId())) {
                    listOfConversations.remove(j);
                }
            }
        }
    }

    public static class Builder {

        /**
         * Default TTL of 30000 in the time provider's units. The time provider has no setter, so
         * it is always the system one.
         */
        private long timeToLive = 30 * 1000;
        private TimeProvider timeProvider = new SystemTimeProvider();

        private Builder() {}

        public Builder setTTL(long timeToLive){
            this.timeToLive = timeToLive;
            return this;
        }

        public InboxMemCache build() {
            return new InboxMemCache(timeProvider, timeToLive);
        }

    }
}
