package com.oblera.domain.messaging;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.oblera.baseui.BasePresenter;
import com.oblera.baseui.error.ErrorFactory;
import com.oblera.baseui.error.UiError;
import com.oblera.baseui.scheduler.ExecutionContext;
import com.oblera.crossdomain.StringUtils;
import com.oblera.crossdomain.exceptions.LoginRequiredException;
import com.oblera.crossdomain.session.repository.HLSession;
import com.oblera.crossdomain.session.repository.SessionProvider;
import com.oblera.domain.messaging.domain.PendingMessage;
import com.fenlelia.messaging.core.conversation.data.model.exceptions.DeleteConversationException;
import com.oblera.domain.messaging.exceptions.RemovePendingMessageException;
import com.fenlelia.messaging.core.conversation.data.model.ConversationItem;
import com.oblera.domain.messaging.model.ConversationMessages;
import com.oblera.domain.messaging.model.CreateConversationData;
import com.oblera.domain.messaging.model.Message;
import com.oblera.domain.messaging.model.MessagingFile;
import com.oblera.domain.messaging.notifications.MessagingNotification;
import com.oblera.domain.messaging.notifications.NotificationHandler;
import com.oblera.domain.messaging.notifications.NotificationHandlerPool;
import com.oblera.domain.messaging.usecases.BlockingUseCase;
import com.oblera.domain.messaging.usecases.ConversationUseCase;
import com.oblera.domain.messaging.usecases.CountUnreadMessages;
import com.oblera.domain.messaging.usecases.CreateConversation;
import com.oblera.domain.messaging.usecases.DownloadFile;
import com.oblera.domain.messaging.usecases.ReplyMessage;
import com.oblera.domain.messaging.utils.DownloadPriorityManager;
import com.oblera.domain.messaging.utils.LazyDownloadPriorityManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import org.joda.time.DateTime;

import retrofit.RetrofitError;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for one conversation screen. It drives loading, paging, sending, retrying, blocking
 * and attachment downloads, and it reacts to push notifications through the
 * NotificationHandlerPool.
 */
public class ConversationPresenter extends BasePresenter<ConversationPresenter.Ui> implements NotificationHandler, MessageListener {

    /**
     * Holds messages whose send request has been subscribed and not yet finished.
     * processSendingMessages uses it to skip messages already in flight, so a reload does not
     * resend them. pause() clears it.
     */
    private final HashSet<DisplayMessage> sendingMessages = new HashSet<>();
    /**
     * Saved and restored through the generated Icepick injector, so the loading state survives
     * recreation.
     */
    @icepick.State
    public ConversationPresenter.State state;
    /**
     * Scroll position captured in pause() and reapplied once the first load completes.
     */
    @icepick.State
    public int firstViewIndex;
    private String conversationId;
    private String lastMessageId;
    private String recipientId;
    private final String itemType;
    private final String itemId;
    /**
     * Last unread count seen. A value of -1 means "none seen yet", so the first emitted count
     * always passes the change filter.
     */
    private long pendingMessages;
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private final Scheduler scheduler;

    /**
     * Replies typed before the first load finished. They are sent in FIFO order once isResumed
     * becomes true.
     */
    private Queue<PendingMessage> pendingToSendQueue = new LinkedList<>();

    /**
     * Set to true only when the initial load finishes or fails, and reset by pause(). While it is
     * false, sendMessage queues instead of sending.
     */
    public boolean isResumed = false;

    private Subscription loadMessagesSubscription;
    private Subscription loadNewMessagesSubscription;
    private Subscription counterSubscription;

    private final DownloadFile downloadFile;

    private final CreateConversation createConversation;
    private final CountUnreadMessages countUnreadMessages;
    private final ConversationUseCase conversationUseCase;
    private final BlockingUseCase blockingUseCase;

    private final ReplyMessage replyMessage;

    private String oldestMessageId;
    private final DownloadPriorityManager downloadPriorityManager;

    private String userProfilePicture;
    private final String subject;

    private final NotificationHandlerPool notificationHandlerPool;

