/*
 * Pairs the user's identity with the data describing one activation event.
 */
package com.oblera.android.houstonsdk.activate

internal data class ActivateEvent(
  val user: User,
  val eventData: ActivateEventData
)
