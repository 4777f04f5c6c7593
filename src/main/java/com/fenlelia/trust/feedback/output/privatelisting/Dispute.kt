/*
 * Gson-mapped dispute status; each flag stays null when its JSON key is absent.
 */
package com.fenlelia.trust.feedback.output.privatelisting

import com.google.gson.annotations.SerializedName

data class Dispute(
	@SerializedName("pending")
	val pending: Boolean? = null,
	@SerializedName("rejected")
	val rejected: Boolean? = null,
)
