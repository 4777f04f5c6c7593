package com.oblera.domain.messaging.ui.workers

import com.google.gson.reflect.TypeToken

/**
 * Subclassing captures SendMessageRequestModel (what createData serializes) as the generic type, which Gson needs to deserialize it.
 */
class MessageTypeToken : TypeToken<SendMessageRequestModel>()
