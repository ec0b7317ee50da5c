package com.drareren.hashtags.tasksearchtag;

import android.content.Context;
import android.database.Cursor;

import com.drareren.hashtags.data.db.CursorUtils;
import com.drareren.hashtags.data.db.HashTagDatabaseHelper;
import com.drareren.hashtags.data.db.model.HashTagDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The bundled tag sets whose title or hashtags hold a text. The search screen and the tag
 * editor's related tags both use it.
 */
public final class BundledTagSearch {

    private BundledTagSearch() {
    }

    public static List<HashTagDetail> search(Context context, String text) {
        List<HashTagDetail> tags = new ArrayList<>();
        HashTagDatabaseHelper database = new HashTagDatabaseHelper(context, "hashtag_database.db");
        database.open();
        try (Cursor cursor = database.searchTags(text)) {
            while (cursor.moveToNext()) {
                HashTagDetail tag = new HashTagDetail();
                tag.setTagId(CursorUtils.getIntColumn(cursor, "_id"));
                tag.setDetail(CursorUtils.getStringColumn(cursor, "tag_name"));
                tag.setNote(CursorUtils.getStringColumn(cursor, "tag_name_detail"));
                tags.add(tag);
            }
        } finally {
            database.close();
        }
        return tags;
    }
}
