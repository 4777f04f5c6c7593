/*
 * Gson result that wraps the XMPP user under the JSON key xmppUser.
 */
package com.oblera.domain.messaging.rtm.source

import com.google.gson.annotations.SerializedName

internal data class XmppCredentialsApiResult(
    @SerializedName("xmppUser")
    val xmppUser: XmppCredentialsApiResultUser
)
