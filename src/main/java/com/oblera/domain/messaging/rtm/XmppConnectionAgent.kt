/*
 * Keeps a real-time XMPP connection in step with the user's login and the app's foreground state.
 * On login, it fetches credentials through the authenticated session, connects with retries, and
 * reports success or failure on the event bus. It also reconnects after errors and forwards
 * incoming packets after applying read and block updates locally. Typing notifications go out only
 * for conversations that have a JID. The fields loginSubscription, loggedIn and wasConnected are
 * shared by these paths: onLogin must run before foreground() does anything.
 */
package com.oblera.domain.messaging.rtm

import android.annotation.SuppressLint

import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.model.rtm.ErrorMessage
import com.oblera.domain.messaging.model.rtm.RtmMessage
import com.oblera.domain.messaging.model.rtm.`in`.RtmBlockedUserInMessage
import com.oblera.domain.messaging.model.rtm.`in`.RtmConnectedInMessage
import com.oblera.domain.messaging.model.rtm.`in`.RtmPartnerReceivedInMessage
import com.oblera.domain.messaging.model.rtm.`in`.RtmReconnectingMessage
import com.fenlelia.messaging.core.block.data.datasource.dto.BlockUserDTO
import com.oblera.domain.messaging.repositories.source.ConversationRequest

import com.oblera.domain.messaging.usecases.CloseSession
import com.oblera.domain.messaging.usecases.RegisterToRtmEvents

import com.oblera.domain.messaging.base.session.AuthenticatedAgent

import com.oblera.domain.messaging.utils.ItemInformationExtractor

import com.oblera.domain.messaging.repositories.source.rtm.RtmMessageBus

import com.oblera.domain.messaging.rtm.source.XmppCredentialsDTO
import com.oblera.domain.messaging.rtm.source.XmppConnectionListener
import com.oblera.domain.messaging.RtmAgent
import com.oblera.domain.messaging.rtm.source.XmppConnection

import io.reactivex.Observable
import io.reactivex.Single

import com.oblera.domain.messaging.rtm.utils.ContextForegroundChecker
import com.oblera.domain.messaging.rtm.utils.RetryPolicy

import io.reactivex.disposables.Disposable

import com.oblera.domain.messaging.repositories.repository.BlockRepository
import com.oblera.domain.messaging.repositories.repository.ConversationRepository
import com.oblera.domain.messaging.repositories.repository.MessagesRepository

import io.reactivex.functions.Consumer


import timber.log.Timber

import com.oblera.domain.messaging.action.ObservableExecutor

import com.oblera.domain.messaging.rtm.repository.XmppCredentialsRepository

import io.reactivex.schedulers.Schedulers

