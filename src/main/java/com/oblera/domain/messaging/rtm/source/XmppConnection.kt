/*
 * Opens, logs in, watches and closes one Smack XMPP connection over direct TLS, and sends
 * chat-state messages on it. connect builds a fresh XMPPTCPConnection from the credentials,
 * registers this object for connection events and for every incoming stanza, then connects and
 * logs in. reconnect reruns only the connect-and-login step on the connection already built.
 * Incoming stanzas without errors, and closed-on-error events, go to the XmppConnectionListener;
 * other events are only logged. The credentials stored by connect are shared state read by
 * internalConnect, so connect must come before reconnect.
 */
package com.oblera.domain.messaging.rtm.source

import com.oblera.domain.messaging.rtm.XmppMessageFactory
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.util.UUID

import javax.net.SocketFactory
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.parsing.ExceptionLoggingCallback
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension
import org.jivesoftware.smackx.chatstates.provider.ChatStateExtensionProvider
import org.jivesoftware.smackx.ping.PingFailedListener
import org.jivesoftware.smackx.ping.PingManager
import org.jivesoftware.smackx.receipts.DeliveryReceipt
import org.jxmpp.jid.impl.JidCreate

import timber.log.Timber

/**
 * Passed to retry in sendComposing, so a failing send is resubscribed at most twice, giving at
 * most three attempts in all.
 */
const val MAX_RETRY_XMPP_EVENT = 2L

