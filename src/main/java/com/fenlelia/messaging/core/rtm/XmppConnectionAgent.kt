/*
 * Keeps one XMPP connection in step with the user's session and with the app's foreground state.
 * Logging in fetches credentials for the current session, checks that they are unexpired and
 * valid, and retries through the retry policy. Going to the background logs out, and returning to
 * the foreground either reconnects or logs in again. Incoming packets first update delivery and
 * block state in repositories, then go onto the event bus. The callbacks share loginSubscription,
 * wasConnected and loggedIn, and isConnecting reads the subscription so reconnects do not overlap.
 */
package com.fenlelia.messaging.core.rtm

import android.annotation.SuppressLint
import auth.AuthenticatedAgent
import block.BlockRepository
import com.fenlelia.messaging.core.block.data.datasource.dto.BlockUserDTO
import com.fenlelia.messaging.core.conversation.data.datasource.dao.model.ConversationModel
import com.fenlelia.messaging.core.conversation.data.model.ConversationRequest
import com.fenlelia.messaging.core.rtm.model.ErrorMessage
import com.fenlelia.messaging.core.rtm.model.RtmMessage
import com.fenlelia.messaging.core.rtm.model.`in`.RtmBlockedUserInMessage
import com.fenlelia.messaging.core.rtm.model.`in`.RtmConnectedInMessage
import com.fenlelia.messaging.core.rtm.model.`in`.RtmPartnerReceivedInMessage
import com.fenlelia.messaging.core.rtm.model.`in`.RtmReconnectingMessage
import connectivity.ForegroundChecker
import connectivity.ForegroundListener
import connectivity.RetryPolicy
import credentials.CredentialsRepository
import eventbus.XmppEventBus
import executor.ObservableExecutor
import itemid.ItemIdExtractor
import messages.ConversationRepository
import messages.MessagesRepository
import optional.Mapper
import optional.Optional
import optional.Predicate
import rtmevents.RegisterToRtmEvents
import session.SessionListener
import typing.TypingEventSender
import xmpp.CredentialsDTO
import xmpp.XmppConnection
import xmpp.XmppConnectionListener

