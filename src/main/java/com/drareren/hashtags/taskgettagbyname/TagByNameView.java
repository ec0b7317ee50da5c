/*
 * Callback through which the loader hands a loaded tag list to the screen.
 */
package com.drareren.hashtags.taskgettagbyname;

import com.drareren.hashtags.SessionMarker;
import com.drareren.hashtags.data.db.model.HashTagDetail;

import java.util.List;

public interface TagByNameView extends SessionMarker {
    void showTags(List<HashTagDetail> tags);
}
