/*
 * Room converters between Date and epoch milliseconds. A null timestamp reads back as the current
 * time, never as null.
 */
package com.oblera.domain.messaging.database.typeconverter

import androidx.room.TypeConverter

import java.util.Date

class DateTypeConverter {
  @TypeConverter
  fun fromTimestamp(value: Long?): Date {
    return value?.run { Date(value) } ?: Date()
  }

  @TypeConverter
  fun dateToTimestamp(date: Date?): Long? = date?.time
}
