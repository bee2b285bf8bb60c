// Stand-in for SQLCipher's SQLiteDatabase (net.zetetic:android-database-sqlcipher), because that
// library ships only Android native code, which cannot load on the JVM the tests run on. It runs
// on Android's own SQLite; the key is not applied, so the file is not encrypted.
package net.sqlcipher.database;

import android.content.Context;
import android.database.CursorWrapper;

/** A database handle over Android's SQLite with the calls the app and greenDAO make. */
public class SQLiteDatabase {
    /** Creates cursors; no caller passes one (kept for the signatures). */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase database;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /** SQLCipher loads its native code here; Android's SQLite needs nothing loaded. */
    public static void loadLibs(Context context) {
    }

    /** Opens (creating if needed) the file at path, running the hook around the keying step. */
    public static SQLiteDatabase openOrCreateDatabase(String path, String password,
                                                      CursorFactory factory, SQLiteDatabaseHook hook) {
        SQLiteDatabase db = new SQLiteDatabase(
                android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(path, null));
        if (hook != null) {
            hook.preKey(db);
            hook.postKey(db);
        }
        return db;
    }

    /** Whether this handle runs on the given Android database. */
    boolean wraps(android.database.sqlite.SQLiteDatabase db) {
        return database == db;
    }

    public net.sqlcipher.Cursor rawQuery(String sql, String[] args) {
        return new QueryCursor(database.rawQuery(sql, args));
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public void execSQL(String sql, Object[] args) {
        database.execSQL(sql, args);
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(database.compileStatement(sql));
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public boolean inTransaction() {
        return database.inTransaction();
    }

    public boolean isDbLockedByCurrentThread() {
        return database.isDbLockedByCurrentThread();
    }

    public boolean isOpen() {
        return database.isOpen();
    }

    public void close() {
        database.close();
    }

    /** An Android cursor seen as an SQLCipher cursor. */
    private static class QueryCursor extends CursorWrapper implements net.sqlcipher.Cursor {
        QueryCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
