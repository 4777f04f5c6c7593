package com.fenlelia.messaging.core.rtm.source

import com.fenlelia.messaging.core.rtm.source.result.XmppCredentialsApiResult

import api.FakeBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import io.reactivex.Single

/**
 * Data source for getting the XMPP credentials using an API REST.
 */
interface XmppCredentialsApiRest {

    /**
     * The userId fills the {userId} path segment; the body is the empty [FakeBody].
     */
    @POST("api/hal/{userId}/xmpp")
    fun getCredentials(@Path("userId") userId: String, @Body fakeBody: FakeBody): Single<XmppCredentialsApiResult>
}
