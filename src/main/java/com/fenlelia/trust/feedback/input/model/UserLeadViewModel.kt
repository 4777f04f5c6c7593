/*
 * Display row for a user; checked is its only mutable field and starts unchecked.
 */
package com.fenlelia.trust.feedback.input.model

data class UserLeadViewModel(
    val userId: String,
    val avatarUrl: String?,
    val userName: String,
    var checked: Boolean = false
)
