/*
 * Declares suspending writes for ad rows, where both insert and update replace a conflicting row
 * instead of failing.
 */
package by.zalrezo.messaging.base.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import by.zalrezo.messaging.base.database.entities.AdEntity

@Dao
interface AdDao {
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(ad: AdEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(ad: AdEntity)
}
