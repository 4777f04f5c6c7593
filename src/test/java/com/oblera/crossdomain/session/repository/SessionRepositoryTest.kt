/*
 * Checks the order in which SessionRepository.createAccount hands the email, password and name to
 * its data source. The source records its arguments as a list and returns an empty Observable, so
 * the call completes without a session.
 */
package com.oblera.crossdomain.session.repository

import com.oblera.crossdomain.session.repository.sources.memCache.SessionDataSourceMemCache
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class SessionRepositoryTest {

    // A new account's email, password and name reach the data source each in its own place.
    @Test
    fun createAccountPassesThePasswordAsThePassword() {
        var given: List<String>? = null
        val source = object : SessionDataSourceMemCache() {
            override fun createAccount(email: String, password: String, name: String): Observable<SessionDTO> {
                given = listOf(email, password, name)
                return Observable.empty()
            }
        }

        // The repository is called with the name before the password, while the expected list puts
        // the password second, as the source's parameters do; blockingSubscribe with empty
        // handlers waits for the call to end and ignores any error.
        SessionRepository.builder().addDataSource(source).build()
            .createAccount("anna@example.com", "Anna", "anna-secret-1")
            .blockingSubscribe({}, {})

        assertEquals(listOf("anna@example.com", "anna-secret-1", "Anna"), given)
    }
}
