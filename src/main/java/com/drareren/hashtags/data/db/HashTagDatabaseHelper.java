package com.drareren.hashtags.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens one database file of the app: the bundled "hashtag_database.db" (tables category and
 * hashtag, copied from assets by DatabaseCopier) or "custom_hashtag_database.db" (table
 * custom_hashtag, created here when the file is new).
 */
public class HashTagDatabaseHelper extends SQLiteOpenHelper {

    private static final String CUSTOM_DATABASE = "custom_hashtag_database.db";
    private static final String ALL_TAGS = "All Tags";
    private static final String TAG_COLUMNS = "SELECT _id, tag_name, tag_name_detail FROM ";

    private final String fileName;
    private SQLiteDatabase database;

    public HashTagDatabaseHelper(Context context, String fileName) {
        super(context, fileName, null, 1);
        this.fileName = fileName;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (CUSTOM_DATABASE.equals(fileName)) {
            db.execSQL("CREATE TABLE custom_hashtag (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " tag_name TEXT, tag_name_detail TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        database = getWritableDatabase();
    }

    public Cursor queryCategories() {
        return query("SELECT _id, category FROM category ORDER BY _id", null);
    }

    /**
     * The tag sets of one category; "All Tags" stands for every set.
     */
    public Cursor queryTagsByCategory(String category) {
        if (ALL_TAGS.equals(category)) {
            return query(TAG_COLUMNS + "hashtag ORDER BY _id", null);
        }
        return query(TAG_COLUMNS + "hashtag WHERE category_id IN"
                + " (SELECT _id FROM category WHERE category = ?) ORDER BY _id", new String[]{category});
    }

    /**
     * The tag sets whose title or hashtags hold the text, matched literally and ignoring case.
     */
    public Cursor searchTags(String text) {
        return database.rawQuery(TAG_COLUMNS + "hashtag WHERE instr(lower(tag_name), lower(?1)) > 0"
                + " OR instr(lower(tag_name_detail), lower(?1)) > 0 ORDER BY _id", new String[]{text});
    }

    public Cursor queryCustomTags() {
        return query(TAG_COLUMNS + "custom_hashtag ORDER BY _id DESC", null);
    }

    /**
     * The screens read these cursors on a background thread and may close this helper meanwhile:
     * the cursor keeps the database open until it is closed itself, and once the database has
     * closed a query returns null.
     */
    private synchronized Cursor query(String sql, String[] args) {
        SQLiteDatabase db = database;
        if (db == null || !db.isOpen()) {
            return null;
        }
        Cursor cursor = db.rawQuery(sql, args);
        db.acquireReference();
        return new CursorWrapper(cursor) {
            @Override
            public void close() {
                super.close();
                db.releaseReference();
            }
        };
    }

    /**
     * Returns the number of rows added: 1, or 0 when the insert failed.
     */
    public int insertCustomTag(ContentValues values) {
        return database.insert("custom_hashtag", null, values) == -1 ? 0 : 1;
    }

    public int updateCustomTag(ContentValues values) {
        String id = values.getAsString("_id");
        return database.update("custom_hashtag", values, "_id = ?", new String[]{id});
    }

    public int deleteCustomTag(int tagId) {
        return database.delete("custom_hashtag", "_id = ?", new String[]{String.valueOf(tagId)});
    }
}
