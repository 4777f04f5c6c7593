/*
 * Converts lead responses to view models, keeping only entries whose external user id and name are
 * both non-blank.
 */
package com.fenlelia.trust.feedback.input.util

import com.fenlelia.trust.feedback.input.model.UserLeadResponseModel
import com.fenlelia.trust.feedback.input.model.UserLeadViewModel

class UserLeadMapper {

	fun map(userLeadResponseModels: List<UserLeadResponseModel>): List<UserLeadViewModel> {
		return userLeadResponseModels.filter {
			!it.externalUserId.isNullOrBlank() && !it.name.isNullOrBlank()
		}.map {
			// The filter has already rejected null fields, so the assertions hold.
			UserLeadViewModel(
				userId = it.externalUserId!!,
				avatarUrl = it.avatarUrl,
				userName = it.name!!
			)
		}
	}
}
