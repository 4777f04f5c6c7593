/*
 * Writes ad entities to the Ads table through two statement adapters that are built once in the
 * constructor. insert and update each run their adapter inside a suspending write transaction on
 * the given database. Both adapters bind the same ten columns in the same order: nullable strings
 * become NULL, the status enum becomes its constant name, and the two booleans become 1 or 0. The
 * update statement binds the id a second time as its WHERE key.
 */
package by.zalrezo.messaging.base.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import by.zalrezo.messaging.base.backend.entity.AdInfoStatus
import by.zalrezo.messaging.base.database.entities.AdEntity
import kotlin.reflect.KClass

@Suppress(
  "DeprecatedCallableAddReplaceWith",
  "RemoveRedundantQualifierName",
  "UNCHECKED_CAST",
  "DEPRECATION",
)
public class AdDao_Impl(
  private val __db: RoomDatabase,
) : AdDao {
  /**
   * This adapter is created in init and reused for every insert, so its query text and its bind
   * order must stay in step.
   */
  private val __insertAdapterOfAdEntity: EntityInsertAdapter<AdEntity>

  private val __updateAdapterOfAdEntity: EntityDeleteOrUpdateAdapter<AdEntity>

  init {
    // INSERT OR REPLACE deletes any existing row whose key clashes with the new one and then
    // writes the new row. Inserting an ad with an id that is already stored therefore overwrites
    // that row instead of failing.
    this.__insertAdapterOfAdEntity = object : EntityInsertAdapter<AdEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Ads` (`id`,`name`,`image_url`,`price_byn`,`price_eur`,`price_usd`,`remuneration_type`,`status`,`show_price`,`showSendFeedback`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes are 1-based and follow the column list in createQuery. For example, an
      // ad with id 5 and no image URL binds 5 at index 1 and NULL at index 3.
      protected override fun bind(statement: SQLiteStatement, entity: AdEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpImageUrl)
        }
        val _tmpPriceByn: String? = entity.priceByn
        if (_tmpPriceByn == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPriceByn)
        }
        val _tmpPriceEur: String? = entity.priceEur
        if (_tmpPriceEur == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPriceEur)
        }
        val _tmpPriceUsd: String? = entity.priceUsd
        if (_tmpPriceUsd == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPriceUsd)
        }
        val _tmpRemunerationType: String? = entity.remunerationType
        if (_tmpRemunerationType == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpRemunerationType)
        }
        // A null status stays NULL. Otherwise statusToString returns the constant name, so ACTIVE
        // is stored as the text ACTIVE.
        val _tmpStatus: String? = entity.status?.let {
          statusToString(it)
        }
        if (_tmpStatus == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpStatus)
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        statement.bindLong(9, if (entity.showPrice) 1 else 0)
        statement.bindLong(10, if (entity.showSendFeedback) 1 else 0)
      }
    }
    // The SET list repeats all ten insert columns and adds an eleventh placeholder for the WHERE
    // id. If no row has that id, nothing is changed.
    this.__updateAdapterOfAdEntity = object : EntityDeleteOrUpdateAdapter<AdEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `Ads` SET `id` = ?,`name` = ?,`image_url` = ?,`price_byn` = ?,`price_eur` = ?,`price_usd` = ?,`remuneration_type` = ?,`status` = ?,`show_price` = ?,`showSendFeedback` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AdEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpImageUrl)
        }
        val _tmpPriceByn: String? = entity.priceByn
        if (_tmpPriceByn == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPriceByn)
        }
        val _tmpPriceEur: String? = entity.priceEur
        if (_tmpPriceEur == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPriceEur)
        }
        val _tmpPriceUsd: String? = entity.priceUsd
        if (_tmpPriceUsd == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPriceUsd)
        }
        val _tmpRemunerationType: String? = entity.remunerationType
        if (_tmpRemunerationType == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpRemunerationType)
        }
        val _tmpStatus: String? = entity.status?.let {
          statusToString(it)
        }
        if (_tmpStatus == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpStatus)
        }
        statement.bindLong(9, if (entity.showPrice) 1 else 0)
        statement.bindLong(10, if (entity.showSendFeedback) 1 else 0)
        // The WHERE key is bound from the same id that the SET list uses, so update cannot move a
        // row to a new id. For id 5 the statement sets id = 5 where id = 5.
        statement.bindLong(11, entity.id)
      }
    }
  }

  /**
   * The two flags mark this work as a write, not read-only, run inside a transaction. The
   * affected-row count from handle is discarded, so an update that matches no row goes unreported.
   */
  public override suspend fun update(ad: AdEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfAdEntity.handle(_connection, ad)
  }

  public override suspend fun insert(ad: AdEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAdEntity.insert(_connection, ad)
  }

  /**
   * The when has no else branch, so any new AdInfoStatus constant must be added here or this code
   * will not compile.
   */
  private fun statusToString(_value: AdInfoStatus): String = when (_value) {
    AdInfoStatus.ACTIVE -> "ACTIVE"
    AdInfoStatus.INACTIVE -> "INACTIVE"
  }

  /**
   * Reports that this DAO needs no type converters, because status is converted inline by
   * statusToString.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
