package com.drareren.hashtags.data.db;

import android.database.Cursor;

/**
 * Reads a column of the cursor's current row by name.
 */
public final class CursorUtils {

    private CursorUtils() {
    }

    public static int getIntColumn(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    public static String getStringColumn(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
