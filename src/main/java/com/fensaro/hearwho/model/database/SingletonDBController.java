/*
 * Hands out one shared greenDAO DaoSession over an SQLCipher-encrypted database. getDBInstance
 * creates the singleton on its first call and keeps that call's Context. The first getDaoSession
 * call loads the SQLCipher libraries and opens the database once through a hook for the one-time
 * migration. It then opens the database again through ReleaseOpenHelper, which creates or upgrades
 * the schema, builds the session on that handle and caches it for every later call.
 */
package com.fensaro.hearwho.model.database;

import android.content.Context;
import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

import org.greenrobot.greendao.database.Database;

import prefs.PreferenceDao;

public class SingletonDBController {

    private static final String dbName = "hearwho.db";

    private Context context;

    /**
     * Static and created lazily in getDaoSession; once it is set, the database is never reopened.
     */
    private static DaoSession daoSession;

    private static SingletonDBController instance = null;

    private static final String TAG = "SingletonDBController";

    public static SingletonDBController getDBInstance(Context context) {
        if (instance == null) {
            instance = new SingletonDBController();
            // Only the first caller's Context is kept; contexts passed to later calls are ignored.
            instance.context = context;
        }
        return instance;
    }

    public DaoSession getDaoSession() {

        if (daoSession == null) {

            // Migrates an older SQLCipher database once, remembered in the preferences
            SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
                public void preKey(SQLiteDatabase db) {}
                public void postKey(SQLiteDatabase db) {
                    if (!new PreferenceDao(context).isDbMigrated() && db != null) {
                        Cursor cursor = db.rawQuery("PRAGMA cipher_migrate", null);
                        cursor.close();
                        new PreferenceDao(context).setDbMigrated(true);
                    }
                }
            };

            // The SQLCipher native libraries must be loaded before any database can be opened.
            SQLiteDatabase.loadLibs(context);
            SQLiteDatabase migrationDb = SQLiteDatabase.openOrCreateDatabase(
                    context.getDatabasePath(dbName).getPath(),
                    "YOUR_DATABASE_KEY",
                    null,
                    hook);

            Database db = new ReleaseOpenHelper(context, dbName)
                .getEncryptedWritableDb("YOUR_DATABASE_KEY");

            // This handle only ran the migration hook; the session uses the helper's.
            migrationDb.close();

            DaoMaster daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
    private class ReleaseOpenHelper extends DaoMaster.OpenHelper {
        public ReleaseOpenHelper(Context context, String name, android.database.sqlite.SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        public ReleaseOpenHelper(Context context, String name) {
            super(context, name);
        }
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Databases older than version 4 get the SOURCE and DIGIT_SET columns. Each step uses
            // a plain < check, so a very old database passes through every later step in turn.
            if (oldVersion < 4) {
                db.execSQL("ALTER TABLE DIN_TEST ADD COLUMN 'SOURCE' STRING;");
                db.execSQL("ALTER TABLE DIN_TEST ADD COLUMN 'DIGIT_SET' INTEGER;");

            }

            if(oldVersion < 5){
                // ifNotExists is true, so DIN_TEST is created only when it is absent and an
                // existing table keeps its rows.
                DinTestDao.createTable(db, true);
            }
        }
    }


}
