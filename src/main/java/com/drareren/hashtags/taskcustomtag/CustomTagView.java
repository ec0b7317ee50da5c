/*
 * Callbacks the presenter uses on the main thread to replace the shown tags or remove one row.
 */
package com.drareren.hashtags.taskcustomtag;

import com.drareren.hashtags.SessionMarker;
import com.drareren.hashtags.data.db.model.HashTagDetail;

import java.util.List;

public interface CustomTagView extends SessionMarker {

    void removeTag(int position);

    void showTags(List<HashTagDetail> tags);
}