    private ConversationPresenter(Scheduler scheduler,
                                  BlockingUseCase blockingUseCase,
                                  ConversationUseCase conversationUseCase,
                                  CountUnreadMessages countUnreadMessages,
                                  CreateConversation createConversation,
                                  NotificationHandlerPool notificationHandlerPool,
                                  ReplyMessage replyMessage,
                                  DownloadFile downloadFile,
                                  String itemType,
                                  String itemId,
                                  String recipientId,
                                  ConversationPresenter.Ui ui,
                                  DownloadPriorityManager downloadPriorityManager,
                                  String lastMessageId,
                                  String conversationId,
                                  String subject) {
        // Concrete errors map to null here. This presenter reports failures through displayError
        // and the Ui callbacks instead.
        super(new ErrorFactory() {
            @Override
            protected UiError createConcreteError(Throwable throwable) {
                return null;
            }
        }, ui, new ExecutionContext(Schedulers.computation(), scheduler));
        this.scheduler = scheduler;
        this.blockingUseCase = blockingUseCase;
        this.conversationUseCase = conversationUseCase;
        this.countUnreadMessages = countUnreadMessages;
        this.createConversation = createConversation;
        this.notificationHandlerPool=notificationHandlerPool;
        this.replyMessage = replyMessage;
        this.itemType = itemType;
        this.itemId  = itemId;
        this.recipientId = recipientId;
        this.downloadFile = downloadFile;
        this.downloadPriorityManager = downloadPriorityManager;
        this.conversationId = conversationId;
        this.lastMessageId = lastMessageId;
        this.subject = subject;

    }

    public static ConversationPresenter.Builder builder(String conversationId, String lastMessageId, NotificationHandlerPool notificationHandlerPool) {
        return new ConversationPresenter.Builder(conversationId, lastMessageId, notificationHandlerPool);
    }

    public static ConversationPresenter.Builder builder(String itemType, String itemId, String recipientId, String subject, NotificationHandlerPool notificationHandlerPool) {
        return new ConversationPresenter.Builder(itemType, itemId, recipientId, subject, notificationHandlerPool);
    }

