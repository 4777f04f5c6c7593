/*
 * API type names, read and produced by both message type mappers.
 */
@file:JvmName("MessageTypeMapperKt")

package com.oblera.domain.messaging.repositories.mapper

const val API_TEXT_MESSAGE = "ApiTextMessage"
const val API_LOCATION_MESSAGE = "ApiLocationMessage"
