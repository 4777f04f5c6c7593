/*
 * Drives the inbox screen. It loads the first page of conversations, pages older ones, fetches
 * newer ones, watches the unread counter, deletes conversations and checks, blocks or unblocks
 * users, and reports every result to Ui. update registers for notifications, redraws the saved
 * state and starts the loaders. pause records the scroll position, unsubscribes everything held in
 * compositeSubscription and unregisters. Two pagination ids link the calls: the last conversation
 * of a page feeds loadMoreConversations and the first feeds loadNewestConversations. Instances
 * come only from Builder.
 */
package com.oblera.domain.messaging;

import android.util.Log;

import com.oblera.baseui.BasePresenter;
import com.oblera.baseui.error.ErrorFactory;
import com.oblera.baseui.error.UiError;
import com.oblera.baseui.scheduler.ExecutionContext;
import com.oblera.crossdomain.StringUtils;
import com.oblera.crossdomain.exceptions.LoginRequiredException;
import com.oblera.crossdomain.session.repository.HLSession;
import com.oblera.crossdomain.session.repository.SessionProvider;
import com.oblera.domain.messaging.notifications.MessagingNotification;
import com.oblera.domain.messaging.notifications.NotificationHandler;
import com.oblera.domain.messaging.usecases.BlockingUseCase;
import com.oblera.domain.messaging.usecases.CountUnreadMessages;
import com.oblera.domain.messaging.usecases.InboxUseCase;
import com.oblera.domain.messaging.usecases.RegisterToNotificationHandlerPool;

import java.util.List;

import retrofit.RetrofitError;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Being a NotificationHandler lets every messaging notification trigger a fetch of newer
 * conversations while the presenter is registered, between update and pause.
 */
public class InboxPresenter extends BasePresenter<InboxPresenter.Ui> implements NotificationHandler {

    public interface Ui extends BasePresenter.Ui {

        int getScrollPosition();

        void setScrollPosition(int scrollPosition);

        void showLoadingContainer();

        void hideLoadingContainer();

        void prependOrUpdate(List<DisplayConversation> conversations);

        void appendOrUpdate(List<DisplayConversation> conversations);

        void showConnectionError(Throwable error);

        void onNewConversationsLoaded();

        void onConversationsLoaded();

        void willDeleteConversation(DisplayConversation conversation);

        void didDeleteConversation(DisplayConversation conversation);

        void showDeleteConversationError(Throwable error);

        void loginRequired();

        void showErrorPanel();

        void didUserChecked(String userMConsult, boolean isBlocked);

        void showErrorIsUserBlocked(String userMConsult);

        void didBlock(String blockUserId, boolean succesfullyBlocked);

        void showErrorBlockingUser(String userMconsult);

        void didUnblock(String blockUserId, boolean successfullyUnblocked);

        void showErrorUnblockingUser(String userMconsult);
    }

    /**
     * updateStateUi treats a null state like LOADING. LOADING_MORE has no branch there, so it
     * leaves the panels unchanged.
     */
    public enum State {
        LOADING, LOADING_MORE, LOADED, ERROR
    }

    private final BlockingUseCase blockingUseCase;
    private final InboxUseCase inboxUseCase;
    private final CountUnreadMessages countUnreadMessages;

    /**
     * Starts true so the first page request is allowed. After that it takes hasMore from each page
     * loaded through loadConversations or loadMoreConversations.
     */
    private boolean hasNextPage = true;
    /**
     * -1 means no count has been seen yet, so the first emitted value, even 0, passes the change
     * filter in loadUnreadMessagesCounter.
     */
    private long pendingMessages = -1;

    /**
     * Holds every request so pause can end them all at once. clear unsubscribes and empties it but
     * leaves it usable for the next update.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * Each loader keeps its own handle so that a second call is dropped while one is live. A call
     * that arrives during a fetch is not queued.
     */
    private Subscription loadConversationsSubscription;
    private Subscription loadNewestConversationSubscription;
    private Subscription loadMoreConversationsSubscription;
    private Subscription counterSubscription;

