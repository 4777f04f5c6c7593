/*
 * Builds the Room database behind the tracker's repository. It creates, drops and checks three
 * tables, Event, Identity and Configuration, and hands out one lazily created DAO per access
 * method. createOpenHelper wires in a RoomOpenHelper delegate that the library calls while opening
 * the file: createAllTables when the file is new, the migrate hooks around migrations,
 * onValidateSchema to compare the schema on disk with the expected one, and onOpen to store the
 * handle and start change tracking. The same three table names appear in the create statements,
 * the validation, the invalidation tracker and clearAllTables, so adding or renaming a table means
 * changing all four places.
 */
package com.oblera.pulse.tracker.internal.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PulseDatabase_Impl extends PulseDatabase {
  /**
   * Each DAO field stays null until its accessor first runs. Being volatile, a thread that sees a
   * non-null value also sees a fully constructed instance.
   */
  public volatile EventDao _eventDao;

  public volatile IdentityDao _identityDao;

  public volatile ConfigurationDao _configurationDao;

  public volatile CleanerDao _cleanerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The factory from the configuration builds the helper from the context, the file name and a
    // RoomOpenHelper callback. The 2 given to the Delegate is the schema version that Room
    // compares with the stored version to decide whether migrations run. The first hash string
    // passed after the delegate must equal the value inserted into room_master_table.
    final SupportSQLiteOpenHelper _openHelper = configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Creates all tables and records the schema identity hash.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted events. The inline primary
        // key still reads back as primary-key position 1, the same as the PRIMARY KEY clauses of
        // the other two tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `body` TEXT NOT NULL, `identity_ref` INTEGER NOT NULL, `ready` INTEGER NOT NULL)");
        // The index name and column must match the Index expected in onValidateSchema, otherwise
        // validation of Event fails.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Event_identity_ref` ON `Event` (`identity_ref`)");
        // Identity's _id has no AUTOINCREMENT, unlike Event, and onValidateSchema checks the
        // Identity table without one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Identity` (`_id` INTEGER NOT NULL, `change_type` INTEGER NOT NULL, `environment_id` TEXT, `user_id` TEXT, `jwe_token` TEXT, `do_tracking_app` INTEGER NOT NULL, `do_tracking_cis` INTEGER NOT NULL, `ready` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Configuration` (`_id` INTEGER NOT NULL, `cis` TEXT, `data_collector` TEXT, `min_version` INTEGER, `cis_refresh_interval` INTEGER, PRIMARY KEY(`_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps a single row, and INSERT OR REPLACE overwrites it each time the
        // tables are created. On later opens RoomOpenHelper compares this stored hash with the one
        // it was given.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c45e6df61f529a10d14784bc9bba973')");
      }

      // Drops all tables and notifies the registered callbacks.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the three entity tables are dropped; room_master_table stays and is rewritten by
        // createAllTables when tables are recreated.
        db.execSQL("DROP TABLE IF EXISTS `Event`");
        db.execSQL("DROP TABLE IF EXISTS `Identity`");
        db.execSQL("DROP TABLE IF EXISTS `Configuration`");
        // Callbacks are null-checked before the loop, because the list is absent when none were
        // registered. They are told about the destructive migration only after all three drops
        // have run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored before the invalidation tracker starts and before callbacks
        // fire, so both see an open instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before migrations and is paired with onPostMigrate, which has nothing to do after
        // them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Verifies that the schema on disk matches the expected tables.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each map key must equal the column name, and the initial capacity matches the column
        // count. In TableInfo.Column the fourth argument is the primary-key position, where 1
        // marks the first key column and 0 means not part of the key. The third argument is NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(4);
        _columnsEvent.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsEvent.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        _columnsEvent.put("identity_ref", new TableInfo.Column("identity_ref", "INTEGER", true, 0, null, 1));
        _columnsEvent.put("ready", new TableInfo.Column("ready", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(1);
        _indicesEvent.add(new TableInfo.Index("index_Event_identity_ref", false, Arrays.asList("identity_ref")));
        final TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        // TableInfo.read rebuilds the table description from the live file. A missing table or any
        // difference in type, nullability, key or index makes equals false.
        final TableInfo _existingEvent = TableInfo.read(db, "Event");
        if (!_infoEvent.equals(_existingEvent)) {
          // Validation stops at the first mismatching table, checked in the order Event, Identity,
          // Configuration. The message shows the expected and the found descriptions side by side.
          return new RoomOpenHelper.ValidationResult(false, "Event(com.oblera.pulse.tracker.internal.repository.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // There are eight entries, in the same order as the create statement. Like Configuration,
        // Identity expects no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsIdentity = new HashMap<String, TableInfo.Column>(8);
        _columnsIdentity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsIdentity.put("change_type", new TableInfo.Column("change_type", "INTEGER", true, 0, null, 1));
        // These TEXT columns are declared without NOT NULL in createAllTables, so they are
        // expected as nullable here.
        _columnsIdentity.put("environment_id", new TableInfo.Column("environment_id", "TEXT", false, 0, null, 1));
        _columnsIdentity.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsIdentity.put("jwe_token", new TableInfo.Column("jwe_token", "TEXT", false, 0, null, 1));
        _columnsIdentity.put("do_tracking_app", new TableInfo.Column("do_tracking_app", "INTEGER", true, 0, null, 1));
        _columnsIdentity.put("do_tracking_cis", new TableInfo.Column("do_tracking_cis", "INTEGER", true, 0, null, 1));
        _columnsIdentity.put("ready", new TableInfo.Column("ready", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdentity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdentity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIdentity = new TableInfo("Identity", _columnsIdentity, _foreignKeysIdentity, _indicesIdentity);
        final TableInfo _existingIdentity = TableInfo.read(db, "Identity");
        if (!_infoIdentity.equals(_existingIdentity)) {
          return new RoomOpenHelper.ValidationResult(false, "Identity(com.oblera.pulse.tracker.internal.repository.Identity).\n"
                  + " Expected:\n" + _infoIdentity + "\n"
                  + " Found:\n" + _existingIdentity);
        }
        // All five Configuration columns must match, including the nullable TEXT columns cis and
        // data_collector.
        final HashMap<String, TableInfo.Column> _columnsConfiguration = new HashMap<String, TableInfo.Column>(5);
        _columnsConfiguration.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsConfiguration.put("cis", new TableInfo.Column("cis", "TEXT", false, 0, null, 1));
        _columnsConfiguration.put("data_collector", new TableInfo.Column("data_collector", "TEXT", false, 0, null, 1));
        // Both INTEGER columns are nullable, matching the Configuration table created in
        // createAllTables.
        _columnsConfiguration.put("min_version", new TableInfo.Column("min_version", "INTEGER", false, 0, null, 1));
        _columnsConfiguration.put("cis_refresh_interval", new TableInfo.Column("cis_refresh_interval", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfiguration = new TableInfo("Configuration", _columnsConfiguration, _foreignKeysConfiguration, _indicesConfiguration);
        final TableInfo _existingConfiguration = TableInfo.read(db, "Configuration");
        if (!_infoConfiguration.equals(_existingConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "Configuration(com.oblera.pulse.tracker.internal.repository.Configuration).\n"
                  + " Expected:\n" + _infoConfiguration + "\n"
                  + " Found:\n" + _existingConfiguration);
        }
        // Reached only when all three tables matched, so the null message is never shown.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9c45e6df61f529a10d14784bc9bba973", "e04f6bb8255a9ea0d021afffa59647e4")).build());
    return _openHelper;
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // The shadow-table and view maps are empty because the schema declares no FTS tables and no
    // views. The tracker then watches just the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "Event", "Identity", "Configuration");
  }

  @Override
  public void clearAllTables() {
    // None of the three tables declares a foreign key, as the empty foreign-key sets in
    // onValidateSchema show, and false is passed to match. The table list must stay in step with
    // createAllTables.
    super.performClear(false, "Event", "Identity", "Configuration");
  }

  @Override
  public ConfigurationDao configurationDao() {
    // This is double-checked locking: the unlocked read returns the cached DAO quickly, and the
    // second null check inside the lock stops two threads from both constructing one. The database
    // instance itself serves as the lock.
    if (_configurationDao != null) {
      return _configurationDao;
    } else {
      synchronized(this) {
        if(_configurationDao == null) {
          _configurationDao = new ConfigurationDao_Impl(this);
        }
        return _configurationDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    // The same double-checked pattern as configurationDao gives one EventDao_Impl per database
    // instance.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public IdentityDao identityDao() {
    // The same pattern gives one IdentityDao_Impl, and it shares the lock on this with the other
    // accessors.
    if (_identityDao != null) {
      return _identityDao;
    } else {
      synchronized(this) {
        if(_identityDao == null) {
          _identityDao = new IdentityDao_Impl(this);
        }
        return _identityDao;
      }
    }
  }

  @Override
  public CleanerDao cleanerDao() {
    // CleanerDao has no table of its own among the three, but it is cached and built the same way
    // as the other DAOs.
    if (_cleanerDao != null) {
      return _cleanerDao;
    } else {
      synchronized(this) {
        if(_cleanerDao == null) {
          _cleanerDao = new CleanerDao_Impl(this);
        }
        return _cleanerDao;
      }
    }
  }
}
