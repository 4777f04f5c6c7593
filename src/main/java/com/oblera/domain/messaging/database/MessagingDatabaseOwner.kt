package com.oblera.domain.messaging.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.oblera.domain.messaging.action.SchedulersTransformer
import com.oblera.domain.messaging.utils.Mockable
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean

private const val DATABASE_NAME = "messaging_db"

/**
 * Creates the database in an atomic manner,
 * so any initialisation done inside database create callback
 * will be executed on first usage of database even if called in
 * different threads simultaneously
 */
@Mockable
open class MessagingDatabaseOwner (private val databaseBuilder: RoomDatabase.Builder<MessagingDatabase>) {

    /**
     * Migrations run step by step from version 1 to 10; any other version gap falls back to
     * destructive migration, which drops existing data.
     */
    constructor(applicationContext: Context) :
        this(Room.databaseBuilder(applicationContext, MessagingDatabase::class.java, DATABASE_NAME)
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10)
                .fallbackToDestructiveMigration())

    /**
     * Keeps flag is database were created now or before
     */
    private val isCreated = AtomicBoolean(false)
    var database : MessagingDatabase? = null


    /**
     * True only after this owner has finished building the database.
     */
    val isDatabaseCreatedNow: Boolean
        get() = isCreated.get()

    //Lazy building is used to defer creation until the instance is demanded
    private val flowable: Flowable<MessagingDatabase> by lazy { Flowable.fromCallable {
        // Only a run that finds the flag unset builds; later runs return the stored instance.
        if (!isCreated.get()) {
            database = databaseBuilder.build()
            isCreated.set(true)
        }

        database!!
    }.share() }

    /**
     * Obtain database instance
     *
     * @return single containing database
     */
    open fun getDatabaseSingle(): Single<MessagingDatabase> {
        // Once built, single(it) falls back to the stored instance if nothing is emitted; before
        // that, singleOrError fails on an empty stream.
        return database?.let { getDatabaseFlowable().single(it) } ?: getDatabaseFlowable().singleOrError()
    }

    open fun getDatabaseFlowable(): Flowable<MessagingDatabase> {
        // Once built, the lazy shared flowable is skipped and the stored instance is emitted
        // directly.
        return database?.let { Flowable.just(it) } ?: flowable
    }

    fun createDbNow(transformer: SchedulersTransformer) {
        // Errors are swallowed; this only forces the build on the transformer's schedulers.
        transformer.execute(getDatabaseFlowable()).subscribe({ }, { })
    }
}
