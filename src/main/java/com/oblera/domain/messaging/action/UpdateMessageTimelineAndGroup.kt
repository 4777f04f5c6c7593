/*
 * Flags each message in a list as being in the same group and the same timeline as its neighbour.
 * execute pairs every item with the element after it, checks both windows through isSame, and
 * writes the flags back with setTimeAndGroupInfo. Both Calendar fields are overwritten on every
 * comparison, so calls share that scratch state.
 */
package com.oblera.domain.messaging.action

import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.model.message.Message
import java.util.Calendar

class UpdateMessageTimelineAndGroup(private val previousMessageCalendar: Calendar = Calendar.getInstance(),
                                    private val currentMessageCalendar: Calendar = Calendar.getInstance()) {

    fun isSameGroup(message: Message?, previousMessage: Message?): Boolean {
        return isSame(message, previousMessage, MAX_SAME_GROUP_MINUTES, true)
    }

    fun isNotSameGroup(message: Message, previousMessage: Message): Boolean {
        return !isSameGroup(message, previousMessage)
    }

    fun isSameTimeline(message: Message?, previousMessage: Message?): Boolean {
        return isSame(message, previousMessage, MAX_SAME_TIMELINE_MINUTES, false)
    }

    private fun isSame(message: Message?, previousMessage: Message?,
                       time: Int, validateDirection: Boolean): Boolean {
        // The result is false if either send date is null or the message type is INTEGRATION, and
        // for groups only, also if the two directions differ.
        if (message?.sendDate != null && previousMessage?.sendDate != null
                && (!validateDirection || message.isDirectionIn == previousMessage.isDirectionIn)
                && message.type != "INTEGRATION") {

            // The limit is the earlier send date plus the window, and a message exactly at the
            // limit still counts: with the previous message at 10:00 and the 2 minute group
            // window, 10:02 passes but 10:02:01 does not.
            previousMessageCalendar.time = previousMessage.sendDate
            previousMessageCalendar.add(Calendar.MINUTE, time)

            currentMessageCalendar.time = message.sendDate

            return !currentMessageCalendar.after(previousMessageCalendar)
        }

        return false
    }

    fun execute(messagesList: List<MessageModel>): List<MessageModel> {
        messagesList.forEachIndexed { index, item ->
            val previousMessage = (messagesList.getOrNull(index + 1) as Message?)
            val currentMessage = (item as Message)

            val isSameGroup = isSameGroup(currentMessage, previousMessage)
            val isSameTimeline = isSameTimeline(currentMessage, previousMessage)
            item.setTimeAndGroupInfo(isSameGroup =  isSameGroup, isSameTimeline = isSameTimeline)
        }
        return messagesList
    }

    companion object {
        const val MAX_SAME_TIMELINE_MINUTES = 60
        const val MAX_SAME_GROUP_MINUTES = 2
    }
}
