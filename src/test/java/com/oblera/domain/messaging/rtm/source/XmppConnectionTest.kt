package com.oblera.domain.messaging.rtm.source

import com.oblera.domain.messaging.model.rtm.RtmMessage
import javax.net.ssl.SSLSocket
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test

class XmppConnectionTest {

    private val listener = object : XmppConnectionListener {
        override fun connectionClosedOnError(e: Exception) = Unit
        override fun processPacket(message: RtmMessage) = Unit
    }

    // The TLS sockets a connection is made through check that the server's certificate names the
    // host connected to.
    @Test
    fun connectionSocketsCheckTheServerName() {
        val builder = XMPPTCPConnectionConfiguration.builder()
        XmppConnection(listener, connectionBuilder = builder)
            .connect(XmppCredentialsDTO("42", "es", "token", "42_es@localhost", 1))
            .blockingSubscribe({}, {})

        val socket = builder.build().socketFactory.createSocket() as SSLSocket
        assertEquals("HTTPS", socket.sslParameters.endpointIdentificationAlgorithm)
        socket.close()
    }

    // Typing while no connection is up sends nothing and reports false rather than never
    // finishing.
    @Test
    fun composingWhileDisconnectedGivesFalse() {
        XmppConnection(listener).sendComposing("42_es@localhost", "1", true).test().assertValue(false)
    }
}