    private String paginationId;
    /**
     * Id of the last message of the oldest conversation loaded. Null after an empty page, which
     * stops further paging.
     */
    private String oldestPaginationId;
    /**
     * Id from the first, newest, conversation. Once set, it makes loadNewestConversations fetch
     * only newer items instead of a full load.
     */
    private String newestPaginationId;

    /**
     * Public and non-final because the Icepick helper reads and assigns it directly.
     */
    @icepick.State
    public InboxPresenter.State state;
    /**
     * Scroll position captured in pause and reload and reapplied once a full load completes.
     */
    @icepick.State
    public int firstViewIndex;

    private final Scheduler scheduler;
    private final RegisterToNotificationHandlerPool registerToNotificationHandlerPool;

    /**
     * Private so that construction goes through Builder, which checks every dependency first.
     */
    private InboxPresenter(Scheduler scheduler, BlockingUseCase blockingUseCase, InboxUseCase inboxUseCase, CountUnreadMessages countUnreads, Ui ui,
                           RegisterToNotificationHandlerPool registerToNotificationHandlerPool) {
        super(new ErrorFactory() {
            @Override
            protected UiError createConcreteError(Throwable error) {
                return null;
            }
        }, ui, new ExecutionContext(Schedulers.computation(), scheduler));
        this.scheduler = scheduler;
        this.blockingUseCase = blockingUseCase;
        this.inboxUseCase = inboxUseCase;
        this.countUnreadMessages = countUnreads;
        this.registerToNotificationHandlerPool = registerToNotificationHandlerPool;
    }

