/*
 * Room converters that store AnalyticsData as text and parse it back, passing null through
 * unchanged in both directions.
 */
package app.di.factories

import androidx.room.TypeConverter
import app.analytics9.AnalyticsData

class DataConverter {

    @TypeConverter
    fun fromString(value: String?) =
        value?.let {
            AnalyticsData.parse(value)
        }

    @TypeConverter
    fun toText(data: AnalyticsData?) = data?.toString()
}
