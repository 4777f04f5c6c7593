/*
 * Caches message pages in memory, keyed by conversation id, plus an index of the cached messages
 * keyed by message id. populate merges fresh server pages into the cached lists. First pages go on
 * top and later pages at the bottom, with equal messages removed first. getMessages answers only a
 * request for the opening page of a conversation already cached. Replying emits nothing, and the
 * read toggles emit a fixed result.
 */
package com.oblera.domain.messaging.repositories.source.message;

import com.oblera.crossdomain.StringUtils;
import com.oblera.domain.messaging.repositories.model.dto.ConversationDTO;
import com.oblera.domain.messaging.repositories.model.dto.ConversationMessagesDTO;
import com.oblera.domain.messaging.repositories.model.dto.MarkAsReadDTO;
import com.oblera.domain.messaging.repositories.model.dto.MessageDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MessagesMemCache implements MessageDataSource {

    /**
     * Maps a conversation id to its cached pages. The message lists inside are changed in place
     * when later pages arrive.
     */
    private final Map<String, ConversationMessagesDTO> conversations = new HashMap<>();
    /**
     * Maps a message id to its message, filled from every valid populated page and from each reply
     * that is added.
     */
    private final Map<String, MessageDTO> messages = new HashMap<>();
    /**
     * Has-next flag per conversation, recorded by populate and by reply.
     */
    private final Map<String, Boolean> hasNext = new HashMap<>();

    @Override
    public Observable<ConversationMessagesDTO> getMessages(GetMessagesRequest getMessagesRequest) {
        ConversationMessagesDTO conversationMessagesDTO;
        Observable result;

        // Serves only a cached conversation with no start message. Example: if 'c1' is cached and
        // start is null, the cached DTO is emitted. With start 'm5', or with no conversation id,
        // nothing is emitted.
        if(!StringUtils.isEmpty(getMessagesRequest.getConversationId()) && conversations.containsKey(getMessagesRequest.getConversationId())
                && StringUtils.isEmpty(getMessagesRequest.getStartMessageId())){
            conversationMessagesDTO = conversations.get(getMessagesRequest.getConversationId());
            result = Observable.just(conversationMessagesDTO);
        }else {
            result = Observable.empty();
        }
        return result;
    }

    @Override
    public Observable<MessageDTO> replyMessage(ReplyMessageRequest replyMessageRequest) {
        return Observable.empty();
    }

    @Override
    public Observable<MarkAsReadDTO> setMessageAsRead(String userId, String messageId) {
        return Observable.just(new MarkAsReadDTO(true, false));
    }

    @Override
    public Observable<MarkAsReadDTO> setMessageAsUnread(String userId, String messageId) {
        return Observable.just(new MarkAsReadDTO(false, false));
    }

    @Override
    public void populate(GetMessagesRequest getMessagesRequest, ConversationMessagesDTO conversationMessagesDTO) {
        // A response without a conversation or a conversation id is dropped entirely, including
        // its messages.
        if(isValidResponse(conversationMessagesDTO)){
            String conversationId = conversationMessagesDTO.getConversationDTO().getConversationId();
            // A conversation already cached is merged. For an uncached one, only an opening page
            // is stored. A later page is not stored as a conversation, though its messages are
            // still indexed below.
            if(conversations.containsKey(conversationId)){
                if(isFirstPage(getMessagesRequest)){
                    populateFirstPage(conversationId, conversationMessagesDTO);
                }else{
                    populateLastPage(conversationId, conversationMessagesDTO);
                }
            }else if(StringUtils.isEmpty(getMessagesRequest.getStartMessageId())){
                conversations.put(conversationId, conversationMessagesDTO);
                hasNext.put(conversationId, conversationMessagesDTO.hasNext());
            }
            saveMessagesConversationId(conversationMessagesDTO);
        }
    }

    /**
     * A request counts as a first page when it has no start message or when it reads in reverse,
     * so reverse pages merge at the top.
     */
    private boolean isFirstPage(GetMessagesRequest getMessagesRequest){
        return StringUtils.isEmpty(getMessagesRequest.getStartMessageId())||getMessagesRequest.isReverse();
    }

    private boolean isValidResponse(ConversationMessagesDTO conversationMessagesDTO){
        return conversationMessagesDTO.getConversationDTO() != null
                && !StringUtils.isEmpty(conversationMessagesDTO.getConversationDTO().getConversationId());
    }

    private void saveMessagesConversationId(ConversationMessagesDTO conversationMessagesDTO){
        for(MessageDTO messageDTO:conversationMessagesDTO.getMessages()){
            messages.put(messageDTO.getId(), messageDTO);
        }
    }

    /**
     * If the cached list is empty, the fresh response replaces it whole, including its hasNext.
     * Otherwise equal messages are removed and the fresh ones are inserted at the head, and the
     * cached hasNext stays as it was. Example: cached [m3,m2] and fresh [m4,m3] give [m2], then
     * [m4,m3,m2].
     */
    private void populateFirstPage(String conversationId, ConversationMessagesDTO fresh){
        ConversationDTO freshConversation = fresh.getConversationDTO();
        List<MessageDTO> messageDTOs = conversations.get(freshConversation.getConversationId()).getMessages();
        if(messageDTOs.isEmpty()) {
            conversations.put(conversationId, fresh);
            hasNext.put(conversationId, fresh.hasNext());
        }else{
            removeNonFreshMessages(messageDTOs, fresh.getMessages());
            messageDTOs.addAll(0, fresh.getMessages());
        }
    }

    /**
     * Appends the fresh page after removing cached messages equal to it. hasNext is not changed
     * here.
     */
    private void populateLastPage(String conversationId, ConversationMessagesDTO fresh){
        List<MessageDTO> messageDTOs = conversations.get(conversationId).getMessages();
        removeNonFreshMessages(messageDTOs, fresh.getMessages());
        messageDTOs.addAll(fresh.getMessages());
    }

    /**
     * Matches by MessageDTO equality through indexOf, and for each fresh message removes only the
     * first equal cached entry.
     */
    private void removeNonFreshMessages(List<MessageDTO> cached, List<MessageDTO> fresh){
        for(MessageDTO message: fresh){
            int position = cached.indexOf(message);
            if(position >= 0) cached.remove(position);
        }
    }

    @Override
    public void populateAsRead(String userId, String messageId, boolean markAsRead) {
        // Sets the flag only on a message already indexed. Unknown ids are ignored.
        if(messages.containsKey(messageId)){
            messages.get(messageId).setRead(markAsRead);
        }
    }

    @Override
    public void populateMessage(ReplyMessageRequest replyMessageRequest, MessageDTO messageDTO) {
        // If the conversation is not cached, or the message id is already known, this marks the
        // conversation invalid instead of inserting. invalidate itself does nothing for a
        // conversation that is not cached.
        if (!conversations.containsKey(replyMessageRequest.getConversationId()) ||
                messages.containsKey(messageDTO.getId())) {
            invalidate(replyMessageRequest.getConversationId());
        }else{
            messages.put(messageDTO.getId(), messageDTO);
            hasNext.put(replyMessageRequest.getConversationId(), true);
            // The reply goes at the head of the list, the same place where first pages are merged.
            conversations.get(replyMessageRequest.getConversationId()).getMessages().add(0, messageDTO);
        }
    }

    @Override
    public void invalidate(String conversationId) {
        if(conversations.containsKey(conversationId))
            conversations.get(conversationId).invalidate();
    }

    @Override
    public void clear() {
        conversations.clear();
        messages.clear();
        hasNext.clear();
    }

    @Override
    public void clear(String conversationId) {
        conversations.remove(conversationId);
        messages.remove(conversationId);
        hasNext.remove(conversationId);
    }
}