    /**
     * Both callbacks pass back the queried id, so the UI can match a reply to its request. The
     * result is observed on the presenter's scheduler.
     */
    public void checkUserBlocked(final String userMConsult) {
        Subscription subscription = blockingUseCase.isBlockedUser(userMConsult).observeOn(scheduler).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isBlocked) {
                getUi().didUserChecked(userMConsult, isBlocked);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getUi().showErrorIsUserBlocked(userMConsult);
            }
        });
        compositeSubscription.add(subscription);
    }

    /**
     * A false result still reaches didBlock. Only a thrown error goes to showErrorBlockingUser.
     */
    public void blockUser(final String userMConsult, String name, String email) {
        Subscription subscription = blockingUseCase.blockUser(userMConsult, name, email).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean succes) {
                getUi().didBlock(userMConsult, succes);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getUi().showErrorBlockingUser(userMConsult);
            }
        });
        compositeSubscription.add(subscription);
    }

    public void unblockUser(final String userMConsult) {
        Subscription subscription = blockingUseCase.unblockuser(userMConsult).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean succes) {
                getUi().didUnblock(userMConsult, succes);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getUi().showErrorUnblockingUser(userMConsult);
            }
        });
        compositeSubscription.add(subscription);
    }

    /**
     * Restarts the watcher. It ends any live counter stream and resets pendingMessages so that the
     * next value is always delivered. The filter drops repeats, and doOnNext records the new value
     * before observeOn, on the emitting thread. The comparison unboxes the Long, so values are
     * compared, not references. For example, emissions 0, 0, 3, 3, 5 deliver 0 (no load), then 3
     * and 5, and each of those two triggers loadNewestConversations.
     */
    public void loadUnreadMessagesCounter() {
        if (counterSubscription != null && !counterSubscription.isUnsubscribed()) {
            counterSubscription.unsubscribe();
        }
        pendingMessages = -1;
        counterSubscription = countUnreadMessages.getScheduledPendingMessages()
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long unreadMessageResponse) {
                        return unreadMessageResponse != pendingMessages;
                    }
                }).doOnNext(new Action1<Long>() {
                    @Override
                    public void call(Long unreadMessageResponse) {
                        pendingMessages = unreadMessageResponse;
                    }
                })
                .observeOn(scheduler)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long unreadMessages) {
                        if (unreadMessages > 0) {
                            loadNewestConversations();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error ends this stream, and the counter stays stopped until this
                        // method is called again, as update does.
                        Log.d("InboxPresenter", "Error getting counter");
                    }
                });
        compositeSubscription.add(counterSubscription);
    }

    /**
     * Runs only when no full load is live, and shows the loading panel first. Each emitted page
     * overwrites hasNextPage and the oldest id and moves the newest id forward. On completion it
     * marks the state LOADED, restores the scroll position and then asks for anything newer than
     * the newest id. On error the state becomes ERROR after the message is shown.
     */
    public void loadConversations() {
        if (loadConversationsSubscription == null || loadConversationsSubscription.isUnsubscribed()) {
            setState(State.LOADING);
            loadConversationsSubscription = inboxUseCase.getConversations()
                    .observeOn(scheduler)
                    .subscribe(new Action1<DisplayInbox>() {
                        @Override
                        public void call(DisplayInbox displayInbox) {
                            hasNextPage = displayInbox.hasMore();
                            // An empty page sets this to null, which disables
                            // loadMoreConversations.
                            oldestPaginationId = getLastConversationMessageId(displayInbox.getConversations());
                            saveNewestPaginationId(displayInbox.getConversations());
                            getUi().prependOrUpdate(displayInbox.getConversations());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(final Throwable throwable) {
                            displayError(throwable);
                            setState(State.ERROR);
                        }
                    }, new Action0() {
                        @Override
                        public void call() {
                            setState(State.LOADED);
                            getUi().onConversationsLoaded();
                            getUi().setScrollPosition(firstViewIndex);
                            if (!StringUtils.isEmpty(newestPaginationId)) {
                                loadNewestConversations();
                            }
                        }
                    });
            compositeSubscription.add(loadConversationsSubscription);
        }
    }

    /**
     * Treats the first conversation in the list as the newest. An empty list keeps the previous
     * id, so a fetch that returns nothing does not lose the position.
     */
    private void saveNewestPaginationId(List<DisplayConversation> displayConversations) {
        if (displayConversations.size() > 0) {
            newestPaginationId = displayConversations.get(0).getLastMessageId();
        }
    }

    /**
     * The scroll position is read before the use case is cleared. If a full load is still live,
     * the guard in loadConversations skips starting another.
     */
    public void reload() {
        firstViewIndex = getUi().getScrollPosition();
        inboxUseCase.clear();
        this.loadConversations();
    }

    /**
     * Without a newest id it falls back to a full load. Otherwise it prepends what is newer and
     * advances the id. Errors are shown but the state is left unchanged, so the list stays
     * visible. onNewConversationsLoaded fires only on completion.
     */
    public void loadNewestConversations() {
        if (loadNewestConversationSubscription == null || loadNewestConversationSubscription.isUnsubscribed()) {
            if (StringUtils.isEmpty(newestPaginationId)) {
                loadConversations();
            } else {
                loadNewestConversationSubscription = inboxUseCase.getNewestConversations(newestPaginationId)
                        .observeOn(scheduler)
                        .subscribe(new Action1<DisplayInbox>() {
                            @Override
                            public void call(DisplayInbox displayInbox) {
                                getUi().prependOrUpdate(displayInbox.getConversations());
                                saveNewestPaginationId(displayInbox.getConversations());
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable error) {
                                displayError(error);
                            }
                        }, new Action0() {
                            @Override
                            public void call() {
                                getUi().onNewConversationsLoaded();
                            }
                        });
                compositeSubscription.add(loadNewestConversationSubscription);
            }
        }
    }

    /**
     * All three conditions must hold. After a page reports no more, or returns empty and nulls the
     * oldest id, calls do nothing until loadConversations runs again. This loader has no
     * completion callback.
     */
    public void loadMoreConversations() {
        if (hasNextPage && (loadMoreConversationsSubscription == null || loadMoreConversationsSubscription.isUnsubscribed())
                && !StringUtils.isEmpty(oldestPaginationId)) {
            loadMoreConversationsSubscription = inboxUseCase.getMoreConversations(oldestPaginationId)
                    .observeOn(scheduler)
                    .subscribe(new Action1<DisplayInbox>() {
                        @Override
                        public void call(DisplayInbox displayInbox) {
                            hasNextPage = displayInbox.hasMore();
                            oldestPaginationId = getLastConversationMessageId(displayInbox.getConversations());
                            getUi().appendOrUpdate(displayInbox.getConversations());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable error) {
                            displayError(error);
                        }
                    });
            compositeSubscription.add(loadMoreConversationsSubscription);
        }
    }

    /**
     * Auth failures send the user to login; everything else is reported as a connection error.
     */
    private void displayError(Throwable throwable) {
        if (isLoginError(throwable)) {
            getUi().loginRequired();
        } else {
            getUi().showConnectionError(throwable);
        }
    }

    /**
     * Takes the id from the last conversation in the list and returns null for an empty list.
     */
    private String getLastConversationMessageId(List<DisplayConversation> displayConversations) {
        return displayConversations.size() > 0 ? displayConversations.get(displayConversations.size() - 1).getLastMessageId() : null;
    }

    /**
     * willDeleteConversation fires right away, before the request. didDeleteConversation fires for
     * any emitted value, true or false. Auth errors route to loginRequired, as in displayError.
     */
    public void deleteConversation(final DisplayConversation conversation) {
        getUi().willDeleteConversation(conversation);
        Subscription deleteConversationSubscription = inboxUseCase.deleteConversation(conversation).observeOn(scheduler).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean succes) {
                getUi().didDeleteConversation(conversation);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                if (isLoginError(error)) {
                    getUi().loginRequired();
                } else {
                    getUi().showDeleteConversationError(error);
                }
            }
        });
        compositeSubscription.add(deleteConversationSubscription);
    }

    /**
     * Because && binds tighter than ||, the last test stands alone: any LoginRequiredException
     * counts. A RetrofitError counts only if it is of HTTP kind and has a response with status 401
     * or 403. A network-kind error with no response gives false.
     */
    private boolean isLoginError(Throwable error) {
        return error instanceof RetrofitError
                && ((RetrofitError) error).getKind() == RetrofitError.Kind.HTTP
                && ((RetrofitError) error).getResponse() != null
                && (((RetrofitError) error).getResponse().getStatus() == 403
                || ((RetrofitError) error).getResponse().getStatus() == 401)
                || error instanceof LoginRequiredException;
    }

    /**
     * Registration comes first, so notifications during the initial load already reach notify.
     * updateStateUi redraws the restored state before any data arrives.
     */
    @Override
    public void update() {
        registerToNotificationHandlerPool.register(this);
        updateStateUi();
        loadConversations();
        loadUnreadMessagesCounter();
    }

    /**
     * Scroll is read before clearing. Clearing unsubscribes the loaders, so their guards let the
     * next update start them again.
     */
    @Override
    public void pause() {
        firstViewIndex = getUi().getScrollPosition();
        compositeSubscription.clear();
        registerToNotificationHandlerPool.unregister(this);
    }

    /**
     * Any notification, whatever its content, triggers a fetch of newer conversations, and the
     * method reports false.
     */
    @Override
    public boolean notify(MessagingNotification notification) {
        this.loadNewestConversations();
        return false;
    }

    private void setState(InboxPresenter.State state) {
        this.state = state;
        updateStateUi();
    }

    /**
     * Maps state to the UI: null or LOADING shows the loading container, LOADED hides it and ERROR
     * shows the error panel.
     */
    private void updateStateUi() {
        if (state == null || state == InboxPresenter.State.LOADING) {
            getUi().showLoadingContainer();
        } else if (state == InboxPresenter.State.LOADED) {
            getUi().hideLoadingContainer();
        } else if (state == InboxPresenter.State.ERROR) {
            getUi().showErrorPanel();
        }
    }

    public static InboxPresenter.Builder builder(InboxPresenter.Ui ui) {
        return new InboxPresenter.Builder(ui);
    }

    /**
     * ui is checked in the constructor. inboxUseCase, blockingUseCase, countUnreadMessages and the
     * notification pool are checked in build. The scheduler is optional.
     */
    public static class Builder {

        private SessionProvider<HLSession> sessionProvider;
        private RegisterToNotificationHandlerPool registerToNotificationHandlerPool;
        private final Ui ui;
        private Scheduler scheduler;
        private AdProvider adProvider;
        private BlockingUseCase blockingUseCase;
        private CountUnreadMessages countUnreadMessages;
        private InboxUseCase inboxUseCase;

        public Builder(Ui ui) {
            if (ui == null) {
                throw new IllegalArgumentException("Inbox Presenter needs a valid ui to be build");
            }
            this.ui = ui;
        }

        /**
         * May be set only once. The already-set check runs before the null check, so a second call
         * throws IllegalStateException even with a null argument.
         */
        public InboxPresenter.Builder observerSchedule(Scheduler scheduler) {
            if (this.scheduler != null) {
                throw new IllegalStateException("You've already set scheduler");
            }

            if (scheduler == null) {
                throw new IllegalArgumentException("InboxPresenter needs a valid scheduler to be build");
            }
            this.scheduler = scheduler;
            return this;
        }

        public InboxPresenter.Builder adProvider(AdProvider adProvider) {
            if (adProvider == null) {
                throw new IllegalArgumentException("InboxUseCase needs a valid AdProvider to be build");
            }
            this.adProvider = adProvider;
            return this;
        }

        public InboxPresenter.Builder sessionProvider(SessionProvider<HLSession> sessionProvider) {
            if (sessionProvider == null) {
                throw new IllegalArgumentException("InboxPresenter needs a valid SessionRepository to be build");
            }
            this.sessionProvider = sessionProvider;
            return this;
        }

        /**
         * Null is accepted here. A missing pool is rejected only when build runs.
         */
        public InboxPresenter.Builder registerNotificationHandlerPool(RegisterToNotificationHandlerPool registerToNotificationHandlerPool) {
            this.registerToNotificationHandlerPool = registerToNotificationHandlerPool;
            return this;
        }

        public InboxPresenter.Builder blockingUseCase(BlockingUseCase blockingUseCase) {
            if (blockingUseCase == null) {
                throw new IllegalArgumentException("InboxPresenter needs a valid BlockingUseCase to be build");
            }
            this.blockingUseCase = blockingUseCase;
            return this;
        }

        public InboxPresenter.Builder countUnreadMessages(CountUnreadMessages countUnreadMessages) {
            if (countUnreadMessages == null) {
                throw new IllegalArgumentException("InboxPresenter needs a valid CountUnreadMessages to be build");
            }
            this.countUnreadMessages = countUnreadMessages;
            return this;
        }

        public InboxPresenter.Builder inboxUseCase(InboxUseCase inboxUseCase) {
            if (inboxUseCase == null) {
                throw new IllegalArgumentException("InboxPresenter needs a valid InboxUseCase to be build");
            }
            this.inboxUseCase = inboxUseCase;
            return this;
        }

        /**
         * Validation runs before the scheduler default, in the order inbox, blocking, counter,
         * pool, and the first missing one throws. Without observerSchedule, results are observed
         * on the Android main thread.
         */
        public InboxPresenter build() {
            validateDependencies();
            if (scheduler == null) {
                scheduler = AndroidSchedulers.mainThread();
            }
            return new InboxPresenter(scheduler, blockingUseCase, inboxUseCase, countUnreadMessages,
                    ui, registerToNotificationHandlerPool);
        }

        private void validateDependencies() {
            validateInboxUserCase();
            validateBlockingUseCase();
            validateCounterUseCase();
            validateRegistrationNotificationPool();
        }

        private void validateRegistrationNotificationPool() {
            if (registerToNotificationHandlerPool == null) {
                throw new IllegalStateException("InboxPresenter needs a valid RegisterToNotificationPool Usecase");
            }
        }

        private void validateCounterUseCase() {
            if (countUnreadMessages == null) {
                throw new IllegalStateException("InboxPresenter needs a valid CountUnreadMessages to be build");
            }
        }

        private void validateBlockingUseCase() {
            if (blockingUseCase == null) {
                throw new IllegalStateException("InboxPresenter needs a valid BlockingUseCase to be build");
            }
        }

        private void validateInboxUserCase() {
            if (inboxUseCase == null) {
                throw new IllegalStateException("InboxPresenter InboxUseCase to be build");
            }
        }
    }
}
