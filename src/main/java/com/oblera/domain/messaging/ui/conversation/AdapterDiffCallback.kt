/*
 * Lets DiffUtil compare two list snapshots: it reads both sizes, then judges each old/new position
 * pair with the old item's Diff methods against the new item.
 */
package com.oblera.domain.messaging.ui.conversation

import androidx.recyclerview.widget.DiffUtil
import com.oblera.domain.messaging.ui.utils.Diff

/**
 * Diffs two lists of items that know how to compare themselves.
 */
class AdapterDiffCallback<T : Diff<T>>(private val oldList: List<T>, private val newList: List<T>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].areItemsTheSame(newList[newItemPosition])

    /**
     * DiffUtil calls this only for pairs already judged the same item; false makes it report that
     * row as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].areContentsTheSame(newList[newItemPosition])
}