@Mockable
class XmppConnection(
    private val listener: XmppConnectionListener,
    private var connection: XMPPTCPConnection? = null,
    private val connectionBuilder: XMPPTCPConnectionConfiguration.Builder = XMPPTCPConnectionConfiguration.builder()
) : ConnectionListener, StanzaListener, PingFailedListener {

    /**
     * Set by connect as soon as it is called, before any subscription; reading it earlier through
     * reconnect throws Kotlin's uninitialized-property exception.
     */
    private lateinit var credentialsDTO: XmppCredentialsDTO
    /**
     * Never reset, so the first login only sets it and every later authentication on this object
     * counts as a reconnection.
     */
    private var wasAuthenticated: Boolean = false

    /**
     * Both flags read false while no connection has been built yet.
     */
    val isConnected: Boolean
        get() = connection?.isConnected ?: false

    val isAuthenticated: Boolean
        get() = connection?.isAuthenticated ?: false

    /**
     * Made once per instance, so every connection that this object builds logs in with the same
     * resource.
     */
    private val randomResource = "android_${UUID.randomUUID()}"

    /**
     * Each call reuses the same builder and builds a new XMPPTCPConnection. The provider
     * registrations below go to the process-wide ProviderManager, so repeating them on every
     * connect registers the same parsers again.
     */
    private fun setupConnection(credentialsDTOLocal: XmppCredentialsDTO) {
        val configuration = connectionBuilder
            .setXmppDomain(credentialsDTOLocal.domain)
            .setCompressionEnabled(true)
            .setSendPresence(true)
            .setHost(credentialsDTOLocal.domain)
            .setPort(credentialsDTOLocal.xmppPort)
            .setResource(randomResource)
            .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
            .setSocketFactory(HostCheckingSocketFactory)
            .build()
        connection = XMPPTCPConnection(configuration).apply {
            addConnectionListener(this@XmppConnection)
            // accept every incoming stanza
            addAsyncStanzaListener(this@XmppConnection, StanzaFilter { true })
            setParsingExceptionCallback(ExceptionLoggingCallback())
        }

        Roster.setRosterLoadedAtLoginDefault(false)

        // Pings every 40 seconds; failures reach pingFailed, which only logs.
        val pm = PingManager.getInstanceFor(connection)
        pm.pingInterval = 40  // 40 seconds
        PingManager.getInstanceFor(connection).registerPingFailedListener(this)

        //add smack providers
        ProviderManager.addExtensionProvider(
            ChatState.active.name,
            "http://jabber.org/protocol/chatstates",
            ChatStateExtensionProvider())
        // The provider registrations map an element name and namespace to a parser, so incoming
        // stanzas carrying these elements arrive in processStanza already parsed into those
        // extension and IQ types.
        ProviderManager.addExtensionProvider(
            "direction",
            "urn:mc:direction:2", DirectionExtension.Provider())
        ProviderManager.addExtensionProvider(
            "messageUri",
            "urn:mc:messageURI:2", MessageUriExtensionProvider())
        ProviderManager.addExtensionProvider(
            "received",
            "urn:xmpp:receipts", DeliveryReceipt.Provider())

        //add IQ providers
        ProviderManager.addIQProvider(
            "data",
            "urn:mc:delete",
            IQDeleteProvider())
        ProviderManager.addIQProvider(
            "query",
            "jabber:x:data",
            IQQueryProvider())
        ProviderManager.addIQProvider(
            "block",
            "urn:xmpp:blocking",
            IQBlockUserProvider())
        ProviderManager.addIQProvider(
            "unblock",
            "urn:xmpp:blocking",
            IQUnblockUserProvider())
    }

    /**
     * Emits true even when no connection exists. Unlike release, it leaves this object registered
     * as a listener on the connection.
     */
    fun disconnect(): Observable<Boolean> {
        return Observable.create<Boolean> { subscriber ->
            connection?.disconnect()
            if (!subscriber.isDisposed) {
                subscriber.onNext(true)
                subscriber.onComplete()
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The work runs on the io scheduler once per subscription, so each subscription tears down the
     * previous connection and builds a new one. Only IOException, XMPPException and SmackException
     * are caught here and passed on as errors.
     */
    fun connect(credentialsDTOLocal: XmppCredentialsDTO): Observable<Boolean> {
        credentialsDTO = credentialsDTOLocal
        return Observable.create<Boolean> { subscriber ->
            try {
                // The old connection is detached and closed before setupConnection overwrites the
                // field, so it cannot keep delivering stanzas or events to this object.
                release()
                setupConnection(credentialsDTOLocal)
                internalConnect()
                if (!subscriber.isDisposed) {
                    subscriber.onNext(true)
                    subscriber.onComplete()
                }
            } catch (e: IOException) {
                Timber.e(e, "connect (...) IOException, XMPPException, SmackException")
                if (!subscriber.isDisposed) {
                    subscriber.onError(e)
                }
            } catch (e: XMPPException) {
                Timber.e(e, "connect (...) IOException, XMPPException, SmackException")
                if (!subscriber.isDisposed) {
                    subscriber.onError(e)
                }
            } catch (e: SmackException) {
                Timber.e(e, "connect (...) IOException, XMPPException, SmackException")
                if (!subscriber.isDisposed) {
                    subscriber.onError(e)
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Does nothing when no connection is built. Login is skipped if the connection is already
     * authenticated; otherwise the username joins id and site with an underscore, e.g. id "42" and
     * site "uk" give "42_uk".
     */
    @Throws(IOException::class, XMPPException::class, SmackException::class)
    internal fun internalConnect() {
        connection?.connect()
        if (connection != null && !connection!!.isAuthenticated) {
            connection?.login("${credentialsDTO.id}_${credentialsDTO.site}", credentialsDTO.password)
        }
    }

    override fun connected(connectionLocal: XMPPConnection) {
        Timber.d("connected")
    }

    /**
     * The first authentication only sets the flag; any later one, such as after reconnect, also
     * calls reconnectionSuccessful.
     */
    override fun authenticated(connectionLocal: XMPPConnection, resumed: Boolean) {
        Timber.d("authenticated")
        if (wasAuthenticated) {
            reconnectionSuccessful()
        }
        wasAuthenticated = true
    }

    override fun connectionClosed() {
        Timber.d("connectionClosed")
    }

    /**
     * This is the only connection event passed on to the listener; the others are just logged.
     */
    override fun connectionClosedOnError(e: Exception) {
        Timber.d("connectionClosedOnError")
        listener.connectionClosedOnError(e)
    }

    fun reconnectionSuccessful() {
        Timber.d("reconnectionSuccessful")
    }

    fun reconnectingIn(seconds: Int) {
        Timber.d("reconnectingIn")
    }

    fun reconnectionFailed(e: Exception) {
        Timber.d("reconnectionFailed")
    }

    override fun pingFailed() {
        Timber.d("pingFailed")
    }

    /**
     * Called on Smack's asynchronous listener path for every stanza, since the filter accepts all.
     * Stanzas that carry an error are dropped; the rest are converted and handed to the listener.
     */
    @Throws(SmackException.NotConnectedException::class)
    override fun processStanza(packet: Stanza) {
        if (packet.error != null) {
            return
        }

        val message = XmppMessageFactory.create(packet)
        listener.processPacket(message)
    }

    /**
     * Not moved to another scheduler, so it runs on the subscribing thread. If the send throws
     * NotConnectedException, retry subscribes again and rechecks isConnected; when the connection
     * has dropped by then, that attempt gives false instead of an error.
     */
    fun sendComposing(to: String, itemId: String, isComposing: Boolean): Single<Boolean> {
        return Single.create<Boolean> { subscriber ->
            try {
                // When not connected or the recipient is empty, nothing is sent and the Single
                // gives false.
                if (isConnected && to.isNotEmpty()) {
                    val message = Message(JidCreate.from(to), Message.Type.chat)
                    // Sends composing when isComposing is true and active otherwise; the stanza
                    // carries itemId as its id.
                    message.addExtension(ChatStateExtension(if (isComposing) ChatState.composing else ChatState.active))
                    message.setStanzaId(itemId)
                    connection?.sendStanza(message)
                    if (!subscriber.isDisposed) {
                        subscriber.onSuccess(true)
                    }
                } else if (!subscriber.isDisposed) {
                    subscriber.onSuccess(false)
                }
            } catch (e: SmackException.NotConnectedException) {
                if (!subscriber.isDisposed) {
                    subscriber.onError(e)
                }
                Timber.e(e, "Error sending composing, isComposing: %s", isComposing)
            }
        }.retry(MAX_RETRY_XMPP_EVENT)
    }

    /**
     * Listeners are removed before disconnect so the close does not call back into this object.
     * The field still points to the closed connection, so isConnected then reads false.
     */
    fun release() {
        connection?.let {
            it.removeConnectionListener(this)
            it.removeAsyncStanzaListener(this)
            it.removeStanzaSendingListener(this)
            it.disconnect()
        }
    }

    /**
     * Reuses the connection built by the last connect and the credentials it stored, without
     * calling setupConnection again. On a connection error it detaches this object and closes the
     * connection.
     */
    fun reconnect(): Observable<Boolean> {
        return Observable.create<Boolean> { subscriber ->
            try {
                Timber.d("Reconnecting")
                internalConnect()
                if (!subscriber.isDisposed) {
                    subscriber.onNext(true)
                    subscriber.onComplete()
                }
            } catch (ex: Exception) {
                if (ex is XMPPException || ex is IOException || ex is SmackException) {
                    release()
                    Timber.e(ex, "Reconnecting error: ")
                    if (!subscriber.isDisposed) {
                        subscriber.onError(ex)
                    }
                    connection?.disconnect()
                }
                if (!subscriber.isDisposed) {
                    subscriber.onError(ex)
                }
            }
        }.subscribeOn(Schedulers.io())
    }
}

/**
 * The default SSL socket factory, with each socket checking during the TLS handshake that the
 * server's certificate names the host connected to. Smack checks the name only after STARTTLS,
 * which these direct TLS connections (security mode disabled) never use.
 */
private object HostCheckingSocketFactory : SocketFactory() {
    /**
     * Taken once, when the object is first used, and shared by every socket it creates.
     */
    private val sslSocketFactory = SSLSocketFactory.getDefault()

    /**
     * The unconnected socket gets its parameters before it connects, so the check still applies at
     * the handshake.
     */
    override fun createSocket(): Socket = checkHost(sslSocketFactory.createSocket())

    override fun createSocket(host: String, port: Int): Socket =
        checkHost(sslSocketFactory.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        checkHost(sslSocketFactory.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket =
        checkHost(sslSocketFactory.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        checkHost(sslSocketFactory.createSocket(address, port, localAddress, localPort))

    /**
     * The parameters are read, changed and assigned back, since getSSLParameters returns a copy;
     * setting the algorithm to "HTTPS" makes JSSE match the certificate against the host during
     * the handshake. The cast relies on the SSL factory returning SSLSocket instances.
     */
    private fun checkHost(socket: Socket): Socket = socket.apply {
        (this as SSLSocket).sslParameters = sslParameters.apply { endpointIdentificationAlgorithm = "HTTPS" }
    }
}
