/*
 * Empty marker interface that declares no members and only tags message types.
 */
package com.oblera.domain.messaging.model.rtm

interface RtmMessage
