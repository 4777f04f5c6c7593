/*
 * Subscribes to several kinds of incoming RTM messages on a bus and turns each into a local
 * database update, a tracking event or a timed typing-status reset. execute() registers every
 * handler once, guarded by isRegistered, and puts each returned Disposable into one shared
 * CompositeDisposable. closeSession() clears those subscriptions and resets the flag, so a later
 * execute() registers everything again. The presence and typing handlers are registered only when
 * their constructor flags are true; the read-receipt, block and delete handlers are always
 * registered.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.action.TypingObservableExecutor
import com.oblera.domain.messaging.database.dao.conversation.DeleteConversationDAO
import com.oblera.domain.messaging.database.dao.conversation.UpdateRtmConversationDAO
import com.oblera.domain.messaging.database.dao.message.UpdateMessageDAO
import com.oblera.domain.messaging.database.dao.partner.UpdatePartnerDAO
import com.oblera.domain.messaging.model.rtm.`in`.RtmBlockedUserInMessage
import com.oblera.domain.messaging.model.rtm.`in`.RtmComposingInMessage
import com.oblera.domain.messaging.model.rtm.`in`.RtmDeleteConversationInMessage
import com.oblera.domain.messaging.model.rtm.`in`.RtmPartnerReceivedInMessage
import com.oblera.domain.messaging.model.rtm.`in`.RtmPresenceInMessage
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.repositories.source.rtm.RtmMessageBus
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.tracking.events.RtmPartnerReceivedInMessageEvent

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * Use Case that subscribes to every specific type of RTM partner event and do the related actions.
 */
class RegisterToRtmEvents(private val isActiveTypingIndicator: Boolean,
                          private val isActivePresenceIndicator: Boolean,
                          private val rtmMessageBus: RtmMessageBus,
                          private val scheduler: Scheduler,
                          private val updateRtmConversationDAO: UpdateRtmConversationDAO,
                          private val trackerManager: TrackerManager,
                          private val updateMessageDAO: UpdateMessageDAO,
                          private val updatePartnerDAO: UpdatePartnerDAO,
                          private val deleteConversationDAO: DeleteConversationDAO,
                          private val typingObservableExecutor: TypingObservableExecutor,
                          private val compositeDisposable: CompositeDisposable = CompositeDisposable()) : CloseSession {

    // To avoid being registered twice to the same events
    private var isRegistered: Boolean = false

    /**
     * Registers a handler for each Rtm event we are interested in; each handler manages the business logic of its event.
     * This method is safe to call several times: the registration happens just once until [closeSession] is called,
     * after that, every call will be ignored just checking a boolean flag.
     */
    fun execute() {
        // Early return keeps repeated calls from adding duplicate subscriptions; the flag is reset
        // only by closeSession.
        if (isRegistered) {
            return
        }
        isRegistered = true
        if (isActivePresenceIndicator) {
            // A presence event updates the conversation only when status, sender user id and
            // sender jid are all present; otherwise it is dropped.
            execute(rtmMessageBus.registerK(RtmPresenceInMessage::class.java, scheduler) { event ->
                if (event.hasUserStatus && event.hasFromUserId && event.hasFromJid) {
                    updateRtmConversationDAO.execute(
                            event.userStatus,
                            event.rtmInMessage.fromJid,
                            event.rtmInMessage.fromUserId
                    )
                }
            })
        }

        execute(rtmMessageBus.registerK(RtmPartnerReceivedInMessage::class.java, scheduler) { event ->
            if (event.hasMessageUri) {
                // Only events carrying a message URI mark that message read and are tracked, with
                // the URI used as the tracked message id.
                updateMessageDAO.markReadAtomic(event.messageUri)

                trackerManager.trackEvent(
                        RtmPartnerReceivedInMessageEvent.builder()
                                .conversationId(event.conversationId)
                                .status(6)
                                .messageId(event.messageUri)
                                .build()
                )
            }
        })

        if (isActiveTypingIndicator) {
            execute(rtmMessageBus.registerK(RtmComposingInMessage::class.java, scheduler) { event ->
                if (event.hasItemId && event.hasFromJidAndFromUserId) {
                    // Any composing event that is not typing is written as "connected" through the
                    // same executeSingle update.
                    val typingStatus = if (event.isTyping) "typing" else "connected"
                    val typingMessageInfo = Pair(event.rtmInMessage.fromUserId, event.itemId)
                    // Typing state is keyed by the (fromUserId, itemId) pair; if work for that
                    // pair has not finished, it is cleared before the new pipeline for the same
                    // pair is handed over.
                    if (typingObservableExecutor.hasFinishedTyping(typingMessageInfo).not()) {
                        typingObservableExecutor.clearTyping(typingMessageInfo)
                    }

                    // The pipeline writes the status, continues only if a conversation came back
                    // reporting isTyping, then after TTL_OF_TYPING_IN_SECONDS (5) seconds on the
                    // given scheduler calls invalidateStaleTyping with that conversation's server
                    // id.
                    typingObservableExecutor.execute(
                            TypingObservableExecutor.paramBuilder(
                                    updateRtmConversationDAO.executeSingle(
                                            typingStatus,
                                            event.rtmInMessage.fromJid,
                                            event.rtmInMessage.fromUserId,
                                            event.itemId
                                    )
                                            .toObservable()
                                            .filter { it.isPresent && it.getOrNull()?.isTyping() == true }
                                            .flatMap { conversation ->
                                                // Clears the typing status once its TTL has elapsed
                                                Observable.timer(TTL_OF_TYPING_IN_SECONDS, TimeUnit.SECONDS, scheduler)
                                                        .map { updateRtmConversationDAO.invalidateStaleTyping(conversation.getOrNull()?.conversationServerId) }
                                            }
                            ), event.rtmInMessage.fromUserId, event.itemId
                    )
                }
            })
        }

        execute(rtmMessageBus.registerK(RtmBlockedUserInMessage::class.java, scheduler) { event ->
            if (event.hasBlockedUserId) {
                // Both blocking and unblocking pass through here, since isBlocked is forwarded as
                // received; events without a blocked user id are ignored.
                updatePartnerDAO.markAsBlocked(event.blockedUserId, event.isBlocked)
            }
        })

        execute(rtmMessageBus.registerK(RtmDeleteConversationInMessage::class.java, scheduler) { event ->
            event.conversationId?.let { deleteConversationDAO.execute(ConversationRequest(it)) }
        })
    }

    override fun closeSession() {
        // clear() disposes every registered subscription but, unlike dispose(), leaves the
        // CompositeDisposable able to accept new ones for the next execute().
        compositeDisposable.clear()
        isRegistered = false
    }

    /**
     * Private overload that only collects a handler's Disposable so closeSession can release it.
     */
    private fun execute(disposable: Disposable) =
            compositeDisposable.add(disposable)
}
