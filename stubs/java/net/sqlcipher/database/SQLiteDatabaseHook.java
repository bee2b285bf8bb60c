// Stand-in for SQLCipher's SQLiteDatabaseHook (net.zetetic:android-database-sqlcipher), because
// that library ships only Android native code, which cannot load on the JVM the tests run on.
package net.sqlcipher.database;

/** Called around keying a database that is being opened. */
public interface SQLiteDatabaseHook {
    /** Runs before the key is applied. */
    void preKey(SQLiteDatabase database);

    /** Runs after the key is applied. */
    void postKey(SQLiteDatabase database);
}
