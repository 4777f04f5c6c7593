/*
 * Routes an incoming MessagingNotification to the UI. A complete notification is shown only if its
 * recipient matches the current session. An incomplete one is replaced by a counter-only
 * notification built from the number of pending messages. In both paths the handlers in
 * NotificationHandlerPool are tried first, and defaultNotificationHandler, which may be null, is
 * used only when none of them reports the notification as handled.
 */
package com.oblera.domain.messaging.notifications;

import android.support.annotation.NonNull;
import android.util.Log;

import com.oblera.crossdomain.session.repository.HLSession;
import com.oblera.crossdomain.session.repository.SessionProvider;
import com.oblera.domain.messaging.usecases.CountUnreadMessages;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NotificationCenter {

    private final CountUnreadMessages countUnreadMessages;
    private final NotificationHandlerPool notificationHandlerPool;
    private final NotificationHandler defaultNotificationHandler;
    private final SessionProvider<HLSession> sessionProvider;

    public NotificationCenter(CountUnreadMessages countUnreadMessages, NotificationHandlerPool notificationHandlerPool, NotificationHandler defaultNotificationHandler, SessionProvider<HLSession> sessionProvider) {
        this.countUnreadMessages = countUnreadMessages;
        this.notificationHandlerPool = notificationHandlerPool;
        this.defaultNotificationHandler = defaultNotificationHandler;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Completeness, as defined by isCompleted, selects the path; for example, a push missing its
     * message text falls to the generic path.
     */
    public void processNotification(final MessagingNotification messagingNotification) {
        if (messagingNotification.isCompleted()) {
            showPushNotification(messagingNotification);
        } else {
            showGenericPushNotification();
        }
    }

    private void showGenericPushNotification() {
        // Schedulers.immediate on both sides adds no thread switch, so subscription and the
        // callbacks run on whatever threads subscribe and emit.
        countUnreadMessages.getPendingMessages()
                .observeOn(Schedulers.immediate())
                .subscribeOn(Schedulers.immediate())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long counter) {
                        // A count of zero shows nothing; a count of 4 yields a notification whose
                        // only set field is counter 4.
                        if (counter > 0) {
                            MessagingNotification messagingNotification = MessagingNotification.builder()
                                    .withCounter(counter)
                                    .build();

                            boolean isHandled = notificationHandlerPool.buildNotification(messagingNotification);
                            if (!isHandled && defaultNotificationHandler != null) {
                                defaultNotificationHandler.notify(messagingNotification);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void showPushNotification(final MessagingNotification messagingNotification) {
        // The filter drops a session belonging to another user, so the success callback runs only
        // for the matching recipient and nothing is shown otherwise.
        sessionProvider.getSession()
                .filter(isForCurrentUser(messagingNotification))
                .subscribe(new Action1<HLSession>() {
                    @Override
                    public void call(HLSession hlSession) {

                        boolean isHandled = notificationHandlerPool.buildNotification(messagingNotification);

                        if (!isHandled && defaultNotificationHandler != null) {
                            defaultNotificationHandler.notify(messagingNotification);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("NotificationCenter", throwable.getMessage());
                    }
                });
    }

    @NonNull
    private Func1<HLSession, Boolean> isForCurrentUser(final MessagingNotification messagingNotification) {
        return new Func1<HLSession, Boolean>() {
            @Override
            public Boolean call(HLSession hlSession) {
                // A null session never matches; otherwise toUserId must equal the session id
                // exactly, e.g. toUserId "42" against session id "42".
                return hlSession != null && messagingNotification.getToUserId().equals(hlSession.getId());
            }
        };
    }
}
