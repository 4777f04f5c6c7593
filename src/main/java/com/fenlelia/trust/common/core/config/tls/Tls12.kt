/*
 * Configures an OkHttp client builder for API 16 to 20. On those versions, connections use a TLS
 * 1.2 SSLContext built on the platform's default trust manager, wrapped so that every SSL socket
 * it creates enables TLS 1.2. The builder is changed in place and returned for chaining; on other
 * versions it is returned untouched.
 */
package com.fenlelia.trust.common.core.config.tls

import android.os.Build
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

/**
 * Android 4.1-4.4 (API 16-20) support TLS 1.2 but do not enable it by default: on those versions the client gets a
 * socket factory that switches it on, and a connection spec that asks for it. Newer versions are left as they are.
 */
fun OkHttpClient.Builder.enableTls12OnPreLollipop(): OkHttpClient.Builder {
    if (Build.VERSION.SDK_INT in 16..20) {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        // first throws NoSuchElementException if no X509TrustManager is present.
        val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(null, arrayOf(trustManager), null)
        // OkHttp takes the matching trust manager together with the factory instead of reading it
        // back by reflection.
        sslSocketFactory(Tls12SocketFactory(sslContext.socketFactory), trustManager)
        val tls12 = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .tlsVersions(TlsVersion.TLS_1_2)
            .build()
        // OkHttp tries these specs in order when a handshake fails, and CLEARTEXT keeps plain http
        // URLs allowed.
        connectionSpecs(listOf(tls12, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
    }
    return this
}

/**
 * Delegates to [delegate] and enables TLS 1.2 on every socket it makes.
 */
private class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
        patch(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        patch(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        patch(delegate.createSocket(address, port, localAddress, localPort))

    /**
     * Sockets that are not SSLSocket pass through unchanged.
     */
    private fun patch(socket: Socket): Socket {
        if (socket is SSLSocket) {
            // This replaces the enabled protocol list, so the socket offers TLS 1.2 alone.
            socket.enabledProtocols = arrayOf(TlsVersion.TLS_1_2.javaName)
        }
        return socket
    }
}