open class XmppConnectionAgent(
    private val retryPolicy: RetryPolicy = RetryPolicy(),
    private val xmppEventBus: RtmMessageBus,
    private val credentialsRepository: XmppCredentialsRepository,
    private val foregroundChecker: ContextForegroundChecker,
    private val messagesRepository: MessagesRepository,
    private val conversationRepository: ConversationRepository,
    private val blockRepository: BlockRepository,
    private val authenticatedAgent: AuthenticatedAgent,
    private val observableExecutor: ObservableExecutor,
    private val registerToRtmEvents: RegisterToRtmEvents,
    xmppConnection: XmppConnection? = null,
    open val itemIdExtractor: ItemInformationExtractor
) : RtmAgent, XmppConnectionListener, CloseSession {

    /**
     * Only loginSucceed sets this, and nothing here clears it, so once a connection has succeeded,
     * foreground() reconnects instead of doing a full login.
     */
    private var wasConnected = false
    /**
     * An injected connection is used if one is given; otherwise one is built with this agent
     * passed in.
     */
    private var xmppConnection = xmppConnection ?: XmppConnection(this)
    /**
     * Holds the current login or reconnect pipeline; while it is non-null and not disposed,
     * isConnecting() reports an attempt in flight.
     */
    private var loginSubscription: Disposable? = null
    /**
     * This is true from onLogin until onLogout; foreground() reconnects only while it is set.
     */
    private var loggedIn: Boolean = false

    private fun credentials(): Observable<XmppCredentialsDTO> {
        return authenticatedAgent.executeWithSession { hlSession ->
            credentialsRepository.getCredentials(hlSession.id)
        }
    }

    /**
     * Expired or invalid credentials are filtered out, so the stream completes without connecting.
     * The outer retryWhen resubscribes to credentials(), so credentials are fetched again once the
     * inner connect retries give up.
     */
    private fun internalLogin(): Observable<Boolean> {
        return credentials()
            .filter { !it.isExpired() && it.isValid() }
            .flatMap {
                // defer makes each inner retry call connect() again instead of resubscribing to
                // one fixed observable.
                Observable.defer { xmppConnection.connect(it) }
                    .retryWhen(retryPolicy.retryScheduler())
            }
            .retryWhen(retryPolicy.retryFunction())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Disposing the login pipeline stops any pending connect or reconnect attempt. The disconnect
     * observable is returned for the caller to handle.
     */
    private fun internalLogout(): Observable<Boolean> {
        val outcome = xmppConnection.disconnect()
        loginSubscription?.dispose()
        return outcome
    }

    /**
     * Only these two message types change local storage; all other messages are just forwarded by
     * processPacket.
     */
    private fun internalProcess(message: RtmMessage) {
        if (message is RtmPartnerReceivedInMessage) {
            messagesRepository.populateAsRead(message.messageUri)
        }

        if (message is RtmBlockedUserInMessage) {
            val dto = BlockUserDTO(message.blockedUserId, message.isBlocked)
            blockRepository.populateUser(dto)
        }
    }

    /**
     * The retry policy is reset so the next series of attempts starts from its initial state.
     */
    private val loginSucceed = Consumer<Boolean> {
        Timber.tag("MESSAGING_TAG").d("RTM Connected")
        wasConnected = true
        xmppEventBus.post(RtmConnectedInMessage())
        retryPolicy.reset()
    }
    private val loginFailed = Consumer<Throwable> { throwable ->
        Timber.tag("MESSAGING_TAG").e(throwable, "RTM onError")
        xmppEventBus.post(ErrorMessage(throwable))
        retryPolicy.reset()
    }

    /**
     * Disconnects but leaves loggedIn set, so foreground() can bring the connection back later.
     */
    @SuppressLint("CheckResult")
    fun background() {
        Timber.tag("MESSAGING_TAG").d("App in background...")
        Timber.tag("MESSAGING_TAG").d("Disconnecting...")
        observableExecutor.execute(
            ObservableExecutor.paramBuilder(internalLogout())
                .onSuccess { Timber.tag("MESSAGING_TAG").d("Disconnected") }
                .onError { throwable -> Timber.tag("MESSAGING_TAG").e(throwable, "Error disconnecting") }
        )
    }

    override fun closeSession() {
        observableExecutor.clear()
    }

    /**
     * A connection dropped by an error reconnects with a delay.
     */
    override fun connectionClosedOnError(e: Exception) {
        reconnect(true)
    }

    /**
     * For example, if onLogin ran while the app was in the background, it returned early and
     * wasConnected stayed false, so this calls onLogin again, which now proceeds.
     */
    fun foreground() {
        Timber.tag("MESSAGING_TAG").d("App in foreground...")
        if (loggedIn && !xmppConnection.isConnected) {
            Timber.tag("MESSAGING_TAG").d("Reconnecting...")
            retryPolicy.reset()

            if (wasConnected) {
                reconnect(false)
            } else {
                onLogin()
            }
        }
    }

    /**
     * Synchronized so that concurrent calls cannot both dispose and replace loginSubscription.
     * loggedIn is set before the early return, so a login made in the background is remembered for
     * foreground().
     */
    @Synchronized
    override fun onLogin() {
        loggedIn = true
        if (xmppConnection.isAuthenticated || !foregroundChecker.isForeground) {
            return
        }

        // Any earlier attempt is cancelled before a new one is started.
        loginSubscription?.dispose()
        registerToRtmEvents.execute()
        retryPolicy.reset()
        loginSubscription = observableExecutor.execute(
            ObservableExecutor.paramBuilder(internalLogin())
                .onSuccess(loginSucceed)
                .onError(loginFailed)
        )
    }

    /**
     * Clearing loggedIn stops foreground() from reconnecting, and the credentials are cleared
     * before the next onLogin fetches them.
     */
    override fun onLogout(): Observable<Boolean> {
        val observable = internalLogout()
        loggedIn = false
        credentialsRepository.clear()
        return observable
    }

    /**
     * Local read and block updates happen before bus subscribers see the message.
     */
    override fun processPacket(message: RtmMessage) {
        internalProcess(message)
        xmppEventBus.post(message)
    }

    /**
     * Returns early while another attempt is running. Otherwise it retries
     * xmppConnection.reconnect() and falls back to a full internalLogin if that fails. It
     * subscribes directly rather than through observableExecutor.
     */
    internal open fun reconnect(withDelay: Boolean) {
        if (isConnecting()) {
            return
        }

        xmppEventBus.post(RtmReconnectingMessage())

        loginSubscription = retryPolicy.retryWithDelay(withDelay) {
            xmppConnection.reconnect()
        }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(retryPolicy.retryAfterFailure { internalLogin() })
                .subscribe(loginSucceed, loginFailed)
    }

    private fun isConnecting(): Boolean {
        val subscription = loginSubscription
        return subscription != null && !subscription.isDisposed
    }

    // Typing events can only be sent for conversations that have a JID
    private fun requestEventInfo(request: ConversationRequest) = conversationRepository
        .getConversationSingleFromDatabase(request)
        .map { it.filter { conversation: ConversationModel -> !conversation.realTime?.jid.isNullOrEmpty() } }

    /**
     * The filter in requestEventInfo leaves only conversations with a non-empty JID here.
     * Single.just(false) is the fallback given to flatMapIfPresent, and the conversation's JID and
     * item id go to sendComposing.
     */
    private fun sendEvent(request: ConversationRequest, isTyping: Boolean): Single<Boolean> = requestEventInfo(request)
        .flatMap {
            it.flatMapIfPresent(Single.just(false)) { value: ConversationModel ->
                xmppConnection.sendComposing(value.realTime?.jid!!, itemIdExtractor.itemId(value), isTyping)
            }
        }

    /**
     * Starting and stopping typing differ only in the isTyping flag passed to sendEvent.
     */
    override fun sendStartTyping(request: ConversationRequest) = sendEvent(request, true)

    override fun sendStopTyping(request: ConversationRequest) = sendEvent(request, false)
}
