/*
 * Passes only UpdatedValues that carry a diff result, the same filter loadFromDatabase applies
 * inline.
 */
package com.oblera.domain.messaging.ui.presenters

import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.ui.base.adapters.UpdatedValues

import io.reactivex.functions.Predicate

private object HasDiffResultPredicate : Predicate<UpdatedValues<MessageModel>> {
	override fun test(it: UpdatedValues<MessageModel>): Boolean {
		return it.hasDiffResult
	}
}
