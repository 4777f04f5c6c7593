/*
 * Opens the app's SQLite database through OrmLite as one shared helper, stored in the directory
 * given by FileManagerUtil under a name from string resources. getHelper creates the instance
 * lazily and returns it on later calls; releaseHelper closes it and clears the field so the next
 * getHelper builds a new one. Each writable connection turns on foreign key enforcement when
 * opened. A fresh database gets every entity table, and an upgrade from an older version rebuilds
 * only the user account table.
 */
package se.alvotia.belarus.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.entity.AdExtraAccountE;
import se.alvotia.belarus.models.entity.AdExtraParameterE;
import se.alvotia.belarus.models.entity.AdImageE;
import se.alvotia.belarus.models.entity.ModifiedStateE;
import se.alvotia.belarus.models.entity.UserAccountE;
import se.alvotia.belarus.models.entity.UserAccountManageEmailE;
import se.alvotia.belarus.models.entity.category.CatAndCatLocE;
import se.alvotia.belarus.models.entity.category.CatParamAndCatParamLocE;
import se.alvotia.belarus.models.entity.category.CatParamValueAndCatParamValueLocE;
import se.alvotia.belarus.models.entity.category.CatTypeAndCatTypeLocE;
import se.alvotia.belarus.models.entity.category.CategoryE;
import se.alvotia.belarus.models.entity.category.CategoryLocE;
import se.alvotia.belarus.models.entity.category.CategoryParameterE;
import se.alvotia.belarus.models.entity.category.CategoryParameterLocE;
import se.alvotia.belarus.models.entity.category.CategoryParameterValueE;
import se.alvotia.belarus.models.entity.category.CategoryParameterValueLocE;
import se.alvotia.belarus.models.entity.category.CategoryRedirectE;
import se.alvotia.belarus.models.entity.category.CategoryTypeE;
import se.alvotia.belarus.models.entity.category.CategoryTypeLocE;
import se.alvotia.belarus.models.entity.region.RegionE;
import se.alvotia.belarus.models.entity.region.RegionLocE;
import se.alvotia.belarus.utils.FileManagerUtil;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Read from resources when the class is initialised, so MApplication.getInstance() must
     * already return the running application.
     */
    private static final String DATABASE_NAME = MApplication.getInstance().getString(R.string.db_name);
    /**
     * Installed databases with a lower stored version go through onUpgrade on their next open.
     */
    private final static int DATABASE_VERSION = 207;

    private static DatabaseHelper instance = null;

    /**
     * Synchronized so concurrent first calls build only one helper; the context matters only on
     * the first call.
     */
    public synchronized static DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);

        }

        return instance;
    }

    public static DatabaseHelper getHelper(){
        return getHelper(MApplication.getInstance().getApplicationContext());
    }

    /**
     * Call only while a helper exists: with instance null, close() throws NullPointerException.
     */
    public synchronized static void releaseHelper() {
        instance.close();
        instance = null;
    }

    private DatabaseHelper(Context context) {
        // Passing the full path as the name makes SQLiteOpenHelper open that file rather than one
        // in the default databases directory; null selects the default cursor factory.
        super(context, getDbPath(), null, DATABASE_VERSION);
    }

    public static String getDbPath(){
        // Plain concatenation with no separator added, so the directory string has to end with
        // one.
        return FileManagerUtil.getInstance().getAbsolutePathToDB() + DATABASE_NAME;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // SQLite keeps foreign_keys per connection and off by default, so it is set on every open;
        // read-only connections are left as they are.
        if ( !db.isReadOnly() ) {
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sDB, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, RegionE.class);
            TableUtils.createTable(connectionSource, RegionLocE.class);

            TableUtils.createTable(connectionSource, CategoryE.class);
            TableUtils.createTable(connectionSource, CategoryLocE.class);

            TableUtils.createTable(connectionSource, CategoryRedirectE.class);

            TableUtils.createTable(connectionSource, CategoryParameterE.class);
            TableUtils.createTable(connectionSource, CategoryParameterLocE.class);

            TableUtils.createTable(connectionSource, CategoryParameterValueE.class);
            TableUtils.createTable(connectionSource, CategoryParameterValueLocE.class);

            TableUtils.createTable(connectionSource, CategoryTypeE.class);
            TableUtils.createTable(connectionSource, CategoryTypeLocE.class);

            TableUtils.createTable(connectionSource, CatAndCatLocE.class);
            TableUtils.createTable(connectionSource, CatTypeAndCatTypeLocE.class);
            TableUtils.createTable(connectionSource, CatParamAndCatParamLocE.class);
            TableUtils.createTable(connectionSource, CatParamValueAndCatParamValueLocE.class);
            //ADs
            TableUtils.createTable(connectionSource, UserAccountE.class);
            TableUtils.createTable(connectionSource, UserAccountManageEmailE.class);
            TableUtils.createTable(connectionSource, AdE.class);
            TableUtils.createTable(connectionSource, AdImageE.class);
            TableUtils.createTable(connectionSource, AdExtraParameterE.class);
            TableUtils.createTable(connectionSource, AdExtraAccountE.class);
            TableUtils.createTable(connectionSource, ModifiedStateE.class);

        } catch (SQLException e) {
            // Rethrowing unchecked aborts the open; SQLiteOpenHelper runs onCreate inside a
            // transaction, so tables created before the failure are rolled back.
            Log.e(DatabaseHelper.class.getName(), "DB wasn't created {" + getDbPath() + "}");
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
                          int oldVersion, int newVersion) {
        // There is only a default branch, so every stored version takes the same path.
        switch (oldVersion){
            default:{
                // Example: a database at version 206 opened with 207 drops and recreates the
                // UserAccountE table, losing its rows, while every other table keeps its data. An
                // SQLException is only printed, so the upgrade still completes and the new version
                // is recorded.
                if(oldVersion < DATABASE_VERSION) {
                    // Recreate the user accounts table for versions before 207
                    try {
                        // The true flag ignores errors from the drop, such as the table not
                        // existing.
                        TableUtils.dropTable(connectionSource, UserAccountE.class, true);
                        TableUtils.createTable(connectionSource, UserAccountE.class);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
