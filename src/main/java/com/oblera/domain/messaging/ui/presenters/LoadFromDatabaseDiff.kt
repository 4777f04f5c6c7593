/*
 * Scan step that diffs the previous items against the next list from the database and returns the
 * new list together with the DiffUtil result, so an adapter can apply only the changes.
 */
package com.oblera.domain.messaging.ui.presenters

import androidx.recyclerview.widget.DiffUtil

import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.ui.base.adapters.UpdatedValues
import com.oblera.domain.messaging.ui.conversation.AdapterDiffCallback

import io.reactivex.functions.BiFunction

private object LoadFromDatabaseDiff : BiFunction<UpdatedValues<MessageModel>,
	List<MessageModel>, UpdatedValues<MessageModel>> {

	override fun apply(acum: UpdatedValues<MessageModel>, next: List<MessageModel>)
		: UpdatedValues<MessageModel> {
		// calculateDiff runs on the calling thread, and its cost grows with the size of both
		// lists.
		val diffResult = DiffUtil.calculateDiff(AdapterDiffCallback(acum.items, next))
		return UpdatedValues(next, diffResult)
	}
}
