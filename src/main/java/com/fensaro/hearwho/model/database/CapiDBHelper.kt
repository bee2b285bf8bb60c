/*
 * Keeps integer test scores in one SQLite table with an autoincrement id. insertScore opens the
 * writable database, inserts a single row, closes the connection and returns the new row ID.
 * onUpgrade drops the table and recreates it, so a version bump discards every stored score.
 */
package com.fensaro.hearwho.model.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import logging.Logger

class CapiDBHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    fun insertScore(score: Int): Long {
        Logger.broadcaster.log("Insert Table Data")
        // The first access creates the database file and runs onCreate.
        val db = this.writableDatabase
        val values = ContentValues()
        values.put(COLUMN_SCORE, score)
        // insert row
        val id = db.insert(TABLE_NAME, null, values)
        // close db connection
        db.close()
        // SQLiteDatabase.insert returns -1 when the insert fails.
        return id
    }

    override fun onCreate(db: SQLiteDatabase) {
        Logger.broadcaster.log("Table Created")
        db.execSQL("CREATE TABLE $TABLE_NAME (id INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_SCORE INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Drops the table outright, so no rows survive an upgrade.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)
    }

    companion object {
        /* Database Defines */
        private const val DATABASE_VERSION = 1
        private const val DATABASE_NAME = "Hear.db"

        /* Table Defines */
        private const val TABLE_NAME = "hear_who_table"

        private const val COLUMN_SCORE = "score"

    }
}
