/*
 * Keeps one set of XMPP credentials as JSON in SharedPreferences under a single key.
 * getXmppCredentials emits the stored copy only while the current time is below its waitUntil,
 * otherwise clears it, and then completes. populate skips credentials marked cached, so values
 * read back here are not rewritten.
 */
package com.oblera.domain.messaging.rtm.source

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.oblera.domain.messaging.base.time.SystemTimeProvider
import com.oblera.domain.messaging.base.time.TimeProvider
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Observable

@Mockable
open class InternalXmppCredentialsDataSource(private val sharedPreferences: SharedPreferences,
                                             private val timeProvider: TimeProvider = SystemTimeProvider(),
                                             private val gson: Gson = Gson()) : XmppCredentialsDataSource {
    companion object {
        private const val MC_CREDENTIALS_PREFERENCE = "MC_CREDENTIALS_PREFERENCE"
    }

    /**
     * Nothing is read until subscription, and each subscriber rereads the preferences.
     */
    override fun getXmppCredentials(userId: String): Observable<XmppCredentialsDTO> =
            Observable.create<XmppCredentialsDTO> {
                try {
                    val stringCredentials = sharedPreferences.getString(MC_CREDENTIALS_PREFERENCE, "")
                    val xmppCredentialsDto = gson.fromJson(stringCredentials, XmppCredentialsDTO::class.java)
                    // Example: with waitUntil 1000, time 999 emits the credentials; time 1000 or
                    // later removes them and emits nothing.
                    if (timeProvider.getTime() < xmppCredentialsDto.waitUntil) {
                        if (!it.isDisposed) {
                            // Marked as cached, so populate does not store them again
                            it.onNext(xmppCredentialsDto.copy(isCached = true))
                        }
                    } else {
                        clear()
                    }
                    if (!it.isDisposed) it.onComplete()
                } catch (e: JsonSyntaxException) {
                    // Missing or unreadable stored credentials complete without emitting
                    if (!it.isDisposed) it.onComplete()
                } catch (e: NullPointerException) {
                    // Reached when nothing was stored and the parse yields null, so reading
                    // waitUntil fails.
                    if (!it.isDisposed) it.onComplete()
                }
            }

    override fun populate(credentialsDTO: XmppCredentialsDTO) {
        if (!credentialsDTO.isCached) {
            sharedPreferences.edit().let {
                it.putString(MC_CREDENTIALS_PREFERENCE, gson.toJson(credentialsDTO))
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                it.apply()
            }
        }
    }

    override fun clear() {
        sharedPreferences.edit().let {
            it.remove(MC_CREDENTIALS_PREFERENCE)
            it.apply()
        }
    }
}
