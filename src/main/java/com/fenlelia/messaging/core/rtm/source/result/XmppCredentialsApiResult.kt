package com.fenlelia.messaging.core.rtm.source.result

import com.google.gson.annotations.SerializedName

/**
 * Data model for the request result.
 */
data class XmppCredentialsApiResult(
  @SerializedName("xmppUser")
  val xmppUser: XmppCredentialsApiResultUser
)
