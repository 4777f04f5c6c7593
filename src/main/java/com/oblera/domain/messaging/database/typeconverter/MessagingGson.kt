package com.oblera.domain.messaging.database.typeconverter

import com.google.gson.Gson

/**
 * The one Gson the messaging database uses to store lists and objects as JSON columns.
 */
val GSON: Gson = Gson()
