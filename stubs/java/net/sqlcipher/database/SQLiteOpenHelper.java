// Stand-in for SQLCipher's SQLiteOpenHelper (net.zetetic:android-database-sqlcipher), because
// that library ships only Android native code, which cannot load on the JVM the tests run on.
// greenDAO's encrypted helper extends it; it opens, creates and upgrades through Android's own
// SQLiteOpenHelper, and the password is not applied.
package net.sqlcipher.database;

import android.content.Context;

/** Opens a database by name and version and hands create/upgrade/open to the subclass. */
public abstract class SQLiteOpenHelper {
    private final android.database.sqlite.SQLiteOpenHelper helper;
    private SQLiteDatabase wrapped;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onOpen(wrap(db));
            }
        };
    }

    private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (wrapped == null || !wrapped.wraps(db)) {
            wrapped = new SQLiteDatabase(db);
        }
        return wrapped;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }

    public SQLiteDatabase getWritableDatabase(String password) {
        return wrap(helper.getWritableDatabase());
    }

    public SQLiteDatabase getWritableDatabase(char[] password) {
        return wrap(helper.getWritableDatabase());
    }

    public SQLiteDatabase getReadableDatabase(String password) {
        return wrap(helper.getReadableDatabase());
    }

    public SQLiteDatabase getReadableDatabase(char[] password) {
        return wrap(helper.getReadableDatabase());
    }
}
