/*
 * A stand-in for the device's calendar content provider (authority "com.android.calendar"),
 * because the real one ships only inside Android system images and is not on Maven Central, and
 * Robolectric has none. Tests register it with Robolectric.setupContentProvider. It keeps every
 * row inserted into a table (calendars, events, reminders, ...) in memory and answers queries on
 * them, filtered by an id in the URI and by "column = ?" conditions joined with AND.
 */
package com.android.providers.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CalendarProvider2 extends ContentProvider {
    private static final String ID = "_id";
    private final Map<String, List<ContentValues>> tables = new HashMap<>();
    private final Map<String, Long> nextIds = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Rows of the table named by the URI's first path segment, created on first use. */
    private List<ContentValues> table(Uri uri) {
        String name = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        List<ContentValues> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The rows of the URI's table that match its id (if any) and the selection. */
    private List<ContentValues> select(Uri uri, String selection, String[] selectionArgs) {
        List<ContentValues> found = new ArrayList<>();
        String idSegment = uri.getPathSegments().size() > 1 ? uri.getLastPathSegment() : null;
        // Only "column = value" tests joined by AND are understood, compared as strings; anything
        // else throws IllegalArgumentException here, whereas the real provider hands the selection
        // to SQLite as SQL.
        String[] conditions = selection == null || selection.trim().isEmpty()
                ? new String[0] : selection.split("(?i)\\s+AND\\s+");
        int arg = 0;
        String[] columns = new String[conditions.length];
        String[] values = new String[conditions.length];
        for (int i = 0; i < conditions.length; i++) {
            String[] parts = conditions[i].split("=", 2);
            if (parts.length != 2) {
                throw new IllegalArgumentException("Unsupported selection: " + selection);
            }
            columns[i] = parts[0].trim();
            String value = parts[1].trim();
            values[i] = "?".equals(value) ? selectionArgs[arg++] : value.replaceAll("^'|'$", "");
        }
        for (ContentValues row : table(uri)) {
            boolean match = idSegment == null || idSegment.equals(row.getAsString(ID));
            for (int i = 0; match && i < columns.length; i++) {
                match = values[i].equals(row.getAsString(columns[i]));
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // sortOrder is ignored and rows come back in insertion order, whereas the real provider
        // passes it to SQLite as ORDER BY.
        List<ContentValues> rows = select(uri, selection, selectionArgs);
        String[] columns = projection;
        if (columns == null) {
            Set<String> keys = new LinkedHashSet<>();
            for (ContentValues row : rows) {
                keys.addAll(row.keySet());
            }
            columns = keys.toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Any values are stored as given; the real provider checks required event fields such as
        // dtstart and rejects an event without them.
        String name = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        Long last = nextIds.get(name);
        long id = last == null ? 1 : last + 1;
        nextIds.put(name, id);
        ContentValues row = new ContentValues(values);
        row.put(ID, id);
        table(uri).add(row);
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<ContentValues> doomed = select(uri, selection, selectionArgs);
        int count = 0;
        for (Iterator<ContentValues> it = table(uri).iterator(); it.hasNext(); ) {
            if (doomed.contains(it.next())) {
                it.remove();
                count++;
            }
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<ContentValues> rows = select(uri, selection, selectionArgs);
        for (ContentValues row : rows) {
            row.putAll(values);
        }
        return rows.size();
    }
}
