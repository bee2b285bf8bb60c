// Stand-in for SQLCipher's net.sqlcipher.Cursor (net.zetetic:android-database-sqlcipher), because
// that library ships only Android native code, which cannot load on the JVM the tests run on.
package net.sqlcipher;

/** A query result of the stand-in database; the same as an Android cursor. */
public interface Cursor extends android.database.Cursor {
}
