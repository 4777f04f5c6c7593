/*
 * Singleton HostnameVerifier that hands every check to the default HttpsURLConnection verifier,
 * fetched anew on each call.
 */
package se.alvotia.belarus.geo

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

object DefaultHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
