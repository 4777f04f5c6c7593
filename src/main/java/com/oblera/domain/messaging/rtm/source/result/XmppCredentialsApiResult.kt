/*
 * Wraps the credentials user that Gson maps from the response field xmppUser.
 */
package com.oblera.domain.messaging.rtm.source.result

import com.google.gson.annotations.SerializedName

internal data class XmppCredentialsApiResult(@SerializedName("xmppUser") val xmppUser: XmppCredentialsApiResultUser)