    public void blockUser(){
        Subscription blockingSubscription = blockingUseCase.blockUser(recipientId, conversationId, lastMessageId).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean success) {
                getUi().setReplyBoxEnabled(false);
                getUi().showMessageIsBlocked();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getUi().showErrorBlockingUser();
            }
        });
        compositeSubscription.add(blockingSubscription);
    }

    public void unblockUser(){
        Subscription unblockingSubscription = blockingUseCase.unblockuser(recipientId).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean success) {
                getUi().setReplyBoxEnabled(true);
                getUi().showMessageIsUnblocked();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getUi().showErrorUnblockingUser();
            }
        });
        compositeSubscription.add(unblockingSubscription);
    }

    public void initReplyBox(){
        getUi().initializingReplyBox();
        // The result is delivered on the presenter scheduler, which defaults to the Android main
        // thread, before touching the Ui.
        Subscription isBlockedSubscription = blockingUseCase.isBlockedUser(recipientId).observeOn(scheduler).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isBlocked) {
                getUi().setReplyBoxEnabled(!isBlocked);
                if(isBlocked){
                    getUi().showMessageIsBlocked();
                    // This call repeats the disable above on purpose. It keeps the reply box off
                    // even if showMessageIsBlocked re-enables it.
                    getUi().setReplyBoxEnabled(false);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getUi().showErrorCheckingUser();
            }
        });

        compositeSubscription.add(isBlockedSubscription);
    }

    @Override
    public void update() {
        // initialize() runs before register(this), so the initial load is already started before
        // any notification can trigger a refresh.
        initialize();
        notificationHandlerPool.register(this);
    }

    /**
     * Any message the server still reports as SENDING, and that this instance is not already
     * sending, is re-sent through onRetry.
     */
    private synchronized void processSendingMessages(List<DisplayMessage> displayMessages) {
        for (DisplayMessage message : displayMessages) {
            if (message.getStatus().equals(DisplayMessage.Status.SENDING) &&
                    !sendingMessages.contains(message)) {
                onRetry(message);
            }
        }
    }

    /**
     * Drains the whole queue. Each call to sendMessage here sends immediately, because it is only
     * reached after isResumed is true.
     */
    private synchronized void processPendingToSendMessages() {
        while (!pendingToSendQueue.isEmpty()) {
            PendingMessage msg = pendingToSendQueue.poll();
            sendMessage(msg.getText(), msg.getFile());
        }
    }

    private void initialize() {
        updateStateUi();
        loadConversationMessages();
        loadUnreadMessagesCounter();

    }

    @Override
    public void pause() {
        // clear() unsubscribes every running request, but the CompositeSubscription stays usable
        // for the next update().
        compositeSubscription.clear();
        notificationHandlerPool.unregister(this);
        // The scroll position must be read before the Ui goes away; it is restored by the
        // completion of loadConversationMessages.
        firstViewIndex = getUi().getScrollPosition();
        sendingMessages.clear();
        isResumed = false;
    }

    protected void loadUnreadMessagesCounter() {
        // Only one counter stream is kept; any previous one is cancelled before a new one starts.
        if (counterSubscription != null && !counterSubscription.isUnsubscribed())
            counterSubscription.unsubscribe();

        pendingMessages = -1;
        // Only changed counts get through, and the new count is stored before delivery. For
        // example, the stream 0, 2, 2, 3 yields 0, 2, 3, and only the 2 and the 3 fetch new
        // messages.
        counterSubscription = countUnreadMessages.getScheduledPendingMessages().filter(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long pendingMessages) {
                return pendingMessages != ConversationPresenter.this.pendingMessages;
            }
        }).doOnNext(new Action1<Long>() {
            public void call(Long pendingMessages) {
                ConversationPresenter.this.pendingMessages = pendingMessages;
            }
        }).observeOn(scheduler).subscribe(new Action1<Long>() {
            @Override
            public void call(Long pendingMessages) {
                if (pendingMessages > 0) {
                    loadNewestConversationMessages(true);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.d("ConversationPresenter", "error getting counter");
            }
        });

        compositeSubscription.add(counterSubscription);
    }

    public void loadConversationMessages() {
        // Guard against overlapping loads. A running first load or page load blocks a new one.
        if (loadMessagesSubscription == null || loadMessagesSubscription.isUnsubscribed()) {
            getUi().willLoadConversationMessages();

            Observable<ConversationMessages> conversationMessages;
            // A known last message id means the conversation exists and is fetched by id.
            // Otherwise it is looked up by item and recipient.
            if (!StringUtils.isEmpty(lastMessageId))
                conversationMessages = conversationUseCase.getMessages(conversationId, lastMessageId);
            else
                conversationMessages = conversationUseCase.getMessages(itemType, itemId, recipientId);

            loadMessagesSubscription = conversationMessages.observeOn(scheduler).map(new Func1<ConversationMessages, List<DisplayMessage>>() {
                @Override
                public List<DisplayMessage> call(ConversationMessages loadedMessages) {
                    storeConversationData(loadedMessages);
                    // The oldest id is recorded so that loadMoreConversationMessages can page
                    // backwards from it.
                    storeOldestMessageId(loadedMessages);
                    return extractMessages(loadedMessages);
                }
            }).subscribe(new Action1<List<DisplayMessage>>() {
                @Override
                public void call(List<DisplayMessage> cleanMessages) {
                    getUi().prependMessages(cleanMessages);
                    // Runs after prependMessages, so retried messages are appended after the
                    // loaded history.
                    ConversationPresenter.this.processSendingMessages(cleanMessages);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // A missing conversation is not an error here: the screen shows as empty and
                    // loaded, and the first reply will create the conversation.
                    if (throwable instanceof ConversationNotFoundException) {
                        getUi().didLoadConversationMessages();
                        setState(ConversationPresenter.State.LOADED);
                    } else {
                        displayError(new MessagingException(throwable));
                        setState(ConversationPresenter.State.ERROR);
                    }
                    // isResumed is set even on error, so later replies are sent directly rather
                    // than queued forever.
                    isResumed = true;
                    processPendingToSendMessages();
                }
            }, new Action0() {
                @Override
                public void call() {
                    ConversationPresenter.this.initReplyBox();
                    getUi().didLoadConversationMessages();
                    getUi().setScrollPosition(firstViewIndex);
                    setState(ConversationPresenter.State.LOADED);
                    // The order matters: the state becomes LOADED and isResumed becomes true
                    // before queued replies are flushed in processPendingToSendMessages.
                    loadNewestConversationMessages(false);
                    isResumed = true;
                    processPendingToSendMessages();
                }
            });

            compositeSubscription.add(loadMessagesSubscription);
        }
    }

    public void loadMoreConversationMessages() {
        // Paging needs an existing conversation. With an empty lastMessageId there is nothing
        // older to fetch.
        if ((loadMessagesSubscription == null || loadMessagesSubscription.isUnsubscribed()) && !StringUtils.isEmpty(lastMessageId)) {
            setState(ConversationPresenter.State.LOADING_MORE);

            getUi().willLoadConversationMessages();
            loadMessagesSubscription = conversationUseCase.getMoreMessages(conversationId, oldestMessageId).observeOn(scheduler).map(new Func1<ConversationMessages, List<DisplayMessage>>() {
                @Override
                public List<DisplayMessage> call(ConversationMessages loadedMessages) {
                    storeOldestMessageId(loadedMessages);
                    return extractMessages(loadedMessages);
                }
            }).subscribe(new Action1<List<DisplayMessage>>() {
                @Override
                public void call(List<DisplayMessage> cleanMessages) {
                    getUi().appendMessages(cleanMessages);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    displayError(new MessagingException(throwable));
                }
            }, new Action0() {
                @Override
                public void call() {
                    getUi().didLoadConversationMessages();
                    setState(ConversationPresenter.State.LOADED);
                }
            });

            compositeSubscription.add(loadMessagesSubscription);
        }
    }

    public void replyToMessage(String replyMessage) {
        getUi().willReplyToMessage();
        // A null lastMessageId means no conversation exists yet. The text is then sent as the
        // first message of a new conversation, so any attachment is dropped on that path.
        if (lastMessageId == null) {
            createConversation(replyMessage);
        } else {
            sendMessage(replyMessage, null);
        }
    }

    public void replyToMessage(String replyMessage, File attachedFile) {
        getUi().willReplyToMessage();
        if (lastMessageId == null) {
            createConversation(replyMessage);
        } else {
            sendMessage(replyMessage, attachedFile);
        }
    }

    private void sendMessage(final String text, final File file) {
        if (!this.isResumed) {
            pendingToSendQueue.add(new PendingMessage(text, file));
        } else {
            // The random id is used both as the provisional message id and as the reply id passed
            // to ReplyMessage. This lets a retry reuse the same id.
            String replyId = UUID.randomUUID().toString();
            final DisplayMessage provisionalMessage = new DisplayMessage(new DateTime(), DisplayMessage.Type.OUT,
                    "", true, "", text, "", replyId, conversationId, DisplayMessage.Status.SENDING, userProfilePicture);
            getUi().addProvisionalMessage(provisionalMessage);

            Observable<Message> replyMessageObservable = replyMessage.execute(conversationId, lastMessageId, text, file, replyId).doOnSubscribe(new Action0() {
                @Override
                public void call() {
                    // The message is added in doOnSubscribe, so it is marked as in flight only
                    // once the request actually starts.
                    sendingMessages.add(provisionalMessage);
                }
            }).observeOn(scheduler);

            Subscription replyMessageSubscription = replyMessageObservable.subscribe(new Action1<Message>() {
                @Override
                public void call(Message newMessage) {
                    DisplayMessage sentMessage = DisplayMessageMapper.map(newMessage);
                    sentMessage.setProfilePictureUrl(userProfilePicture);
                    getUi().updateMessage(sentMessage, provisionalMessage);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // A failed message stays in the list with status FAILED so that the user can
                    // retry or remove it.
                    provisionalMessage.setStatus(DisplayMessage.Status.FAILED);
                    getUi().messageReplyFailed(provisionalMessage);
                    sendingMessages.remove(provisionalMessage);
                }
            }, new Action0() {
                @Override
                public void call() {
                    getUi().didReplyToMessage();
                    sendingMessages.remove(provisionalMessage);
                    // After a successful send, new messages are fetched so the server's version of
                    // the thread replaces local guesses.
                    loadNewestConversationMessages(false);
                }
            });

            compositeSubscription.add(replyMessageSubscription);
        }
    }

    public void createConversation(String message) {
        ConversationItem conversationItem = new ConversationItem(itemType,itemId);
        CreateConversationData createConversationData = new CreateConversationData(conversationItem, recipientId, message);
        createConversationData.setSubject(subject);

        Subscription createConversationSubscription = createConversation.createConversation(createConversationData).observeOn(scheduler).subscribe(new Action1<ConversationMessages>() {
            @Override
            public void call(ConversationMessages createdConversation) {
                // Stores the new conversation id and last message id. initialize() on completion
                // then loads via the conversationId path.
                storeConversationData(createdConversation);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getUi().showErrorCreatingConversation();
            }
        }, new Action0() {
            @Override
            public void call() {
                getUi().didCreateConversation();
                initialize();
            }
        });

        compositeSubscription.add(createConversationSubscription);
    }

    public void deleteConversation() {
        // Deletion needs lastMessageId. A conversation that was never created is not deleted.
        if (!StringUtils.isEmpty(lastMessageId)) {
            getUi().willDeleteConversation();
            Subscription deleteConversationSubscription = conversationUseCase.deleteConversation(lastMessageId, conversationId).observeOn(scheduler).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    getUi().didDeleteConversation();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    displayError(new DeleteConversationException(throwable));
                }
            });

            compositeSubscription.add(deleteConversationSubscription);
        }
    }

    @Override
    public void markMessageAsRead(DisplayMessage message) {
        executeUseCase(conversationUseCase.markMessageAsRead(message.getId()), new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
//                Do not need to do anything
            }
        });
        // The message is marked read locally right away. The server call's result is ignored.
        message.setRead(true);
    }


    public void refresh() {
        loadNewestConversationMessages(true);
    }

    private void setState(ConversationPresenter.State state) {
        this.state = state;
        updateStateUi();
    }

    private void updateStateUi() {
        // A null state, as on a first start without saved state, is treated as LOADING.
        // LOADING_MORE leaves the containers unchanged.
        if (state == null || state == ConversationPresenter.State.LOADING)
            getUi().showLoadingContainer();
        else if (state == ConversationPresenter.State.LOADED)
            getUi().hideLoadingContainer();
        else if (state == ConversationPresenter.State.ERROR)
            getUi().showErrorPanel();
    }

    @Override
    public void onContentLongPressed(DisplayMessage message) {
        if (hasText(message)) {
            // This strips the literal two-character sequences backslash-n, backslash-r and
            // backslash-t, not real control characters.
            String cleanText = message.getText().replace("\\n", "")
                    .replace("\\r", "")
                    .replace("\\t", "");
            getUi().copyToClipboard(cleanText);
            getUi().showToastCopiedToClipboard();
        }
    }

    @Override
    public void onRetry(final DisplayMessage failedMessage) {
        // The same DisplayMessage instance is reused. Its id goes to ReplyMessage again, so the
        // retry keeps the original reply id.
        failedMessage.setStatus(DisplayMessage.Status.SENDING);
        getUi().appendMessage(failedMessage);

        File file = extractFile(failedMessage);

        Subscription replyMessageSubscription = replyMessage.execute(conversationId, lastMessageId, failedMessage.getText(), file, failedMessage.getId())
                .observeOn(scheduler)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        sendingMessages.add(failedMessage);
                    }
                })
                .subscribe(new Action1<Message>() {
                    @Override
                    public void call(Message newMessage) {
                        DisplayMessage cleanMessage = DisplayMessageMapper.map(newMessage);

                        getUi().updateMessage(cleanMessage, failedMessage);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        failedMessage.setStatus(DisplayMessage.Status.FAILED);
                        getUi().messageReplyFailed(failedMessage);
                        sendingMessages.remove(failedMessage);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        getUi().didReplyToMessage();
                        sendingMessages.remove(failedMessage);
                        loadNewestConversationMessages(false);
                    }
                });

        compositeSubscription.add(replyMessageSubscription);
    }

    @Nullable
    private File extractFile(DisplayMessage failedMessage) {
        File file = null;
        if (failedMessage.getAttachmentsCount() > 0) {
            // Only the first attachment is re-sent. Its remote path is treated as a local file
            // path, and null is returned when no such file exists, so the retry then goes without
            // a file.
            file = new File(failedMessage.getAttachments().get(0).getRemotePath());
            if (!file.exists()) file = null;
        }
        return file;
    }

    @Override
    public void downloadAttachment(final DisplayMessage displayMessage, final DisplayAttachment attachment, boolean force) {
        // Messages without attachments are ignored, even if an attachment is passed in.
        if (!displayMessage.getAttachments().isEmpty()) {
            if (force) {
                attachment.setStatus(DisplayAttachment.Status.LOADING);
            }

            // This path uses its own schedulers, not the injected ones. The download runs on a new
            // thread and results come back on the Android main thread.
            compositeSubscription.add(downloadFile.execute(attachment, force)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Action1<MessagingFile>() {
                        @Override
                        public void call(MessagingFile messagingFile) {
                            attachment.setLocalUri(messagingFile.getUri());
                            attachment.setStatus(DisplayAttachment.Status.CACHED);
                            getUi().updateMessage(displayMessage);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            attachment.setStatus(DisplayAttachment.Status.ERROR_FETCHING);
                            getUi().updateMessage(displayMessage);
                        }
                    }));
        }
    }

    private boolean hasText(DisplayMessage message) {
        return message != null && !StringUtils.isEmpty(message.getText());
    }


    public interface Ui extends BasePresenter.Ui {
        void willLoadConversationMessages();

        void didLoadConversationMessages();

        void willReplyToMessage();

        void didReplyToMessage();

        void showErrorCreatingConversation();

        void didCreateConversation();

        void showConnectionError(Throwable throwable);

        void messageReplyFailed(DisplayMessage message);

        void copyToClipboard(String text);

        void showToastCopiedToClipboard();

        void showErrorPanel();

        void loginRequired();

        void willDeleteConversation();

        void didDeleteConversation();

        void showLoadingContainer();

        void hideLoadingContainer();

        void initializingReplyBox();

        void setReplyBoxEnabled(boolean enabled);

        void showMessageIsBlocked();

        void showMessageIsUnblocked();

        void showErrorCheckingUser();

        void showErrorBlockingUser();

        void showErrorUnblockingUser();

        void prependMessages(List<DisplayMessage> cleanMessages);

        void appendMessages(List<DisplayMessage> cleanMessages);

        void appendMessage(DisplayMessage failedMessage);

        void updateMessage(DisplayMessage cleanMessage, DisplayMessage failedMessage);

        void updateMessage(DisplayMessage displayMessage);

        int getScrollPosition();

        void setScrollPosition(int firstViewIndex);

        void addProvisionalMessage(DisplayMessage message);

        void removeMessage(DisplayMessage displayMessage);
    }

    public static class Builder {
        private final String itemId;
        private final String itemType;
        private CreateConversation createConversation;
        private SessionProvider<HLSession> sessionProvider;
        private ConversationUseCase conversationUseCase;
        private BlockingUseCase blockingUseCase;
        private ReplyMessage replyMessage;
        private final NotificationHandlerPool notificationHandlerPool;
        private Scheduler scheduler;
        private ConversationPresenter.Ui ui;
        private CountUnreadMessages countUnreadMessages;
        private DownloadPriorityManager downloadPriorityManager;
        private DownloadFile downloadFile;
        private String recipientId;
        private String conversationId;
        private String lastMessageId;
        private String subject;

        /**
         * To be used only if the conversationId is known
         */
        public Builder(String conversationId, String lastMessageId, NotificationHandlerPool notificationHandlerPool) {
            // itemId, itemType and recipientId are left null. The presenter then loads by
            // conversationId and lastMessageId.
            this.lastMessageId = lastMessageId;
            this.notificationHandlerPool = notificationHandlerPool;
            this.conversationId = conversationId;
            this.itemId = null;
            this.itemType = null;
            this.recipientId = null;
        }

        /**
         * To be used only if the conversation does not exists.
         */
        public Builder(String itemType, String itemId, String recipientId, String subject, NotificationHandlerPool notificationHandlerPool) {
            // conversationId and lastMessageId stay null. The first reply therefore takes the
            // createConversation path.
            this.itemId = itemId;
            this.itemType = itemType;
            this.recipientId = recipientId;
            this.notificationHandlerPool = notificationHandlerPool;
            this.subject = subject;
        }

        public ConversationPresenter.Builder recipientId(String recipientId) {
            // The recipient id can only be set when no constructor supplied one; otherwise this
            // throws an IllegalStateException.
            if (!StringUtils.isEmpty(this.recipientId))
                throw new IllegalStateException("The recipientId is already set");

            this.recipientId = recipientId;
            return this;
        }

        public ConversationPresenter.Builder sessionProvider(SessionProvider<HLSession> sessionProvider) {
            if (sessionProvider == null)
                throw new IllegalArgumentException("ConversationPresenter needs a valid SessionRepositoryInterface to be built");
            this.sessionProvider = sessionProvider;
            return this;
        }

        public ConversationPresenter.Builder replyMessage(ReplyMessage replyMessage) {
            if (replyMessage == null)
                throw new IllegalArgumentException("ConversationPresenter needs a valid ReplyMessage to be built");
            this.replyMessage = replyMessage;
            return this;
        }

        public ConversationPresenter.Builder observerScheduler(Scheduler scheduler) {
            this.scheduler = scheduler;
            return this;
        }

        public ConversationPresenter.Builder conversationUseCase(ConversationUseCase conversationUseCase) {
            this.conversationUseCase = conversationUseCase;
            return this;
        }

        public ConversationPresenter.Builder blockUseCase(BlockingUseCase blockingUseCase) {
            this.blockingUseCase = blockingUseCase;
            return this;
        }

        public ConversationPresenter.Builder ui(ConversationPresenter.Ui ui) {
            this.ui = ui;
            return this;
        }

        public ConversationPresenter.Builder countUnreadMessages(CountUnreadMessages countUnreadMessages) {
            if (countUnreadMessages == null)
                throw new IllegalArgumentException("ConversationPresenter needs a valid CountUnreadMessages to be build");
            this.countUnreadMessages = countUnreadMessages;
            return this;
        }

        public ConversationPresenter.Builder createConversation(CreateConversation createConversation) {
            if (createConversation == null) {
                throw new IllegalArgumentException("ConversationPresenter needs a valid createConversation to be build");
            }
            this.createConversation = createConversation;
            return this;
        }

        public ConversationPresenter.Builder downloadPriorityManager(DownloadPriorityManager downloadPriorityManager) {
            if (downloadPriorityManager == null) {
                throw new IllegalArgumentException("ConversationPresenter needs a valid DownloadPriorityManager to be build");
            }
            this.downloadPriorityManager = downloadPriorityManager;
            return this;
        }


        public ConversationPresenter.Builder downloadFile(DownloadFile downloadFile) {
            if (downloadFile == null) {
                throw new IllegalArgumentException("ConversationPresenter needs a valid DownloadFile to be build");
            }
            this.downloadFile = downloadFile;
            return this;
        }

        public ConversationPresenter build() {
            // Fails fast if a required use case is missing. Note that countUnreadMessages,
            // downloadFile and ui are not checked here.
            validateDependencies();

            if (scheduler == null)
                scheduler = AndroidSchedulers.mainThread();

            return new ConversationPresenter(scheduler, blockingUseCase, conversationUseCase, countUnreadMessages, createConversation, notificationHandlerPool, replyMessage, downloadFile, itemType, itemId, recipientId, ui, this.downloadPriorityManager, lastMessageId, conversationId, subject);
        }

        private void validateDependencies() {
            validateBlockinUseCase();
            validateConversationUseCase();
            validateCreateConversation();
            validateReplyMessage();
            validateDownloadPriorityManager();
        }

        private void validateDownloadPriorityManager() {
            if (this.downloadPriorityManager == null) {
                // When no DownloadPriorityManager is supplied, this fills in the default rather
                // than failing.
                this.downloadPriorityManager = new LazyDownloadPriorityManager();
            }
        }

        private void validateReplyMessage() {
            if (replyMessage == null)
                throw new IllegalStateException("Inbox needs an ReplyMessage to be built");
        }

        private void validateCreateConversation() {
            if (createConversation == null)
                throw new IllegalStateException("Inbox needs an CreateConversation to be built");
        }

        private void validateBlockinUseCase() {
            if (blockingUseCase == null)
                throw new IllegalStateException("Inbox needs an BlockingUseCase to be built");
        }


        private void validateConversationUseCase() {
            if (conversationUseCase == null)
                throw new IllegalStateException("Inbox needs an ConversationUseCase to be built");
        }
    }

    public void loadNewestConversationMessages(boolean force) {
        // Only the newest refresh is kept; any in-flight one is cancelled first.
        if (isLoadingNewMessages())
            loadNewMessagesSubscription.unsubscribe();

        // This does nothing until a conversation exists and has at least one completed message id.
        if (!StringUtils.isEmpty(conversationId) && !StringUtils.isEmpty(lastMessageId)) {

            Observable<ConversationMessages> loadConversationObservable;
            if (force)
                loadConversationObservable = conversationUseCase.refreshMessages(conversationId, lastMessageId);
            else
                loadConversationObservable = conversationUseCase.loadNewestMessages(conversationId, lastMessageId);

            loadNewMessagesSubscription = loadConversationObservable.observeOn(scheduler).map(new Func1<ConversationMessages, List<DisplayMessage>>() {
                @Override
                public List<DisplayMessage> call(ConversationMessages newMessages) {
                    ConversationPresenter.this.storeConversationData(newMessages);
                    return extractMessages(newMessages);
                }
            }).subscribe(new Action1<List<DisplayMessage>>() {
                @Override
                public void call(List<DisplayMessage> cleanMessages) {
                    getUi().prependMessages(cleanMessages);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    displayError(new MessagingException(throwable));
                }
            }, new Action0() {
                @Override
                public void call() {
                    getUi().didLoadConversationMessages();
                }
            });

            compositeSubscription.add(loadNewMessagesSubscription);
        }
    }

    private boolean isLoadingNewMessages() {
        return loadNewMessagesSubscription != null && !loadNewMessagesSubscription.isUnsubscribed();
    }

    @NonNull
    private List<DisplayMessage> extractMessages(ConversationMessages newMessages) {
        List<DisplayMessage> messages = new ArrayList<>();
        for (Message newMessage : newMessages) {
            final DisplayMessage displayMessage = DisplayMessageMapper.map(newMessage);
            messages.add(displayMessage);
            loadAttachments(displayMessage);
        }
        return messages;
    }

    private void loadAttachments(DisplayMessage displayMessage) {
        // Downloads start only for messages with status COMPLETED; pending or failed ones are
        // skipped. The manager decides whether each download is forced.
        if (displayMessage.getStatus() == DisplayMessage.Status.COMPLETED &&
                displayMessage.getAttachmentsCount() > 0) {
            for (DisplayAttachment attachment : displayMessage.getAttachments()) {
                downloadAttachment(displayMessage, attachment, downloadPriorityManager.forceToDownload());
            }
        }
    }

    private void storeConversationData(ConversationMessages newMessages) {
        storeConversationId(newMessages);
        storeRecipientId(newMessages);
        storeLastMessageId(newMessages);
        storeUserProfilePicture(newMessages);
    }

    private void storeUserProfilePicture(ConversationMessages newMessages) {
        if (newMessages.getConversation() != null) {
            userProfilePicture = newMessages.getConversation().getUserProfilePictureUrl();
        }
    }


    private void storeRecipientId(ConversationMessages newMessages) {
        if (newMessages.getConversation() != null &&
                !StringUtils.isEmpty(newMessages.getConversation().getPartnerId()))
            recipientId = newMessages.getConversation().getPartnerId();
    }

    private void storeConversationId(ConversationMessages newMessages) {
        if (newMessages.getConversation() != null &&
                !StringUtils.isEmpty(newMessages.getConversation().getConversationId()))
            conversationId = newMessages.getConversation().getConversationId();
    }

    /**
     * Takes the first COMPLETED message in list order. An empty list, or one with none completed,
     * keeps the previous id.
     */
    private void storeLastMessageId(ConversationMessages newMessages) {
        if (!newMessages.isEmpty()) {
            for (Message message : newMessages) {
                if (message.getStatus().equals(Message.Status.COMPLETED)) {
                    lastMessageId = message.getId();
                    break;
                }
            }
        }
    }

    /**
     * Assumes the last element in the list is the oldest. For a list of 20 messages, element index
     * 19 is taken.
     */
    private void storeOldestMessageId(ConversationMessages newMessages) {
        if (newMessages.size() > 0)
            oldestMessageId = newMessages.get(newMessages.size() - 1).getId();
    }

    private void displayError(MessagingException throwable) {
        if (isLoginError(throwable.getCause())) {
            getUi().loginRequired();
        } else {
            getUi().showConnectionError(throwable);
        }
    }

    private boolean isLoginError(Throwable cause) {
        // A login is required on an HTTP 401 or 403 response, or on a LoginRequiredException. Any
        // other cause is shown as a connection error.
        return (cause instanceof RetrofitError && ((RetrofitError) cause).getKind() == RetrofitError.Kind.HTTP
                && ((RetrofitError) cause).getResponse() != null &&
                (((RetrofitError) cause).getResponse().getStatus() == 403 ||
                        ((RetrofitError) cause).getResponse().getStatus() == 401)) ||
                cause instanceof LoginRequiredException;
    }

    @Override
    public void removePendingMessage(final DisplayMessage displayMessage) {
        // The message's own conversation id is used here, which shadows the field.
        String conversationId = displayMessage.getConversationId();
        String messageId = displayMessage.getId();

        Subscription removeMessageSubscription = conversationUseCase.removePendingMessage(messageId, conversationId).observeOn(scheduler).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isRemoved) {
                getUi().removeMessage(displayMessage);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                displayError(new RemovePendingMessageException(throwable));
            }
        });

        compositeSubscription.add(removeMessageSubscription);
    }

    @Override
    public boolean notify(MessagingNotification notification) {
        // Any notification triggers a forced refresh. Returning false leaves the notification to
        // the other handlers in the pool.
        loadNewestConversationMessages(true);
        return false;
    }

    public enum State {
        LOADING, LOADING_MORE, LOADED, ERROR;
    }
}
