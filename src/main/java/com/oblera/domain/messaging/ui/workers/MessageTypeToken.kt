package com.oblera.domain.messaging.ui.workers

import com.google.gson.reflect.TypeToken
import messagework.SendMessagePayload

/**
 * Subclassing captures SendMessagePayload as the generic type, which Gson needs to deserialize it.
 */
class MessageTypeToken : TypeToken<SendMessagePayload>()
