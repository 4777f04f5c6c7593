/*
 * Pairs two UserModel values, a seed and an updated one, as one value.
 */
package com.oblera.domain.messaging.database.dao.conversation

import com.oblera.domain.messaging.database.model.UserModel

data class UserData(val seed: UserModel, val updated: UserModel)
