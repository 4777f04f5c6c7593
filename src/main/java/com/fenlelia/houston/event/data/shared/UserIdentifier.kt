/*
 * createUserIdentifier leaves device null for non-yellow entities and leaves actor null for yellow
 * ones.
 */
package com.fenlelia.houston.event.data.shared

data class UserIdentifier(val userIdentiferType: IdentifierTypeUsed,
                          val device: Device?,
                          val actor: Actor?)
