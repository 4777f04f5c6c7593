/*
 * Loads inbox pages from MessagingAgent, maps them to display models and enriches them with ad
 * data from AdProvider. Each of the three page methods has the same shape: fetch a page, map it
 * with DisplayInboxMapper, cache it, derive an ad lookup from that same cached page, and join the
 * two with ConversationAdsMerger through combineLatest. Instances come only from the Builder,
 * which requires an ad provider and a messaging agent.
 */
package com.oblera.domain.messaging.usecases;

import com.oblera.crossdomain.session.repository.HLSession;
import com.oblera.crossdomain.session.repository.SessionProvider;
import com.oblera.domain.messaging.AdProvider;
import com.oblera.domain.messaging.ConversationAdsMerger;
import com.oblera.domain.messaging.DisplayConversation;
import com.oblera.domain.messaging.DisplayInbox;
import com.oblera.domain.messaging.DisplayInboxMapper;
import com.oblera.domain.messaging.ItemDataUi;
import com.oblera.domain.messaging.MessagingAgent;
import com.oblera.domain.messaging.MessagingConfiguration;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class InboxUseCase {

    private final MessagingAgent messagingAgent;
    private final AdProvider adProvider;

    /**
     * Each dependency is checked as it is set, so a null argument fails at that setter call rather
     * than at build.
     */
    public static class Builder {
        private final AdProvider adProvider;
        private MessagingAgent messagingAgent;
        private SessionProvider<HLSession> sessionProvider;

        public Builder(AdProvider adProvider) {
            if (adProvider == null) {
                throw new IllegalArgumentException("InboxUseCase needs a valid AdProvider to be build");
            }
            this.adProvider = adProvider;
        }

        public Builder sessionProvider(SessionProvider<HLSession> sessionProvider) {
            if (sessionProvider == null) {
                throw new IllegalArgumentException("InboxUseCase needs a valid SessionRepositoryInterface to be build");
            }
            this.sessionProvider = sessionProvider;
            return this;
        }

        public Builder messagingAgent(MessagingAgent messagingAgent) {
            if (messagingAgent == null) {
                throw new IllegalArgumentException("InboxUseCase needs a valid messagingAgent to be build");
            }
            this.messagingAgent = messagingAgent;
            return this;
        }

        public InboxUseCase build() {
            // The ad provider is already checked in the Builder constructor, so only the agent
            // needs checking here.
            if (messagingAgent == null) {
                throw new IllegalArgumentException("InboxUseCase needs an RestBuilder or a MessagingAgent to be build");
            }

            return new InboxUseCase(messagingAgent, adProvider);
        }

    }

    private InboxUseCase(MessagingAgent messagingAgent, AdProvider adProvider) {
        this.messagingAgent = messagingAgent;
        this.adProvider = adProvider;
    }

    public Observable<DisplayInbox> getConversations() {
        // cache() makes the page request run once even though both combineLatest and the ad stream
        // subscribe to it. Without it, the agent would be called twice per subscription.
        Observable<DisplayInbox> displayConversations = messagingAgent.getInboxConversations(MessagingConfiguration.getConversationsPerPage())
                .map(new DisplayInboxMapper()).cache();
        Observable<List<ItemDataUi>> listOfAdsObservable = getListOfAdsObservable(displayConversations);
        // combineLatest emits only after both streams have emitted. If there are no ad ids, the
        // ads stream emits an empty list, so the empty page is still delivered.
        return Observable.combineLatest(displayConversations, listOfAdsObservable, new ConversationAdsMerger());
    }

    public Observable<DisplayInbox> getMoreConversations(String paginationId) {
        Observable<DisplayInbox> displayConversations = messagingAgent.getMoreInboxConversations(MessagingConfiguration.getConversationsPerPage(),
                paginationId).map(new DisplayInboxMapper()).cache();
        Observable<List<ItemDataUi>> listOfAdsObservable = getListOfAdsObservable(displayConversations);
        return Observable.combineLatest(displayConversations, listOfAdsObservable, new ConversationAdsMerger());
    }

    public Observable<DisplayInbox> getNewestConversations(String newestConversationId) {
        Observable<DisplayInbox> displayConversations = messagingAgent.newestConversations(MessagingConfiguration.getConversationsPerPage(),
                newestConversationId).map(new DisplayInboxMapper()).cache();
        Observable<List<ItemDataUi>> listOfAdsObservable = getListOfAdsObservable(displayConversations);
        return Observable.combineLatest(displayConversations, listOfAdsObservable, new ConversationAdsMerger());
    }

    private Observable<List<ItemDataUi>> getListOfAdsObservable(Observable<DisplayInbox> observable) {
        // Gathers every conversation's ad id in page order, with duplicates and nulls included,
        // and requests them all in one batch.
        return observable
                .flatMap(new Func1<DisplayInbox, Observable<List<ItemDataUi>>>() {
                    @Override
                    public Observable<List<ItemDataUi>> call(DisplayInbox displayResponse) {
                        List<String> ids = new ArrayList<>();
                        for (DisplayConversation displayConversation : displayResponse.getConversations()) {
                            ids.add(displayConversation.getAdId());
                        }
                        // A page with zero conversations does not call the provider at all.
                        return ids.size() > 0 ? adProvider.provideAdsFromList(ids) : Observable.<List<ItemDataUi>>just(new ArrayList<ItemDataUi>());
                    }
                })
                .onErrorReturn(new Func1<Throwable, List<ItemDataUi>>() {
                    @Override
                    public List<ItemDataUi> call(Throwable throwable) {
                        return new ArrayList<>();
                    }
                });

    }

    public Observable<Boolean> deleteConversation(DisplayConversation conversation) {
        // The agent identifies the conversation to delete by its last message id together with its
        // conversation id.
        return messagingAgent.deleteConversation(conversation.getLastMessageId(), conversation.getConversationId());
    }

    public static Builder builder(AdProvider adProvider) {
        return new Builder(adProvider);
    }

    public void clear() {
        // Clearing is left to the agent, since this class holds no inbox state of its own.
        messagingAgent.clearInbox();
    }
}
