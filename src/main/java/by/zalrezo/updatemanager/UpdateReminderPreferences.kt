/*
 * Stores the time each reminder was last shown: the popup, the red and yellow messages, and their
 * dots. A null time makes the manager treat that reminder's waiting period as elapsed.
 */
package by.zalrezo.updatemanager

import java.time.ZonedDateTime

interface UpdateReminderPreferences {
    fun getPopupTime(): ZonedDateTime?
    fun setPopupTime(time: ZonedDateTime?)

    fun getRedMessageTime(): ZonedDateTime?
    fun setRedMessageTime(time: ZonedDateTime?)

    fun getRedMessageDotTime(): ZonedDateTime?
    fun setRedMessageDotTime(time: ZonedDateTime?)

    fun getYellowMessageTime(): ZonedDateTime?
    fun setYellowMessageTime(time: ZonedDateTime?)

    fun getYellowMessageDotTime(): ZonedDateTime?
    fun setYellowMessageDotTime(time: ZonedDateTime?)
}