open class XmppConnectionAgent(
    private val retryPolicy: RetryPolicy = RetryPolicy(),
    private val xmppEventBus: XmppEventBus,
    private val credentialsRepository: CredentialsRepository,
    private val foregroundChecker: ForegroundChecker,
    private val messagesRepository: MessagesRepository,
    private val conversationRepository: ConversationRepository,
    private val blockRepository: BlockRepository,
    private val authenticatedAgent: AuthenticatedAgent,
    private val observableExecutor: ObservableExecutor,
    private val registerToRtmEvents: RegisterToRtmEvents,
    xmppConnection: XmppConnection? = null,
    open val itemIdExtractor: ItemIdExtractor,
) : XmppConnectionListener, SessionListener, ForegroundListener, TypingEventSender {

    /**
     * Handle for the login or reconnect work in flight. While it is non-null and not disposed, a
     * connection attempt counts as running.
     */
    private var loginSubscription: bq0.c_2? = null

    /**
     * Uses the injected connection when one is given. Otherwise it creates one with this agent as
     * its listener, so packets and connection errors come back here.
     */
    private var xmppConnection: XmppConnection =
        xmppConnection ?: XmppConnection(this)

    private fun credentials(): yp0.n_2<CredentialsDTO> =
        authenticatedAgent.withSession {
            credentialsRepository.credentialsFor(it.id)
        }

    /**
     * Credentials are checked for being unexpired and valid before login. The login call sits in
     * its own wrapper with loginRetry, while retryOnError covers the whole chain, including the
     * credential fetch.
     */
    private fun internalLogin(): yp0.n_2<Boolean> =
        credentials()
            .F { !it.isExpired() && it.isValid() }
            .H {
                yp0.n_2.q {
                    xmppConnection.login(it)
                }.e0(retryPolicy.loginRetry())
            }.e0(retryPolicy.retryOnError())
            .W(yq0.a_2.c())
            .n0(yq0.a_2.c())

    /**
     * Logout is requested before the pending login is disposed, and the logout result is returned
     * for the caller to run or observe.
     */
    private fun internalLogout(): yp0.n_2<Boolean> {
        val logout = xmppConnection.logout()
        loginSubscription?.dispose()
        return logout
    }

    /**
     * Only two message kinds cause side effects here. A partner-received message marks that
     * message delivered, and a blocked-user message stores the new block flag for that user; every
     * other message passes through untouched.
     */
    private fun internalProcess(message: RtmMessage) {
        if (message is RtmPartnerReceivedInMessage) {
            messagesRepository.markDelivered(message.messageUri)
        }
        if (message is RtmBlockedUserInMessage) {
            blockRepository.updateBlock(
                BlockUserDTO(
                    message.blockedUserId,
                    message.isBlocked,
                ),
            )
        }
    }

    private fun isConnecting() = loginSubscription != null && !loginSubscription!!.isDisposed

    private fun requestEventInfo(request: ConversationRequest): yp0.u_2<Optional<ConversationModel>> =
        conversationRepository.getConversationModel(request)
            .u {
                // Conversations without a jid are dropped, so a typing event is never addressed
                // without one.
                it.filter(
                    Predicate { it.hasJid() },
                )
            }

    private fun sendEvent(
        request: ConversationRequest,
        isTyping: Boolean,
    ): yp0.u_2<Boolean> =
        requestEventInfo(request)
            .p {
                // With no usable conversation the result is false and the connection is not
                // touched. The jid unwrap relies on the filter above having kept only models that
                // have a jid.
                it.mapOrElse(
                    yp0.u_2.t(false),
                    Mapper {
                        xmppConnection.sendTyping(
                            it.jid()!!,
                            itemIdExtractor.extractItemId(it),
                            isTyping,
                        )
                    },
                )
            }

    override fun foreground() {
        st0.a_2.a.s("MESSAGING_TAG")
            .a("App in foreground...")
        // This acts only for a logged-in user whose connection is down. If an earlier login
        // succeeded, it reconnects without delay; otherwise it runs the full login flow again.
        if (loggedIn && !xmppConnection.isConnected()) {
            st0.a_2.a.s("MESSAGING_TAG")
                .a("Reconnecting...")
            // Resets the retry policy so the new attempt starts from its initial state.
            retryPolicy.reset()
            if (wasConnected) {
                reconnect(false)
            } else {
                onLogin()
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun background() {
        st0.a_2.a.s("MESSAGING_TAG")
            .a("App in background...")
        st0.a_2.a.s("MESSAGING_TAG")
            .a("Disconnecting...")
        // Logout runs through the executor, and the log lines are the only reaction to its
        // outcome.
        observableExecutor.execute(
            task = ObservableExecutor.Task.fromSingle(internalLogout())
                .doOnSuccess {
                    st0.a_2.a.s("MESSAGING_TAG")
                        .a("Disconnected")
                }
                .doOnError { throwable ->
                    st0.a_2.a.s("MESSAGING_TAG")
                        .f(throwable, "Error disconnecting")
                },
        )
    }

    /**
     * Set once a login succeeds; foreground uses it to choose a reconnect over a fresh login.
     */
    private var wasConnected = false

    /**
     * Set by onLogin and cleared by onLogout; foreground does nothing while it is false.
     */
    private var loggedIn = false

    internal open fun reconnect(withDelay: Boolean) {
        // An attempt already in flight makes this call a no-op, so repeated connection errors do
        // not stack reconnects.
        if (isConnecting()) {
            return
        }

        xmppEventBus.post(RtmReconnectingMessage())

        // The connect step is followed by a login through reconnectAfterDelay. The result goes to
        // the same success and failure handlers that onLogin uses, and the subscription is stored
        // so that isConnecting can see it.
        loginSubscription = retryPolicy.reconnectWithDelay(withDelay) {
            xmppConnection.connect()
        }
            .W(yq0.a_2.c())
            .n0(yq0.a_2.c())
            .Z(
                retryPolicy
                    .reconnectAfterDelay { internalLogin() },
            )
            .j0(loginSucceed, loginFailed)
    }

    /**
     * Shared by onLogin and reconnect: it records that a connection succeeded, announces it on the
     * bus and resets the retry policy.
     */
    private val loginSucceed: eq0.e_2<Boolean> = eq0.e_2 {
        st0.a_2.a.s("MESSAGING_TAG")
            .a("RTM Connected")
        wasConnected = true
        xmppEventBus.post(RtmConnectedInMessage())
        retryPolicy.reset()
    }

    /**
     * Failures are posted on the bus as ErrorMessage and the retry policy is reset, so a later
     * attempt starts fresh.
     */
    private val loginFailed: eq0.e_2<Throwable> = eq0.e_2 { error ->
        st0.a_2.a.s("MESSAGING_TAG")
            .f(error, "RTM onError")
        xmppEventBus.post(ErrorMessage(error))
        retryPolicy.reset()
    }

    /**
     * Synchronized so that concurrent calls cannot both start a login. Login starts only when
     * there is no session yet and the app is in the foreground; otherwise only loggedIn is
     * recorded, and foreground starts the login later.
     */
    @Synchronized
    override fun onLogin() {
        loggedIn = true
        if (!xmppConnection.hasSession() && foregroundChecker.isInForeground()) {
            // Disposes any earlier attempt before the subscription is replaced.
            loginSubscription?.dispose()
            registerToRtmEvents.register()
            retryPolicy.reset()
            loginSubscription = observableExecutor
                .execute(
                    task = ObservableExecutor.Task.fromSingle(internalLogin())
                        .onSuccess(loginSucceed)
                        .onError(loginFailed),
                )
        }
    }

    override fun onLogout(): yp0.n_2<Boolean> {
        // Credentials are cleared after logout is requested, and loggedIn is already false when
        // the caller gets the result.
        val logout = internalLogout()
        loggedIn = false
        credentialsRepository.clear()
        return logout
    }

    override fun processPacket(message: RtmMessage) {
        // The repository side effects are triggered before the message is posted to the bus.
        internalProcess(message)
        xmppEventBus.post(message)
    }

    override fun sendStartTyping(request: ConversationRequest): yp0.u_2<Boolean> = sendEvent(request, true)

    override fun sendStopTyping(request: ConversationRequest): yp0.u_2<Boolean> = sendEvent(request, false)

    override fun closeSession() {
        observableExecutor.close()
    }

    override fun connectionClosedOnError(e: Exception) {
        // Connection errors reconnect with a delay, unlike the reconnect without delay on
        // returning to the foreground.
        reconnect(true)
    }
}
