/*
 * Field-less signal type whose instances carry no data beyond their class.
 */
package com.oblera.domain.messaging.model.rtm.`in`

import com.oblera.domain.messaging.model.rtm.RtmMessage

class RtmConnectedInMessage : RtmMessage
