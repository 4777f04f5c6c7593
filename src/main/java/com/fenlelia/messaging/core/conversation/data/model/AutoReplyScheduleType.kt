/*
 * Defines the two auto-reply schedule kinds as singletons that implement Diff by comparing their
 * string forms.
 */
package com.fenlelia.messaging.core.conversation.data.model

import com.oblera.domain.messaging.ui.utils.Diff

sealed class AutoReplyScheduleType : Diff<AutoReplyScheduleType> {

    object Immediate : AutoReplyScheduleType() {
        /**
         * Each singleton's default toString is unique to its class, so Immediate matches only
         * Immediate.
         */
        override fun areItemsTheSame(newItem: AutoReplyScheduleType): Boolean = toString() == newItem.toString()
        /**
         * The singletons hold no fields, so content equality is the same as item equality.
         */
        override fun areContentsTheSame(newItem: AutoReplyScheduleType): Boolean = areItemsTheSame(newItem)
    }

    object Custom : AutoReplyScheduleType() {
        override fun areItemsTheSame(newItem: AutoReplyScheduleType): Boolean = toString() == newItem.toString()
        override fun areContentsTheSame(newItem: AutoReplyScheduleType): Boolean = areItemsTheSame(newItem)
    }
}
