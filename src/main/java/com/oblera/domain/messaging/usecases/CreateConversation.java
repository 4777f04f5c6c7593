/*
 * Starts a new conversation and returns its messages. When the request has no subject, it first
 * asks the ad provider for the item's ad and uses the first ad's name as the subject. Errors from
 * that lookup become an empty list, so creation goes ahead with the subject still empty. Either
 * path then creates the conversation through MessagingAgent and chains into loading its messages,
 * using the new conversation's last message id.
 */
package com.oblera.domain.messaging.usecases;

import android.support.annotation.NonNull;

import com.oblera.crossdomain.StringUtils;
import com.oblera.domain.messaging.AdProvider;
import com.oblera.domain.messaging.ItemDataUi;
import com.oblera.domain.messaging.MessagingAgent;
import com.oblera.domain.messaging.model.Conversation;
import com.oblera.domain.messaging.model.ConversationMessages;
import com.oblera.domain.messaging.model.CreateConversationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CreateConversation {
    private MessagingAgent messagingAgent;
    private AdProvider<ItemDataUi> adProvider;

    public CreateConversation(MessagingAgent messagingAgent, AdProvider<ItemDataUi> adProvider) {
        this.messagingAgent = messagingAgent;
        this.adProvider = adProvider;
    }

    public Observable<ConversationMessages> createConversation(CreateConversationData createConversationData) {
        // StringUtils.isEmpty picks the path. When a subject is present, the ad lookup is skipped
        // entirely.
        return StringUtils.isEmpty(createConversationData.getSubject())
                ? createConversationFetchingAd(createConversationData)
                : createConversationWithSubject(createConversationData);
    }

    private Observable<ConversationMessages> createConversationFetchingAd(final CreateConversationData
                                                                                  createConversationData) {
        // Only the conversation item's id is requested, and onErrorReturn sits before flatMap, so
        // a failed lookup still reaches the creation step with an empty list.
        return adProvider.provideAdsFromList(Collections.singletonList(createConversationData.getConversationItem().getId()))
                .onErrorReturn(emptyList()).flatMap(new Func1<List<? extends ItemDataUi>, Observable<ConversationMessages>>()
        {
            @Override
            public Observable<ConversationMessages> call(List<? extends ItemDataUi> adDataUIs) {
                // This changes the caller's CreateConversationData, so the subject it holds after
                // subscription can differ from the one before.
                setConversationSubject(adDataUIs, createConversationData);
                return createConversationWithSubject(createConversationData);
            }
        });
    }

    private void setConversationSubject(List<? extends ItemDataUi> adDataUIs, CreateConversationData createConversationData) {
        // A null list, an empty list or a null first element leaves the subject unchanged.
        if (isValidAd(adDataUIs)) {
            createConversationData.setSubject(adDataUIs.get(0).getItemName());
        }
    }

    private boolean isValidAd(List<? extends ItemDataUi> adDataUIs) {
        return adDataUIs != null && !adDataUIs.isEmpty() && adDataUIs.get(0) != null;
    }

    @NonNull
    private Func1<Throwable, List<ItemDataUi>> emptyList() {
        return new Func1<Throwable, List<ItemDataUi>>() {
            @Override
            public List<ItemDataUi> call(Throwable throwable) {
                return new ArrayList<>();
            }
        };
    }

    private Observable<ConversationMessages> createConversationWithSubject(CreateConversationData
                                                                                   createConversationData) {
        return messagingAgent.createConversation(createConversationData).flatMap(new Func1<Conversation, Observable<ConversationMessages>>() {
            @Override
            public Observable<ConversationMessages> call(Conversation conversation) {
                // The agent takes the last message id before the conversation id.
                return messagingAgent.getMessages(conversation.getLastMessageId(), conversation.getConversationId());
            }
        });
    }
}
